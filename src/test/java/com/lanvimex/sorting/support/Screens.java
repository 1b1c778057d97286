package com.lanvimex.sorting.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.db.PrintKitHelper;
import com.lanvimex.sorting.db.SteelyardKitHelper;
import com.lanvimex.sorting.ui.home.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.stream.Stream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walking the sorting screens in tests (with Devices and Server set up): the home screen with the saved scale
 * (serial ttyS1) and label printer (USB), the screens it opens, rows, popups, dialogs and toasts, and the
 * server's own view of what was saved.
 */
public final class Screens {
    /** The USB label printer's vendor id (its serial: PRINTER-1), saved as print_address. */
    private static final int PRINTER = 0x0FE6;
    private static UsbDevice printer;

    private Screens() {
    }

    /**
     * Signs in and opens the home screen, which connects the saved printer and, when withScale, the serial scale;
     * returns once what it loads for the sorting screens (the day's sorting ids, units, sorting settings, label
     * layout) is stored and the devices are connected.
     */
    public static ActivityController<MainActivity> home(boolean withScale) {
        Server.signIn();
        printer = Devices.attachUsb(PRINTER, "PRINTER-1", 7);
        SharePreferenceUtils.putString("print_address", "20000#" + PRINTER + "0#PRINTER-1");
        if (withScale) {
            SharePreferenceUtils.putString("steelyard_address", "20010#ttyS10#9600");
        }
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        SharedPreferences saved = home.get().getSharedPreferences("our_yue_app", Context.MODE_PRIVATE);
        Ui.waitUntil(() -> Stream.of("sorting_date_ids", "weight_data", "floating_data", "labelShowJson", "sorting_pc_printed")
                .allMatch(saved::contains) && PrintKitHelper.getInstance(home.get()).isConnect());
        if (withScale) {
            Ui.idleFor(1000);
            Ui.waitUntil(() -> SteelyardKitHelper.getInstance(home.get()).isConnect());
        }
        return home;
    }

    /** Pulls the printer's USB plug; returns once the app has seen it. */
    public static void unplugPrinter() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).removeUsbDevice(printer);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, printer)
                .setPackage(app.getPackageName()));
        Ui.waitUntil(() -> !PrintKitHelper.getInstance(app).isConnect());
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

    /** The row at position of a list, laid out now (a popup's list, not yet laid out, at its natural size). */
    public static View row(RecyclerView list, int position) {
        list.measure(spec(list.getWidth()), spec(list.getHeight()));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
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
        Ui.idleFor(10);
        return message;
    }

    /** Text of the last toast, plain or with the app's own view (LogUtil.showToastB). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() instanceof TextView
                ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The server's "data" for a request as the signed-in user (method GET or POST; parameters in the query). */
    public static JsonElement server(String method, String pathAndQuery) {
        Request.Builder request = new Request.Builder().url(Server.url() + "/tenant/t" + pathAndQuery)
                .header("token", SharePreferenceUtils.getString("app_token"));
        try (Response response = new OkHttpClient().newCall(method.equals("GET") ? request.build()
                : request.post(RequestBody.create(null, new byte[0])).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
