/*
 * Callback that BLEData.updateData calls with each newly stored BluetoothData.
 */
package com.garbelor.serviceengineer.interfaces;

import com.garbelor.serviceengineer.model.BluetoothData;

public interface BleDataSetChangeListener {
    void onDataSetChange(BluetoothData bluetoothData);
}
