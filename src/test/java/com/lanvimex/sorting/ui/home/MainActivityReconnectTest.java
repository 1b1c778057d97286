package com.lanvimex.sorting.ui.home;

import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.support.Devices;
import com.lanvimex.sorting.support.ShadowRfcommDevice;
import com.lanvimex.sorting.support.ShadowUsbConnection;
import com.lanvimex.sorting.support.Ui;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** MA5: the home screen reconnects the printer and the scale the connection screens saved. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowUsbConnection.class, ShadowRfcommDevice.class})
public class MainActivityReconnectTest {
    private static String serverUrl;

    /** No tenant server here: its calls go to a closed port of this machine and only toast their failure. */
    @BeforeClass
    public static void noServer() {
        serverUrl = System.setProperty("tenant.api.url", "http://localhost:1/");
    }

    @AfterClass
    public static void restore() {
        if (serverUrl == null) {
            System.clearProperty("tenant.api.url");
        } else {
            System.setProperty("tenant.api.url", serverUrl);
        }
    }

    @Before
    public void setUp() throws IOException {
        Devices.setUp();
    }

    @After
    public void tearDown() {
        Devices.tearDown();
    }

    @Test
    public void savedPrinterThenSavedScaleAreReconnected() {
        Devices.attachUsb(0x0FE6, "PRINTER-1", 7);
        SharePreferenceUtils.putString("print_address", "20000#40700#PRINTER-1");
        SharePreferenceUtils.putString("steelyard_address", "20010#ttyS10#9600");

        Robolectric.buildActivity(MainActivity.class).setup();
        Ui.waitUntil(() -> ShadowToast.showedToast("打印机连接成功"));
        Ui.idleFor(1000);
        Ui.waitUntil(() -> ShadowToast.showedToast("电子秤连接成功"));
    }
}
