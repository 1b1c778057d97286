package com.lanvimex.sorting.support;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.ui.home.MainActivity;
import com.lanvimex.sorting.widget.NumberKeyboardDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walking the sorting screens in tests (with Server, and Devices where a scale or printer is used, set up): the home
 * screen, the screens it opens, rows, popups, the shared dialogs, toasts, and the server's own view of what was saved.
 * Tests that open screens here close them with {@link #closeAll()} in @After.
 */
public final class Screens {
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Screens() {
    }

    /**
     * Signs in and opens the home screen on these delivery days (the first to the last; today if none); returns once
     * it has stored what the sorting screens read (the days' sorting ids, warehouse, units, sorting settings, PC label
     * setting, label layout).
     */
    public static ActivityController<MainActivity> home(String... days) {
        Server.signIn();
        if (days.length > 0) {
            SharePreferenceUtils.putString("sorting_date_start", days[0]);
            SharePreferenceUtils.putString("sorting_date_end", days[days.length - 1]);
        }
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        OPENED.add(home);
        SharedPreferences saved = home.get().getSharedPreferences("our_yue_app", Context.MODE_PRIVATE);
        Ui.waitUntil(() -> Stream.of("sorting_date_ids", "warehouse_data", "weight_data", "floating_data", "labelShowJson",
                "sorting_pc_printed").allMatch(saved::contains)
                && saved.getString("sorting_date_ids", "").split(",").length == Math.max(1, days.length));
        return home;
    }

    /** Taps a view of the activity by id. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Builds (created, started, resumed) the activity the app started last, which must be of the given class. */
    public static <T extends Activity> ActivityController<T> next(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The row at position of a list, once it has one, laid out (a popup's list, not yet laid out, at its natural size). */
    public static View row(RecyclerView list, int position) {
        // Looked up before the looper runs, so that a row counted a moment ago is not replaced by a newer list
        if (!laidOut(list, position)) {
            Ui.waitUntil(() -> laidOut(list, position));
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean laidOut(RecyclerView list, int position) {
        list.measure(spec(list.getWidth()), spec(list.getHeight()));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position) != null;
    }

    /** The text of a view inside the row at position of a list. */
    public static String text(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    private static int spec(int size) {
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST);
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the row at position (or, with a child id, that view in it) of the popup window shown last. */
    public static void popupRow(int position, int... child) {
        View row = row(popup().findViewById(R.id.recyclerView), position);
        (child.length == 0 ? row : row.findViewById(child[0])).performClick();
        Ui.idleFor(10);
    }

    /** Presses the confirm button of the alert dialog shown last, returning its message. */
    public static String confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idleFor(100);
        return message;
    }

    /** Text of the last toast, plain or with the app's own view (LogUtil.showToastB). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() instanceof TextView
                ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * The server's "data" for a request as the signed-in user, as another device would send it (method GET or POST;
     * parameters, names and values, in the query).
     */
    public static JsonElement server(String method, String path, String... parameters) {
        HttpUrl.Builder url = HttpUrl.get(Server.url() + "/tenant/t" + path).newBuilder();
        for (int i = 0; i < parameters.length; i += 2) {
            url.addQueryParameter(parameters[i], parameters[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(url.build())
                .header("token", SharePreferenceUtils.getString("app_token"));
        try (Response response = new OkHttpClient().newCall(method.equals("GET") ? request.build()
                : request.post(RequestBody.create(null, new byte[0])).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Clicks the view until it asks for an activity (the home tiles may wait for the server's answers), which must be
     * of the given type, and starts that activity.
     */
    public static <T extends Activity> T open(View view, Class<T> type) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Ui.waitUntil(() -> {
            view.performClick();
            return app.peekNextStartedActivity() != null;
        });
        Intent next = app.getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** Starts the activity with the intent (created, started, resumed). */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Rebuilds an activity started here, as turning the device does; returns the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T rebuild(T screen) {
        for (ActivityController<?> controller : OPENED) {
            if (controller.get() == screen) {
                return (T) controller.recreate().get();
            }
        }
        throw new AssertionError("not started here");
    }

    /** Closes, newest first, the activities started here, which drops their requests still under way; for @After. */
    public static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** The view of the shown dialog (DialogFragment) of that type. */
    public static View dialog(FragmentActivity screen, Class<? extends Fragment> type) {
        Ui.waitUntil(() -> shown(screen, type) != null);
        return shown(screen, type).getView();
    }

    /** The dialog now shown: the dialogs remove and re-add themselves, losing their tag. */
    private static Fragment shown(FragmentActivity screen, Class<? extends Fragment> type) {
        return screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.isResumed() && f.getView() != null).findFirst().orElse(null);
    }

    /** Types the number on the keypad (NumberKeyboardDialog) the screen's manual button opens, and confirms it. */
    public static void keypad(FragmentActivity screen, String number) {
        screen.findViewById(R.id.sorting_btn_manual).performClick();
        View keypad = dialog(screen, NumberKeyboardDialog.class);
        for (char key : number.toCharArray()) {
            String name = key == '.' ? "keyboard_dot" : "keyboard_" + key;
            keypad.findViewById(screen.getResources().getIdentifier(name, "id", screen.getPackageName())).performClick();
        }
        keypad.findViewById(R.id.btn_confirm).performClick();
    }

    /** Opens the screen's basket popup (BasketListPopupWindow); returns it once its rows are shown. */
    public static PopupWindow basketPopup(Activity screen) {
        PopupWindow[] popup = {null};
        Ui.waitUntil(() -> {
            if (popup[0] == null || rows(popup[0]).getAdapter().getItemCount() == 0) {
                // opened again until the screen has its baskets (loaded as it opens)
                if (popup[0] != null) {
                    popup[0].dismiss();
                }
                screen.findViewById(R.id.sorting_spinner_basket).performClick();
                popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return false;
            }
            return rows(popup[0]).getChildCount() == rows(popup[0]).getAdapter().getItemCount();
        });
        return popup[0];
    }

    private static RecyclerView rows(PopupWindow basketPopup) {
        return basketPopup.getContentView().findViewById(R.id.recyclerView);
    }

    /** A row of the basket popup, opened for it. */
    public static View basketRow(Activity screen, int row) {
        return rows(basketPopup(screen)).getChildAt(row);
    }

    /** The basket popup's rows as shown ("name　　weight unit"); the popup is closed again. */
    public static List<String> basketNames(Activity screen) {
        PopupWindow popup = basketPopup(screen);
        List<String> names = texts(rows(popup), R.id.popup_item_name);
        popup.dismiss();
        return names;
    }

    /** Picks the date in the date picker the field opens. */
    public static void pickDate(View field, LocalDate date) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(), date.getYear(), date.getMonthValue() - 1,
                date.getDayOfMonth());
    }

    /** The text of that view in each row shown. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
