package com.lanvimex.sorting.ui.print_edit;

import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvimex.base_ui.utils.DisplayUtil;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.adapter.PrintEditAdapter;
import com.lanvimex.sorting.bean.PrintParam;
import com.lanvimex.sorting.db.PrintKitHelper;
import com.lanvimex.sorting.support.Devices;
import com.lanvimex.sorting.support.Screens;
import com.lanvimex.sorting.support.Server;
import com.lanvimex.sorting.support.ShadowRfcommDevice;
import com.lanvimex.sorting.support.ShadowUsbConnection;
import com.lanvimex.sorting.support.Ui;
import com.lanvimex.sorting.utils.JsonUtils;
import com.lanvimex.sorting.widget.AddPrintLabelDialog;
import com.lanvimex.steelyard_library.bean.PrintConfig;
import com.lanvimex.steelyard_library.bean.PrintLabelContentInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The label designer against the tenant API stand-in and the USB printer stand-in: each job through the screen's
 * controls, then the preview, labelShowJson/labelSettingJson, the server's custom fields and the printed TSPL.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowUsbConnection.class, ShadowRfcommDevice.class})
public class PrintEditTest {
    // Printer bytes are decoded as GBK because the label lines carry Chinese text such as the
    // quantity prefix.
    private static final Charset GBK = Charset.forName("GBK");
    // Matches a date followed by hours and minutes, which the preview and the printed text replace
    // with DATE so that expected strings do not depend on the clock.
    private static final String DATE = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d";
    // The preamble for the default settings (60 by 40 mm, density 5). pe3 and pe4 change these, so
    // they check only the parts they expect.
    private static final String HEADER = "\r\nSIZE 60 mm,40 mm\r\nGAP 3 mm,0 mm\r\nDIRECTION 0,0\r\nREFERENCE 0,0\r\n"
            + "SPEED 1.5\r\nDENSITY 5\r\nSET TEAR ON\r\nCLS\r\n";
    // Every label ends with this, so body() cuts up to it and the waits use endsWith(END) to know
    // that a whole job has arrived.
    private static final String END = "PRINT 1,1\r\nSOUND 2,100\r\nCASHDRAWER 1,255,255\r\n";
    /** Default rows (arrays label_key ...) and the ones checked at first. */
    private static final int PRODUCT_NAME = 0, COMPLETED_QUANTITY = 5, REAL_NAME = 7, CUSTOMER_NAME = 8;
    // The controller is kept so tests can pause, stop, restart and recreate the screen; activity
    // is reassigned after a recreate.
    private ActivityController<PrintEditActivity> screen;
    private PrintEditActivity activity;

    @Before
    public void setUp() throws IOException {
        // Devices are set up before the activity is built and are torn down after each test.
        Devices.setUp();
        Server.reset();
        Server.signIn();
        screen = Robolectric.buildActivity(PrintEditActivity.class).setup();
        activity = screen.get();
    }

    @After
    public void tearDown() {
        Devices.tearDown();
    }

    @Test
    public void pe1TappingARowChoosesWhetherItPrints() {
        addField("Origin", "Shandong");
        tapRow(PRODUCT_NAME, 0);
        tapRow(REAL_NAME, 0);
        // addField appends the custom row last, so its index is taken after the add.
        int origin = rows().size() - 1;
        tapRow(origin, 0);
        // Waits until the server stores the new checked state of the only custom field.
        Ui.waitUntil(() -> serverFields().get(0).isCheck());

        assertTrue(checkBox(PRODUCT_NAME).isChecked());
        assertFalse(checkBox(REAL_NAME).isChecked());
        assertTrue(checkBox(origin).isChecked());
        // The preview uses the server's sample data (Tomato, ABC Restaurant), while the printed
        // label uses printSortingLabel's values.
        assertEquals(Arrays.asList("品名:Tomato 500g", "品名:Tomato", "数量:2.5kg", "客户:ABC Restaurant", "时间:DATE", "Origin:Shandong"), preview());

        screen.pause().stop();
        assertTrue(saved().get(PRODUCT_NAME).isCheck());
        assertFalse(saved().get(REAL_NAME).isCheck());
        String printed = body(printSortingLabel());
        // At the default font, lines step 26 dots down from y 0: 0, 26, 52, 78, 104.
        assertTrue(printed, printed.startsWith("TEXT 10,0,\"TSS24.BF2\",0,1,1,\"Cabbage 500g\"\r\n"
                + "TEXT 10,26,\"TSS24.BF2\",0,1,1,\"Cabbage\"\r\nTEXT 10,52,\"TSS24.BF2\",0,1,1,\"数量:2.5kg\"\r\n"
                + "TEXT 10,78,\"TSS24.BF2\",0,1,1,\"Harbour Hotel\"\r\nTEXT 10,104,\"TSS24.BF2\",0,1,1,\"DATE\"\r\n"));
    }

