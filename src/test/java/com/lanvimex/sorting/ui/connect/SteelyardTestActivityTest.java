/*
 * Checks the scale debug screen, which lists each reading from the connected scale. setUp connects
 * a saved serial scale through the helper and waits for its callback before building the activity,
 * so readings fed into the simulated serial port reach the screen. Each test waits on the list's
 * row count before it reads a row.
 */
package com.lanvimex.sorting.ui.connect;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.db.SteelyardKitHelper;
import com.lanvimex.sorting.support.Devices;
import com.lanvimex.sorting.support.ShadowRfcommDevice;
import com.lanvimex.sorting.support.ShadowUsbConnection;
import com.lanvimex.sorting.support.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** TS1/TS2: the scale debug screen lists each reading of the connected scale raw beside its 2-decimal value. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowUsbConnection.class, ShadowRfcommDevice.class})
public class SteelyardTestActivityTest {
    private SteelyardTestActivity activity;
    // The list of readings; its child count is polled to tell when a reading has been added or the
    // list cleared.
    private RecyclerView rows;

    /** Connects the saved serial scale as the home screen does, then opens the debug screen. */
    @Before
    public void setUp() throws IOException {
        Devices.setUp();
        SharePreferenceUtils.putString("steelyard_address", "20010#ttyS10#9600");
        // A lambda can only capture effectively final locals, so the callback writes into an
        // AtomicBoolean that the polling wait then reads.
        AtomicBoolean connected = new AtomicBoolean();
        SteelyardKitHelper.getInstance(RuntimeEnvironment.getApplication())
                .setSteelyardCallback((connect, state) -> connected.set(connect)).initSteelyardConnect();
        Ui.waitUntil(connected::get);
        activity = Robolectric.buildActivity(SteelyardTestActivity.class).setup().get();
        rows = activity.findViewById(R.id.recyclerView);
    }

    @After
    public void tearDown() {
        Devices.tearDown();
    }

    private String row(int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out yet, which
        // is why each test waits on the child count before calling this.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textView))
                .getText().toString();
    }

    @Test
    public void eachReadingIsListedRawBesideItsTwoDecimalValue() throws IOException {
        Devices.feedSerial("ST,GS,+0012.345kg\r\n");
        Ui.waitUntil(() -> rows.getChildCount() == 1);

        // The matched value is rounded to two decimals with its leading zeros dropped: 0012.345
        // becomes 12.35, while the raw value keeps every digit. The row text is passed as the
        // assertion message so a failure shows it.
        assertTrue(row(0), row(0).endsWith("\t原始数据:0012.345\t\t匹配数据:12.35"));
        assertEquals("电子秤数据：12.35", ((TextView) activity.findViewById(R.id.steelyard_value)).getText().toString());
    }

    @Test
    public void clearEmptiesTheListAndLaterReadingsStartItAgain() throws IOException {
        Devices.feedSerial("ST,GS,+0012.50kg\r\n");
        Ui.waitUntil(() -> rows.getChildCount() == 1);

        activity.findViewById(R.id.btn_clear).performClick();
        Ui.waitUntil(() -> rows.getChildCount() == 0);
        Devices.feedSerial("ST,GS,+0003.10kg\r\n");
        Ui.waitUntil(() -> rows.getChildCount() == 1);

        // A trailing zero is kept: 0003.10 is listed as 3.10.
        assertTrue(row(0), row(0).endsWith("匹配数据:3.10"));
    }
}
