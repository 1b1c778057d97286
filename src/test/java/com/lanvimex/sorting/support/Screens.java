package com.lanvimex.sorting.support;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.ui.home.MainActivity;
import com.lanvimex.sorting.widget.NumberKeyboardDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's screens as a signed-in sorter reaches them (the home screen first, then what its controls open), and the
 * shared dialogs and popups the sorting screens open.
 */
public final class Screens {

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Screens() {
    }

    /**
     * Signs in and opens the home screen; returns once it has stored what the sorting screens read
     * (task ids, weight units, sorting settings, label layout).
     */
    public static MainActivity home() {
        Server.signIn();
        MainActivity home = start(MainActivity.class, null);
        Ui.waitUntil(() -> Stream.of("sorting_date_ids", "weight_data", "floating_data", "labelShowJson")
                .allMatch(key -> SharePreferenceUtils.getString(key) != null));
        return home;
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

    /** Closes, newest first, the activities started here, which drops their requests still under way; for @After. */
    public static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** The view of the shown dialog (DialogFragment) of that type. */
    public static View dialog(FragmentActivity screen, Class<? extends Fragment> type) {
        Ui.waitUntil(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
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