    @Test
    public void pe2DraggingARowReordersTheLabel() {
        // Moving customerName from position 8 to 1 shifts rows 1 to 7 down by one, so realName
        // moves from 7 to 8.
        drag(CUSTOMER_NAME, 1);

        assertEquals(Arrays.asList("productName", "customerName", "productNameNoSku"), codes(rows()).subList(0, 3));
        assertEquals("realName", rows().get(CUSTOMER_NAME).getLabelCode());
        assertEquals(Arrays.asList("客户:ABC Restaurant", "品名:Tomato", "数量:2.5kg", "分拣员:Zhang San", "时间:DATE"), preview());
        screen.pause().stop();
        assertEquals(codes(rows()), codes(saved()));
        assertEquals("TEXT 10,0,\"TSS24.BF2\",0,1,1,\"Harbour Hotel\"\r\nTEXT 10,26,\"TSS24.BF2\",0,1,1,\"Cabbage\"\r\n"
                + "TEXT 10,52,\"TSS24.BF2\",0,1,1,\"数量:2.5kg\"\r\nTEXT 10,78,\"TSS24.BF2\",0,1,1,\"分拣员:Li Ming\"\r\n"
                + "TEXT 10,104,\"TSS24.BF2\",0,1,1,\"DATE\"\r\n", body(printSortingLabel()));
    }

    @Test
    public void pe3LabelSizeAndOffsetsShapeThePreviewAndTheLabel() {
        // Popup entries are chosen by position: width entry 2 is 50, height 0 is 30, top 2 is 16
        // and left 1 is 8.
        pick(activity.findViewById(R.id.print_tv_width), 2);
        pick(activity.findViewById(R.id.print_tv_height), 0);
        pick(activity.findViewById(R.id.print_tv_top), 2);
        pick(activity.findViewById(R.id.print_tv_left), 1);

        assertEquals(Arrays.asList("50", "30", "16", "8"), Arrays.asList(Screens.text(activity, R.id.print_tv_width),
                Screens.text(activity, R.id.print_tv_height), Screens.text(activity, R.id.print_tv_top), Screens.text(activity, R.id.print_tv_left)));
        View label = activity.findViewById(R.id.print_label_layout);
        // The preview is 4 dp per millimetre: 50 mm gives 200 dp and 30 mm gives 120 dp.
        assertEquals(DisplayUtil.dip2px(activity, 200), label.getLayoutParams().width);
        assertEquals(DisplayUtil.dip2px(activity, 120), label.getLayoutParams().height);
        assertEquals(12, label.getPaddingLeft());
        assertEquals(25, label.getPaddingTop());
        PrintConfig config = savedConfig();
        assertEquals(Arrays.asList(50, 30, 16, 8), Arrays.asList(config.getWidth(), config.getHeight(), config.getTop(), config.getLeft()));
        screen.pause().stop();
        String printed = printSortingLabel();
        assertTrue(printed, printed.startsWith("\r\nSIZE 50 mm,30 mm\r\n"));
        // Text x is the default 10 plus the left offset 8, which gives 18, and the first y is the
        // top offset 16.
        assertTrue(printed, body(printed).startsWith("TEXT 18,16,\"TSS24.BF2\",0,1,1,\"Cabbage\"\r\nTEXT 18,42,"));
    }

