/*
 * Shows four horizontal lists (battery, smart, solar and BLE) and fills only the BLE list, from a
 * Bluetooth LE scan. onResume and swipe-to-refresh both clear all four lists and call
 * getBluetoothDevices. If Bluetooth is off, that method asks the user to turn it on. Otherwise it
 * starts a scan once fine location is granted, or asks for that permission. Each scan result
 * passes through addBluetoothDevice, which skips repeats and shows only devices named "BMS…". A
 * delayed task stops the scan after SCAN_PERIOD and shows a not-found toast if none matched.
 * onActivityResult starts the scan after the user turns Bluetooth on.
 */
package com.garbelor.serviceengineer.view;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.garbelor.R;
import com.garbelor.serviceengineer.adapter.BattaryListServiceAdapter;
import com.garbelor.serviceengineer.adapter.BleInverterListServiceAdapter;
import com.garbelor.serviceengineer.adapter.GarbeLorListServiceAdapter;
import com.garbelor.serviceengineer.adapter.SolarInverterListServiceAdapter;
import com.garbelor.serviceengineer.model.BattaryListItems;
import com.garbelor.serviceengineer.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BattaryListServiceEnggActivity extends BaseActivity {

    /**
     * Has the same value as REQUEST_ENABLE_BT, so the check in onActivityResult matches the result
     * of either enable request.
     */
    private static final int RQS_ENABLE_BLUETOOTH = 1;

    private static final String TAG = "BattaryListServiceEnggActivity";


    List<BattaryListItems> values;
    @BindView(R.id.topAppBar)
    MaterialToolbar topAppBar;
    @BindView(R.id.rv_battary)
    RecyclerView rvBattary;
    private BattaryListServiceAdapter battaryListAdapter;

    /**
     * The adapters keep references to these lists, so refreshes clear them in place; assigning a
     * new list would leave an adapter showing the old one.
     */
    private List<BattaryListItems> battaryListItems = new ArrayList<>();
    private List<BattaryListItems> solarListItems = new ArrayList<>() ;

    private List<BattaryListItems> bleListItems = new ArrayList<>();
    @BindView(R.id.rv_solar)
    RecyclerView rvSolar;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rv_ble)
    RecyclerView rvBle;
    @BindView(R.id.internet_layout_parent)
    ConstraintLayout internetLayoutParent;
    @BindView(R.id.rv_smart)
    RecyclerView rvSmart;
    private GarbeLorListServiceAdapter garbeLorListAdapter;
    private SolarInverterListServiceAdapter solarInverterListAdapter;
    private BleInverterListServiceAdapter bleInverterListAdapter;

    private List<BattaryListItems> smartListItems = new ArrayList<>();
    @BindView(R.id.txt_smart)
    TextView txtSmart;
    @BindView(R.id.txt_ble)
    TextView txtBle;
    @BindView(R.id.txt_solar)
    TextView txtSolar;
    @BindView(R.id.txt_battery)
    TextView txtBattery;

    BluetoothAdapter mBluetoothAdapter;
    private boolean mScanning;
    /**
     * In milliseconds, so each scan runs for 10 seconds before the delayed task stops it.
     */
    private static final long SCAN_PERIOD = 10000;
    private BluetoothLeScanner mBluetoothLeScanner;
    private static final int REQUEST_ENABLE_BT = 1;
    private static final int LOCATION_PERMISSION_CODE = 2;
    private Handler mHandler;
    boolean enabled;
    private ArrayList<ArrayList<BluetoothGattCharacteristic>> mGattCharacteristics = new ArrayList<ArrayList<BluetoothGattCharacteristic>>();
    private BluetoothGattCharacteristic mNotifyCharacteristic;
    private BluetoothGattCharacteristic mReadCharacteristic;
    private BluetoothGattCharacteristic mWriteCharacteristic;
    private boolean mConnected = false;
    private String mDeviceName;
    private String mDeviceAddress;
    private  String cooler_device_addr;
    private BluetoothLeService mBluetoothLeService;
    @BindView(R.id.linear_solar)
    LinearLayout linearSolar;
    private BluetoothGatt bluetoothGatt;
    private int counter;
    private final String LIST_NAME = "NAME";
    private final String LIST_UUID = "UUID";
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    ArrayList<String> packet_list = new ArrayList<>();
    /**
     * Every device seen in the current scan, including ones not named "BMS…", used only to skip
     * repeat results.
     */
    List<BluetoothDevice> listBluetoothDevice = new ArrayList<>();

    private boolean mBleConnected = false;

    /**
     * Counts the "BMS…" devices added in the current scan; a value of 0 at timeout triggers the
     * not-found toast.
     */
    private int deviceCounter = 0;

    /**
     * The same instance is passed to startScan and stopScan, which is how the scan started in
     * scanLeDevice is later stopped. Only single results are handled; batch results and failures
     * add nothing.
     */
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);

        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            addBluetoothDevice(result.getDevice());
        }
    };



    /**
     * Repeats are detected with List.contains, which uses BluetoothDevice.equals. A device
     * reported twice is handled once. A device with a null name or a name such as "Phone" is still
     * recorded in listBluetoothDevice but never reaches the BLE list.
     */
    private void addBluetoothDevice(BluetoothDevice device) {

        if (!listBluetoothDevice.contains(device)) {
            listBluetoothDevice.add(device);
            BattaryListItems listItems = new BattaryListItems();
            listItems.setProduct_nick_name(device.getName());
            listItems.setProduct_no(device.getAddress());
            if(device.getName()!=null&&device.getName().startsWith("BMS")) {
                deviceCounter++;
                bleListItems.add(listItems);

                // The first match reveals the BLE header and ends the spinner and refresh
                // indicator, so the timeout task only has to clear them when nothing matched.
                txtBle.setVisibility(View.VISIBLE);
                bleInverterListAdapter.notifyDataSetChanged();
                progress.setVisibility(View.GONE);
                swipeView.setRefreshing(false);
            }
        }
    }

    /**
     * Only fine location is checked; this result decides whether scanLeDevice runs or the
     * permission is requested.
     */
    private boolean checkIfLocationPermissionGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED; }

    private void getBluetoothAdapter() {
        // Gets the Bluetooth adapter through BluetoothManager.
        final BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // Can be null on hardware without Bluetooth, which the check below treats the same as a
        // disabled adapter.
        mBluetoothAdapter = bluetoothManager.getAdapter();

        // Asks to enable Bluetooth if the adapter is missing or disabled.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, RQS_ENABLE_BLUETOOTH);

        }

        mScanning = false;
    }

    /**
     * Resets values and creates a new Handler on every call. Tasks posted on an earlier Handler
     * still run at their own time.
     */
    private void getBluetoothDevices() {
        getBluetoothAdapter();
        values = new ArrayList<>();
        mHandler = new Handler();

        // Ensures Bluetooth is enabled on the device.  If Bluetooth is not currently enabled,
        // fire an intent to display a dialog asking the user to grant permission to enable it.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
        else {
            // The scanner is fetched only on this branch, where the adapter exists and is enabled,
            // because scanLeDevice uses it directly.
            getBluetoothLeScanner();

            if (checkIfLocationPermissionGranted()) {

                scanLeDevice(true);
            }
            else {
                requestLocationPermission();
            }
        }
    }



    private void getBluetoothLeScanner() {
        mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
    }

    /**
     * With true, it clears the repeat-check list and the counter, schedules the stop and starts
     * scanning. For example, a scan started at time 0 stops at 10000 ms. If no "BMS…" device was
     * added by then, the toast appears and the spinner is cleared.
     */
    private void scanLeDevice(final boolean enable) {
        if (enable) {
            listBluetoothDevice.clear();
            values.clear();
            deviceCounter = 0;
            // Stops scanning after a pre-defined scan period.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBluetoothLeScanner.stopScan(scanCallback);
                    mScanning = false;
                    if(deviceCounter<=0) {
                        ViewUtils.showToast(getString(R.string.bluetooth_device_is_not_found),BattaryListServiceEnggActivity.this);
                        progress.setVisibility(View.GONE);
                        swipeView.setRefreshing(false);
                    }
                }
            }, SCAN_PERIOD);

            // The stop task is posted before the scan starts, so every started scan has a matching
            // stop.
            mBluetoothLeScanner.startScan(scanCallback);
            mScanning = true;
        }
        else {
            mBluetoothLeScanner.stopScan(scanCallback);
            mScanning = false;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted enable request on code 1 starts a scan. A declined request leaves the
        // lists empty and the spinner showing.
        if (requestCode == RQS_ENABLE_BLUETOOTH && resultCode == Activity.RESULT_OK) {
            getBluetoothLeScanner();
            if (checkIfLocationPermissionGranted()) {
                scanLeDevice(true);
            } else {
                requestLocationPermission();
            }
        }
    }



    /**
     * Asks before leaving; the toolbar's back icon routes here too, so both paths show the same
     * confirmation.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.exit);
        builder.setMessage(R.string.exit_dialog);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battary_list);
        ButterKnife.bind(this);
        topAppBar.setTitle(getResources().getString(R.string.battery_list));
        topAppBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        topAppBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topAppBar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.ic_vertical_menu));
        topAppBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Every menu item reports the click as handled, but only the logout item does
                // anything.
                switch (menuItem.getItemId()) {
                    case R.id.action_logout:
                        logout();
                        return (true);
                    default:
                        return (true);
                }
            }
        });
        // Stays visible until the first "BMS…" device appears or the scan times out.
        progress.setVisibility(View.VISIBLE);
        battaryListAdapter = new BattaryListServiceAdapter(battaryListItems, this);
        // Each of the four lists gets its own horizontal layout manager, because a RecyclerView
        // cannot share one.
        LinearLayoutManager battaryLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvBattary.setLayoutManager(battaryLayoutManager);
        rvBattary.setItemAnimator(new DefaultItemAnimator());
        rvBattary.setAdapter(battaryListAdapter);


        garbeLorListAdapter = new GarbeLorListServiceAdapter(smartListItems, this);
        LinearLayoutManager smartLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvSmart.setLayoutManager(smartLayoutManager);
        rvSmart.setItemAnimator(new DefaultItemAnimator());
        rvSmart.setAdapter(garbeLorListAdapter);

        solarInverterListAdapter = new SolarInverterListServiceAdapter(solarListItems, this);
        LinearLayoutManager solarLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvSolar.setLayoutManager(solarLayoutManager);
        rvSolar.setItemAnimator(new DefaultItemAnimator());
        rvSolar.setAdapter(solarInverterListAdapter);

        bleInverterListAdapter = new BleInverterListServiceAdapter(bleListItems, this);
        LinearLayoutManager bleLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvBle.setLayoutManager(bleLayoutManager);
        rvBle.setItemAnimator(new DefaultItemAnimator());
        rvBle.setAdapter(bleInverterListAdapter);



        // Repeats the reset done in onResume, then starts a new scan; both notify the adapters so
        // the cleared lists show as empty at once.
        swipeView.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        battaryListItems.clear();
                        solarListItems.clear();
                        bleListItems.clear();
                        smartListItems.clear();
                        battaryListAdapter.notifyDataSetChanged();
                        bleInverterListAdapter.notifyDataSetChanged();
                        solarInverterListAdapter.notifyDataSetChanged();
                        garbeLorListAdapter.notifyDataSetChanged();
                        getBluetoothDevices();
                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    public void requestLocationPermission() {



        ActivityCompat.requestPermissions(BattaryListServiceEnggActivity.this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                LOCATION_PERMISSION_CODE);
    }




    /**
     * Runs after onCreate and on every return to the screen, so each visit clears the lists and
     * scans again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        progress.setVisibility(View.VISIBLE);
        battaryListItems.clear();
        solarListItems.clear();
        bleListItems.clear();
        smartListItems.clear();
        battaryListAdapter.notifyDataSetChanged();
        bleInverterListAdapter.notifyDataSetChanged();
        solarInverterListAdapter.notifyDataSetChanged();
        garbeLorListAdapter.notifyDataSetChanged();

        getBluetoothDevices();


    }




}
