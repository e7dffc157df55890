/*
 * On create it publishes padded empty lists, registers for the service broadcasts and binds
 * BluetoothLeService, which connects to prodNo. READY queues the start-up commands. Each answer is
 * merged into packData, published, and clears mWaiting so that the next queued command goes out.
 * commands, mReady and mWaiting together keep at most one command in flight, and a disconnect
 * resets all three. A bottom bar pick swaps the fragment and queues the command for that screen.
 */
package com.garbelor.serviceengineer.view;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.garbelor.R;
import com.garbelor.fragments.BleHomeFragment;
import com.garbelor.serviceengineer.constants.AppConstants;
import com.garbelor.serviceengineer.model.BLEData;
import com.garbelor.serviceengineer.model.BluetoothData;
import com.garbelor.serviceengineer.utils.ViewUtils;
import com.garbelor.serviceengineer.view.fragment.SettingsMainFragment;
import com.garbelor.serviceengineer.view.fragment.VoltageMainFragment;
import com.garbelor.serviceengineer.view.fragment.WarrantyMainFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Dashboard of one battery pack picked from the scan list (prodNo is its Bluetooth address). It
 * connects to the pack through BluetoothLeService, sends the AppConstants commands one at a time,
 * merges each answer into one BluetoothData and hands it to BLEData, which the screens listen to.
 * The bottom bar opens the home, voltage, settings and warranty screens in R.id.container.
 */
public class ServiceDashboardActivity extends BaseActivity {

    /**
     * The screens read these lists by index and hide values whose gate entry is null, so each list
     * is padded with nulls to the length they read: an entry the pack did not send is missing.
     */
    private static final int STATUS_SIZE = 10;
    /**
     * Lengths of the config and warranty lists that the settings and warranty screens read by
     * index.
     */
    private static final int CONFIG_SIZE = 41;
    private static final int WARRANTY_SIZE = 28;

    /**
     * prodNo is the address handed to BluetoothLeService.connect.
     */
    private String prodNo;
    private String prodName;
    private String prodType;
    private String type;