    @Test
    public void pe4TextStyleReachesThePreviewTheServerAndTheLabel() {
        addField("Origin", "Shandong");
        int origin = rows().size() - 1;
        // radio_size_3 sets the font for all rows; the two picks below override it for single
        // rows.
        activity.findViewById(R.id.radio_size_3).performClick();
        pick(row(CUSTOMER_NAME).findViewById(R.id.print_ll_font), 0);
        pick(row(origin).findViewById(R.id.print_ll_font), 1);
        // The origin row's font is kept on the server, so the test waits for the font size the
        // server reports.
        Ui.waitUntil(() -> serverFields().get(0).getFontSize() == 2);
        activity.findViewById(R.id.radio_spacing_2).performClick();
        activity.findViewById(R.id.radio_bold_1).performClick();

        // The quantity row keeps the global size, the customer row gets popup entry 0 and the
        // origin row gets entry 1.
        assertEquals(Arrays.asList("中", "特大", "大"), Arrays.asList(Screens.text(row(COMPLETED_QUANTITY), R.id.print_item_font),
                Screens.text(row(CUSTOMER_NAME), R.id.print_item_font), Screens.text(row(origin), R.id.print_item_font)));
        assertEquals(26f, previewLine(0).getTextSize(), 0.5f);
        assertEquals(36f, previewLine(3).getTextSize(), 0.5f);
        assertEquals(Typeface.BOLD, previewLine(0).getTypeface().getStyle());
        assertEquals(3, ((View) previewLine(0).getParent()).getPaddingTop());
        assertEquals(2, savedConfig().getSpaceSize());
        assertTrue(savedConfig().isBold());
        screen.pause().stop();
        String printed = printSortingLabel();
        // With bold on, the expected density is 15, against 5 in HEADER.
        assertTrue(printed, printed.contains("DENSITY 15\r\n"));
        // Spacing 2 at scale 2 steps lines by 66 (0, 66, 132, 198). The customer name at scale 3
        // is printed as two TEXT lines, the second at 198 + 86 = 284.
        assertTrue(printed, body(printed).startsWith("TEXT 10,0,\"TSS24.BF2\",0,2,2,\"Cabbage\"\r\n"
                + "TEXT 10,66,\"TSS24.BF2\",0,2,2,\"数量:2.5kg\"\r\nTEXT 10,132,\"TSS24.BF2\",0,2,2,\"分拣员:Li Ming\"\r\n"
                + "TEXT 10,198,\"TSS24.BF2\",0,3,3,\"Harbou\"\r\nTEXT 10,284,\"TSS24.BF2\",0,3,3,\"r Hotel\"\r\n"));
    }

