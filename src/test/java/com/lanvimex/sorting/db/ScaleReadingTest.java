package com.lanvimex.sorting.db;

import com.lanvimex.sorting.support.Devices;
import com.lanvimex.sorting.support.ShadowRfcommDevice;
import com.lanvimex.sorting.support.ShadowUsbConnection;
import com.lanvimex.sorting.support.Ui;
import com.lanvimex.steelyard_library.serialport.SerialPortUtilsV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Scale frames through SteelyardKitHelper (connect as the saved address, then readDataStart) to the "steelyard" broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowUsbConnection.class, ShadowRfcommDevice.class})
public class ScaleReadingTest {
    private SteelyardKitHelper kit;
    private List<String> readings;

    @Before
    public void setUp() throws IOException {
        Devices.setUp();
        kit = SteelyardKitHelper.getInstance(RuntimeEnvironment.getApplication());
        readings = Devices.readings();
    }

    @After
    public void tearDown() {
        Devices.tearDown();
    }

    private void connectAndRead(String... device) {
        AtomicBoolean connected = new AtomicBoolean();
        kit.setSteelyardCallback((connect, state) -> connected.set(connect));
        kit.connectSteelyard(device);
        Ui.waitUntil(connected::get);
        kit.readDataStart();
    }

    private String firstReading() {
        Ui.waitUntil(() -> !readings.isEmpty());
        return readings.get(0);
    }

    @Test
    public void serialScaleFrameReachesTheBroadcastAsItsWeight() throws IOException {
        connectAndRead("2001", "ttyS1", "9600");
        Devices.feedSerial("ST,GS,+0012.50kg\r\n");
        assertEquals("0012.50", firstReading());
    }

    @Test
    public void bluetoothScaleFrameIsReversedIntoItsWeight() throws IOException {
        connectAndRead("2003", Devices.MAC, "null");
        Devices.feedBluetooth("=05.2100");
        assertEquals("0012.50", firstReading());
    }

    @Test
    public void readingWithOneAndAHalfReversedFramesGivesTheFirstNumberAfterReversal() {
        Devices.attachUsb(0x0483, "SCALE-1", 0xFF);
        connectAndRead("2000", String.valueOf(0x0483), "SCALE-1");
        Devices.feedUsb("=05.2100=05.2");
        assertEquals("2.50", firstReading());
    }

    @Test
    public void frameWithoutDecimalNumberBroadcastsNull() {
        Devices.attachUsb(0x1A86, null, 0xFF);
        connectAndRead("2002", String.valueOf(0x1A86), "0");
        Devices.feedUsb("ST,GS,+12kg");
        assertNull(firstReading());
    }

    @Test
    public void serialFramesAreNotReversed() throws IOException {
        connectAndRead("2001", "ttyS1", "9600");
        Devices.feedSerial("=05.2100");
        assertEquals("05.2100", firstReading());
    }

    @Test
    public void zhiqiTerminalReadsTheSerialScaleThroughTheVendorSdk() throws IOException {
        ShadowBuild.setModel("zhiqi");
        connectAndRead("2001", "ttyS1", "9600");
        Devices.feedSerial("0,12.50,0.00\n");
        Ui.waitUntil(() -> readings.contains("12.50"));
        assertTrue(kit.serialPortUtils instanceof SerialPortUtilsV2);
    }
}