    private BluetoothLeService mBluetoothLeService;
    /**
     * One object for the whole visit: every answer is merged into it, and this same instance is
     * passed to BLEData each time.
     */
    private final BluetoothData packData = new BluetoothData();
    /** Commands not yet sent; the next goes out once the pack has answered the one before. */
    private final LinkedList<String> commands = new LinkedList<>();
    /**
     * True from ACTION_GATT_READY until a disconnect: commands may be written.
     */
    private boolean mReady;
    /**
     * True while a written command has no answer yet.
     */
    private boolean mWaiting;

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
            // No Bluetooth adapter, so the dashboard closes at once.
            if (!mBluetoothLeService.initialize()) {
                finish();
                return;
            }
            // The outcome arrives later as broadcasts to mGattUpdateReceiver.
            mBluetoothLeService.connect(prodNo);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Called only when the service's process stops unexpectedly, not on unbindService.
            mBluetoothLeService = null;
        }
    };

    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothLeService.ACTION_GATT_READY.equals(action)) {
                mReady = true;
                // If the four constants differ and show(nav_home) already queued VOLTAGE_COMMAND,
                // the queue becomes voltage, log, warranty, config. Voltage is not added twice.
                request(AppConstants.VOLTAGE_COMMAND, AppConstants.LOG_DATA, AppConstants.WARRANTY_COMMAND, AppConstants.CONFIG_COMMAND);
            } else if (BluetoothLeService.ACTION_DATA_AVAILABLE.equals(action)) {
                // Each broadcast holds one complete answer, already cut at "~".
                onAnswer(intent.getStringExtra(BluetoothLeService.EXTRA_DATA));
            } else if (BluetoothLeService.ACTION_GATT_DISCONNECTED.equals(action)) {
                mReady = false;
                mWaiting = false;
                // Queued commands are dropped, and nothing is sent until a new READY.
                commands.clear();
                ViewUtils.showToast(getString(R.string.pack_disconnected), ServiceDashboardActivity.this);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_dashboard);
        // Keys as put by the list adapters; "type" is the list the row came from.
        prodNo = getIntent().getStringExtra("prodNo");
        prodName = getIntent().getStringExtra("prodName");
        prodType = getIntent().getStringExtra("prodType");
        type = getIntent().getStringExtra("type");

        // Nothing read yet: the screens do not show the previous pack's values.
        packData.setStatus(fill(new ArrayList<String>(), null, STATUS_SIZE));
        packData.setConfig(fill(new ArrayList<String>(), null, CONFIG_SIZE));
        packData.setWarranty(fill(new ArrayList<String>(), null, WARRANTY_SIZE));
        BLEData.getInstance().updateData(packData);

        IntentFilter filter = new IntentFilter(BluetoothLeService.ACTION_GATT_READY);
        filter.addAction(BluetoothLeService.ACTION_DATA_AVAILABLE);
        filter.addAction(BluetoothLeService.ACTION_GATT_DISCONNECTED);
        // Not exported, so only broadcasts from inside this app are received, which matches the
        // service's setPackage.
        ContextCompat.registerReceiver(this, mGattUpdateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // The receiver is registered first, so ACTION_GATT_READY, which follows binding and
        // connecting, always has a listener.
        bindService(new Intent(this, BluetoothLeService.class), mServiceConnection, BIND_AUTO_CREATE);

        BottomNavigationView bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnItemSelectedListener(item -> {
            show(item.getItemId());
            // Returning true shows the item as selected.
            return true;
        });
        // After a recreate the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            show(R.id.nav_home);
        }
    }

    /** Opens the screen of a bottom bar item and asks the pack again for what it shows. */
    private void show(int itemId) {
        Fragment fragment;
        // Each pick creates a new fragment, and replace drops the one shown before.
        if (itemId == R.id.nav_voltage) {
            fragment = new VoltageMainFragment();
            request(AppConstants.VOLTAGE_COMMAND);
        } else if (itemId == R.id.nav_settings) {
            fragment = new SettingsMainFragment();
            request(AppConstants.CONFIG_COMMAND);
        } else if (itemId == R.id.nav_warranty) {
            fragment = new WarrantyMainFragment();
            request(AppConstants.WARRANTY_COMMAND);
        } else {
            fragment = new BleHomeFragment();
            request(AppConstants.VOLTAGE_COMMAND);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * Adds the commands not already queued, then writes while ready and idle. A call with no
     * arguments only drains the queue. If writeCommand returns false, mWaiting stays false and the
     * loop goes on with the next command.
     */
    private void request(String... command) {
        for (String c : command) {
            if (!commands.contains(c)) {
                commands.add(c);
            }
        }
        // Before READY, commands only collect in the queue.
        while (mReady && !mWaiting && !commands.isEmpty()) {
            mWaiting = mBluetoothLeService.writeCommand(commands.poll());
        }
    }

    /** Keeps the lists and values this answer holds and passes the whole pack state on. */
    private void onAnswer(String json) {
        // Gson leaves fields that are missing from the JSON null, and the null checks below use
        // that to tell what this answer held. An answer with only config updates config and keeps
        // status and warranty.
        BluetoothData answer = new Gson().fromJson(json, BluetoothData.class);
        packData.setStatus(fill(answer.getStatus(), packData.getStatus(), STATUS_SIZE));
        packData.setConfig(fill(answer.getConfig(), packData.getConfig(), CONFIG_SIZE));
        packData.setWarranty(fill(answer.getWarranty(), packData.getWarranty(), WARRANTY_SIZE));
        // Size 0: log and data are taken as sent, without padding, and stay null until an answer
        // brings them.
        packData.setLog(fill(answer.getLog(), packData.getLog(), 0));
        packData.setData(fill(answer.getData(), packData.getData(), 0));
        if (answer.getProductNo() != null) {
            packData.setProductNo(answer.getProductNo());
        }
        if (answer.getLastDate() != null) {
            packData.setLastDate(answer.getLastDate());
        }
        BLEData.getInstance().updateData(packData);
        // Only now may the next queued command go out.
        mWaiting = false;
        request();
    }

    /** The answer's list padded with nulls to size, or the kept list when the answer has none. */
    private static List<String> fill(List<String> answer, List<String> kept, int size) {
        // A kept list is returned as is, so it can be null for log and data before they first
        // arrive.
        if (answer == null) {
            return kept;
        }
        // A copy, so padding never changes the parsed answer's list. fill of ["3.2","3.3"] with
        // size 10 gives the two values followed by eight nulls; longer lists are kept whole.
        List<String> list = new ArrayList<>(answer);
        while (list.size() < size) {
            list.add(null);
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(mGattUpdateReceiver);
        if (mBluetoothLeService != null) {
            mBluetoothLeService.disconnect();
        }
        // Once no other client is bound, unbinding leads to the service's onUnbind, which closes
        // the gatt.
        unbindService(mServiceConnection);
    }
}
