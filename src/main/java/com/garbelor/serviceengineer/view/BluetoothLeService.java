/*
 * Keeps one GATT connection to a pack. connect opens it. The connected callback starts service
 * discovery, discovery turns on answer notifications, and the descriptor write's callback sends
 * ACTION_GATT_READY. After that, writeCommand sends text to the command characteristic.
 * Notification bytes collect in answer until a "~" arrives, and then one ACTION_DATA_AVAILABLE is
 * broadcast. close drops both the gatt and the partial answer, and unbinding calls it.
 */
package com.garbelor.serviceengineer.view;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Bluetooth LE link to one battery pack. Bound by ServiceDashboardActivity: it connects to the
 * pack's address, turns on notifications of the pack's answer characteristic, writes commands
 * ("BMS=01~" ...) to its command characteristic, and broadcasts each answer once its closing "~"
 * has arrived (an answer comes in several notifications).
 */
public class BluetoothLeService extends Service {

    /** The pack's serial-port service (Nordic UART layout): commands in, answers out. */
    public static final UUID SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID COMMAND_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID ANSWER_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    /**
     * The answer characteristic's descriptor that ENABLE_NOTIFICATION_VALUE is written to.
     */
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * All actions are delivered only within this app's package; see broadcastUpdate.
     */
    public static final String ACTION_GATT_CONNECTED = "com.garbelor.serviceengineer.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.garbelor.serviceengineer.ACTION_GATT_DISCONNECTED";
    /** Sent once the answer notifications are on: commands can be written from then on. */
    public static final String ACTION_GATT_READY = "com.garbelor.serviceengineer.ACTION_GATT_READY";
    /**
     * Carries one whole answer decoded as UTF-8, without the closing "~".
     */
    public static final String ACTION_DATA_AVAILABLE = "com.garbelor.serviceengineer.ACTION_DATA_AVAILABLE";
    public static final String EXTRA_DATA = "com.garbelor.serviceengineer.EXTRA_DATA";

    /**
     * Same-process binder: the client receives this service object itself.
     */
    private final IBinder mBinder = new LocalBinder();
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    /**
     * Bytes of the answer being received. It grows across notifications and is emptied at each "~"
     * and by close.
     */
    private final ByteArrayOutputStream answer = new ByteArrayOutputStream();

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                broadcastUpdate(ACTION_GATT_CONNECTED, null);
                // Discovery runs on every connect, and its result arrives in onServicesDiscovered.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // The gatt stays open after a disconnect until close is called.
                broadcastUpdate(ACTION_GATT_DISCONNECTED, null);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(SERVICE_UUID);
            // A failed discovery, or a pack without the serial service, leaves the link connected
            // but never sends ACTION_GATT_READY. The dashboard then writes no commands.
            if (status != BluetoothGatt.GATT_SUCCESS || service == null) {
                return;
            }
            BluetoothGattCharacteristic answers = service.getCharacteristic(ANSWER_UUID);
            // This only enables local delivery; the pack starts notifying after the descriptor
            // write below.
            gatt.setCharacteristicNotification(answers, true);
            BluetoothGattDescriptor descriptor = answers.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // The only descriptor write is the one from onServicesDiscovered, so any call here
            // means the notification setup has finished.
            broadcastUpdate(ACTION_GATT_READY, null);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Notifications "{\"a\":" and "1}~{\"b\"" give one broadcast of {"a":1} and leave {"b"
            // in the buffer. Because bytes are decoded only at "~", and that byte never occurs
            // inside a multibyte UTF-8 sequence, a character split across notifications still
            // decodes whole.
            for (byte b : characteristic.getValue()) {
                if (b == '~') {
                    broadcastUpdate(ACTION_DATA_AVAILABLE, new String(answer.toByteArray(), StandardCharsets.UTF_8));
                    answer.reset();
                } else {
                    answer.write(b);
                }
            }
        }
    };

    private void broadcastUpdate(String action, String data) {
        // setPackage limits delivery to receivers in this app.
        Intent intent = new Intent(action).setPackage(getPackageName());
        if (data != null) {
            intent.putExtra(EXTRA_DATA, data);
        }
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Runs once no client is bound. It closes the gatt and drops any partial answer. super
        // returns false, so onRebind is not used.
        close();
        return super.onUnbind(intent);
    }

    /** False when the phone has no Bluetooth. */
    public boolean initialize() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // Null when the system has no Bluetooth manager or adapter, which makes initialize return
        // false.
        mBluetoothAdapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        return mBluetoothAdapter != null;
    }

    /** Connects to the pack with this MAC address; the result comes as a broadcast. */
    public boolean connect(String address) {
        if (mBluetoothAdapter == null || address == null) {
            return false;
        }
        // Drops any previous gatt and partial answer, so at most one connection exists.
        close();
        // autoConnect false makes a direct connection attempt. getRemoteDevice throws
        // IllegalArgumentException for a malformed address.
        mBluetoothGatt = mBluetoothAdapter.getRemoteDevice(address).connectGatt(this, false, mGattCallback);
        return true;
    }

    /** Writes one command; its answer arrives as ACTION_DATA_AVAILABLE. */
    public boolean writeCommand(String command) {
        // False before connect, after close, or while services are not yet discovered.
        BluetoothGattService service = mBluetoothGatt == null ? null : mBluetoothGatt.getService(SERVICE_UUID);
        if (service == null) {
            return false;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(COMMAND_UUID);
        characteristic.setValue(command.getBytes(StandardCharsets.UTF_8));
        // The stack returns false when it refuses the write, for example while another GATT
        // operation is still pending.
        return mBluetoothGatt.writeCharacteristic(characteristic);
    }

    public void disconnect() {
        if (mBluetoothGatt != null) {
            // The gatt object is kept; ACTION_GATT_DISCONNECTED follows through the callback.
            mBluetoothGatt.disconnect();
        }
    }

    public void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        // Runs even without a gatt, so the next connection starts with an empty answer buffer.
        answer.reset();
    }
}