    @Test
    public void pe5AddingACustomFieldStoresItOnTheServerAndPrintsIt() {
        activity.findViewById(R.id.print_add_label).performClick();
        View dialog = Screens.dialog(activity, AddPrintLabelDialog.class);
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_delete).getVisibility());
        // Confirming empty input checks the name first; the content is checked only once a name is
        // typed.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals(activity.getString(R.string.input_label_name), Screens.toast());
        type(dialog, R.id.dialog_et_name, "Origin");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals(activity.getString(R.string.input_label_content), Screens.toast());
        type(dialog, R.id.dialog_et_content, "Shandong");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The 38 default rows plus the new field make 39, so the field sits at index 38.
        Ui.waitUntil(() -> rows().size() == 39);

        assertEquals(activity.getString(R.string.success_operate), Screens.toast());
        PrintLabelContentInfo field = rows().get(38);
        assertEquals(Arrays.asList("Origin", "Shandong", true, false), Arrays.asList(field.getName(), field.getValue(),
                field.isField(), field.isCheck()));
        // Only custom rows show the edit control.
        assertEquals(View.VISIBLE, row(38).findViewById(R.id.print_item_edit).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.print_item_edit).getVisibility());
        assertEquals(Collections.singletonList("Origin:Shandong"), texts(serverFields()));
        tapRow(38, 0);
        Ui.waitUntil(() -> serverFields().get(0).isCheck());
        screen.pause().stop();
        // The checked custom field comes after the five default lines at steps of 26 (0 to 104),
        // so it prints at y 130.
        assertTrue(body(printSortingLabel()).endsWith("TEXT 10,130,\"TSS24.BF2\",0,1,1,\"Shandong\"\r\n"));

        // The dialog open while the screen is rebuilt comes back, and still checks its input
        screen.restart().resume();
        activity.findViewById(R.id.print_add_label).performClick();
        Screens.dialog(activity, AddPrintLabelDialog.class);
        // recreate gives a new activity, so the field is reassigned and the dialog is looked up on
        // the new instance.
        activity = screen.recreate().get();
        Screens.dialog(activity, AddPrintLabelDialog.class).findViewById(R.id.btn_confirm).performClick();
        assertEquals(activity.getString(R.string.input_label_name), Screens.toast());
    }

    @Test
    public void pe6EditingACustomFieldReplacesIt() {
        addField("Origin", "Shandong");
        int origin = rows().size() - 1;
        tapRow(origin, 0);
        Ui.waitUntil(() -> serverFields().get(0).isCheck());
        // Passing a view id taps that control in the row instead of the row itself.
        tapRow(origin, R.id.print_item_edit);
        View dialog = Screens.dialog(activity, AddPrintLabelDialog.class);
        assertEquals(Arrays.asList("Origin", "Shandong", View.VISIBLE), Arrays.asList(Screens.text(dialog, R.id.dialog_et_name),
                Screens.text(dialog, R.id.dialog_et_content), dialog.findViewById(R.id.btn_delete).getVisibility()));
        type(dialog, R.id.dialog_et_content, "Hebei");
        dialog.findViewById(R.id.btn_confirm).performClick();
        Ui.waitUntil(() -> rows().stream().anyMatch(row -> "Hebei".equals(row.getValue())));

        assertEquals(activity.getString(R.string.success_operate), Screens.toast());
        List<PrintLabelContentInfo> fields = rows().stream().filter(PrintLabelContentInfo::isField).collect(Collectors.toList());
        assertEquals(Collections.singletonList("Origin:Hebei"), texts(fields));
        // The edit keeps the checked state that was set before it.
        assertTrue(fields.get(0).isCheck());
        assertEquals(Collections.singletonList("Origin:Hebei"), texts(serverFields()));
        assertEquals("Origin:Hebei", preview().get(preview().size() - 1));
    }

    @Test
    public void pe7DeletingACustomFieldRemovesIt() {
        addField("Origin", "Shandong");
        int origin = rows().size() - 1;
        tapRow(origin, 0);
        Ui.waitUntil(() -> serverFields().get(0).isCheck());
        tapRow(origin, R.id.print_item_edit);
        Screens.dialog(activity, AddPrintLabelDialog.class).findViewById(R.id.btn_delete).performClick();
        // Once the field is deleted, the row count falls back to the custom row's former index,
        // which is the count before the add.
        Ui.waitUntil(() -> serverFields().isEmpty() && rows().size() == origin);

        assertEquals(activity.getString(R.string.success_operate), Screens.toast());
        assertTrue(rows().stream().noneMatch(PrintLabelContentInfo::isField));
        assertFalse(preview().contains("Origin:Shandong"));
    }

    @Test
    public void pe8TestPrintSendsTheCheckedRowsToThePrinter() {
        // Without a connected printer, the test print is refused with a toast and nothing is sent.
        activity.findViewById(R.id.print_test).performClick();
        assertEquals(activity.getString(R.string.printer_disconnect), Screens.toast());
        Devices.connectPrinter();
        activity.findViewById(R.id.print_test).performClick();
        Ui.waitUntil(() -> printed().endsWith(END));

        // With default settings the test print uses the server's sample values and checks only the
        // rows checked at first.
        assertEquals(HEADER + "TEXT 10,0,\"TSS24.BF2\",0,1,1,\"Tomato\"\r\nTEXT 10,26,\"TSS24.BF2\",0,1,1,\"数量:2.5kg\"\r\n"
                + "TEXT 10,52,\"TSS24.BF2\",0,1,1,\"分拣员:Zhang San\"\r\nTEXT 10,78,\"TSS24.BF2\",0,1,1,\"ABC Restaurant\"\r\n"
                + "TEXT 10,104,\"TSS24.BF2\",0,1,1,\"DATE\"\r\n" + END, printed());
    }

    private static List<String> texts(List<PrintLabelContentInfo> fields) {
        return fields.stream().map(field -> field.getName() + ":" + field.getValue()).collect(Collectors.toList());
    }

    private static List<String> codes(List<PrintLabelContentInfo> rows) {
        return rows.stream().map(PrintLabelContentInfo::getLabelCode).collect(Collectors.toList());
    }

    private static String body(String label) {
        // Adding 5 skips the length of "CLS\r\n"; the label must contain both CLS and END.
        return label.substring(label.indexOf("CLS\r\n") + 5, label.indexOf(END));
    }

    // ---- the screen ----

    private List<PrintLabelContentInfo> rows() {
        // Reads the adapter's list at call time, so it reflects reloads and reorders already
        // applied.
        return ((PrintEditAdapter) recyclerView().getAdapter()).getData();
    }

    private RecyclerView recyclerView() {
        return activity.findViewById(R.id.recyclerView);
    }

    private View row(int position) {
        // Lets the list lay out before asking for a holder; the row must be laid out, or
        // findViewHolderForAdapterPosition gives null.
        Ui.idleFor(50);
        return recyclerView().findViewHolderForAdapterPosition(position).itemView;
    }

    private AppCompatCheckBox checkBox(int position) {
        return row(position).findViewById(R.id.checkbox);
    }

    /** Taps a row (viewId 0) or one of its controls. */
    private void tapRow(int position, int viewId) {
        View row = row(position);
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        // Idles after the tap so that the click's UI updates land before the next check.
        Ui.idleFor(50);
    }

    /** What the preview shows, line by line (the current time as DATE). */
    private List<String> preview() {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) activity.findViewById(R.id.print_label_layout)).getChildCount(); i++) {
            // Each child of the label layout is one preview line; dates are masked as in
            // printed().
            lines.add(previewLine(i).getText().toString().replaceAll(DATE, "DATE"));
        }
        return lines;
    }

    private TextView previewLine(int line) {
        ViewGroup label = activity.findViewById(R.id.print_label_layout);
        return label.getChildAt(line).findViewById(R.id.print_item_label);
    }

    /** Opens a size/offset/font popup from its control and picks an entry. */
    private void pick(View control, int position) {
        control.performClick();
        Ui.idleFor(50);
        // The popup opened by the click lists the choices, and popupRow taps the entry at the
        // given position.
        Screens.popupRow(position);
    }

    /** Long-presses a row and drags it, step by step as a finger does, into another row's place (within the list's bounds). */
    private void drag(int from, int to) {
        View row = row(from), target = row(to);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The finger lands a quarter of the way across the row and at its vertical middle.
        float x = at[0] + row.getWidth() / 4f, y = at[1] + row.getHeight() / 2f;
        target.getLocationInWindow(at);
        // The step is a quarter of the row height, signed toward the target. The end point
        // overshoots the target's middle by one step so the row fully crosses into the target's
        // place.
        float step = Math.signum(at[1] - y) * row.getHeight() / 4f, end = at[1] + target.getHeight() / 2f + step;
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x, y, down);
        // Holding past the long-press timeout starts the drag before any move is sent.
        Ui.idleFor(ViewConfiguration.getLongPressTimeout() + 50);
        // Moves one step at a time until the remaining distance is no more than one step; the last
        // move lands exactly on end.
        while (Math.abs(end - y) > Math.abs(step)) {
            touch(MotionEvent.ACTION_MOVE, x, y += step, down);
        }
        touch(MotionEvent.ACTION_MOVE, x, end, down);
        touch(MotionEvent.ACTION_UP, x, end, down);
        // Idles long enough for the drop to settle before rows are read.
        Ui.idleFor(500);
    }

    private void touch(int action, float x, float y, long down) {
        // All events of one gesture share the same down time; each event is recycled once
        // dispatched.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
        Ui.idleFor(20);
    }

    private static void type(View dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** Adds a custom field through print_add_label and waits for the reloaded list to hold it. */
    private void addField(String name, String content) {
        activity.findViewById(R.id.print_add_label).performClick();
        View dialog = Screens.dialog(activity, AddPrintLabelDialog.class);
        type(dialog, R.id.dialog_et_name, name);
        type(dialog, R.id.dialog_et_content, content);
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Waits until the reloaded list holds a row with the new name, so callers can index it as
        // the last row.
        Ui.waitUntil(() -> rows().stream().anyMatch(row -> name.equals(row.getName())));
    }

    // ---- what is kept ----

    private static List<PrintLabelContentInfo> saved() {
        // Reads the row layout the screen keeps in shared preferences.
        return JsonUtils.jsonToList(SharePreferenceUtils.getString("labelShowJson"), PrintLabelContentInfo.class);
    }

    private static PrintConfig savedConfig() {
        return JsonUtils.jsonToObject(SharePreferenceUtils.getString("labelSettingJson"), PrintConfig.class);
    }

    /** The custom fields the server keeps (getCustomSortingField). */
    private static List<PrintLabelContentInfo> serverFields() {
        return JsonUtils.jsonToList(Screens.server("GET", "/setting/sorting/getCustomSortingField").getAsString(), PrintLabelContentInfo.class);
    }

    // ---- the printer ----

    private static String printed() {
        return new String(Devices.usbPrinted(), GBK).replaceAll(DATE, "DATE");
    }

    /** A sorting label as the sorting screens print it (PrintKitHelper.printStoring), decoded. */
    private static String printSortingLabel() {
        // Connects the printer first so that printStoring has a device to send to.
        Devices.connectPrinter();
        PrintParam param = new PrintParam();
        param.setProductName("Cabbage 500g");
        param.setCompletedQuantity(new BigDecimal("2.5"));
        param.setSortingUnit("kg");
        param.setSortingStaffName("Li Ming");
        param.setCustomerName("Harbour Hotel");
        // Prints one sorting record (Cabbage 500g, 2.5 kg, Li Ming, Harbour Hotel) with whatever
        // layout is in force.
        PrintKitHelper.getInstance(RuntimeEnvironment.getApplication()).printStoring(Collections.singletonList(param));
        // Returns only once the label's closing END has arrived.
        Ui.waitUntil(() -> printed().endsWith(END));
        return printed();
    }
}
