package com.lanvimex.sorting.support;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.util.UUID;

/** Test shadow of BluetoothDevice: the insecure RFCOMM socket is Robolectric's one RFCOMM socket. */
@Implements(BluetoothDevice.class)
public class ShadowRfcommDevice extends ShadowBluetoothDevice {

    @Implementation
    protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        return createRfcommSocketToServiceRecord(uuid);
    }
}
