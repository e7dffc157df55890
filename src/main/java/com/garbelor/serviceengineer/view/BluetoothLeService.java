package com.garbelor.serviceengineer.view;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Bluetooth LE link to a battery pack. It does no work yet and cannot be bound.
 */
public class BluetoothLeService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
