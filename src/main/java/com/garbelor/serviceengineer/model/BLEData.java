/*
 * Process-wide holder for the latest BluetoothData, with listeners keyed by a tag string. Screens
 * call bindListener with their tag and unBindListener or onDestroy when done. updateData stores
 * the new value, then pushes it to every bound listener.
 */
package com.garbelor.serviceengineer.model;

import com.garbelor.serviceengineer.interfaces.BleDataSetChangeListener;

import java.util.HashMap;
import java.util.Map;

public class BLEData {
    public static BLEData instance;
    private HashMap<String, BleDataSetChangeListener> hashMapListener = new HashMap<>();

    BluetoothData bluetoothDataSave;

    private BLEData() {

    }


    /**
     * Lazily creates the single instance on first call, and returns the same object after that.
     */
    public static BLEData getInstance() {
        if (instance == null) {
            instance = new BLEData();
        }
        return instance;
    }

    public void bindListener(String TAG, BleDataSetChangeListener listener) {
        // Binding again with the same tag replaces that tag's earlier listener rather than adding
        // a second one.
        hashMapListener.put(TAG, listener);
    }

    public BluetoothData getBluetoothDataSave() {
        // Returns null until updateData has been called.
        return bluetoothDataSave;
    }

    public void onDestroy() {
        // Drops every listener but keeps the saved data.
        hashMapListener.clear();
    }

    public void unBindListener(String TAG) {
        hashMapListener.remove(TAG);
    }

    public void updateData(BluetoothData bluetoothDataSave) {
        this.bluetoothDataSave = bluetoothDataSave;
        for (Map.Entry<String, BleDataSetChangeListener> entry : hashMapListener.entrySet()) {
            BleDataSetChangeListener listener = hashMapListener.get(entry.getKey());
            if (listener != null) {
                // Listeners run synchronously on the thread that called updateData, in the map's
                // iteration order.
                listener.onDataSetChange(bluetoothDataSave);
            }
        }
    }

}
