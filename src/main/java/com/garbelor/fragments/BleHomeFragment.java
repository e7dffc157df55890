/*
 * Fragment that shows a battery status read over Bluetooth LE. onCreateView inflates the layout,
 * binds the views, hides the progress bar, rebuilds the speedometer sections and registers the
 * fragment with the BLEData singleton. onActivityCreated then replays any saved data, and each
 * later update arrives through onDataSetChange, which writes the status entries into the text
 * views and the gauge. onDestroyView removes the listener under the same key it was registered
 * with.
 */
package com.garbelor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.github.anastr.speedviewlib.components.Section;
import com.garbelor.R;
import com.garbelor.serviceengineer.interfaces.BleDataSetChangeListener;
import com.garbelor.serviceengineer.model.BLEData;
import com.garbelor.serviceengineer.model.BluetoothData;
import com.garbelor.serviceengineer.view.fragment.BaseFragment;

import java.util.List;

public class BleHomeFragment extends BaseFragment implements BleDataSetChangeListener {

    @BindView(R.id.txt_systemdate_time)
    TextView txtSystemdateTime;
    @BindView(R.id.txt_si_no)
    TextView txtSiNo;
    @BindView(R.id.speedView)
    PointerSpeedometer speedView;
    @BindView(R.id.txt_soc)
    TextView txtSoc;
    @BindView(R.id.txt_voltage_state)
    TextView txtVoltageState;
    @BindView(R.id.txt_max_temp)
    TextView txtMaxTemp;
    @BindView(R.id.txt_current)
    TextView txtCurrent;
    @BindView(R.id.txt_alarm)
    TextView txtAlarm;
    @BindView(R.id.txt_soh)
    TextView txtSoh;
    @BindView(R.id.txt_cycles)
    TextView txtCycles;
    @BindView(R.id.txt_charge)
    TextView txtCharge;
    @BindView(R.id.txt_discharge)
    TextView txtDischarge;
    @BindView(R.id.txt_precharge)
    TextView txtPrecharge;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    /**
     * The most recent data passed to onDataSetChange; it is replaced on every update.
     */
    BluetoothData bluetoothData;
    /**
     * Fault names indexed by alarm bit position: there are thirteen entries, so only bits 0 to 12
     * are decoded and any higher set bit is ignored.
     */
    private String[] alramFault = new String[]{"Cell Under Voltage Protection", "Cell Over Voltage Protection", "Pack Under Voltage Protection", "Pack Over Voltage Protection",
            "Charge Under Temp Protection", "Charge Over Temp Protection", "Discharge Under Temp Protection", "Discharge Over Temp Protection",
            "Cell Over Deviation Protection", "Battery Low SOC Warning", "Fet Failure", "Temperature Sensor Fault", "Short Circuit Protection"};

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fills the views at once from the last saved data, if any.
        if (BLEData.getInstance().getBluetoothDataSave() != null) {
            onDataSetChange(BLEData.getInstance().getBluetoothDataSave());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // Hidden at once, and not shown again anywhere in this class.
        progressBar.setVisibility(View.GONE);
        // The gauge's existing sections are cleared before four new ones are made in the color_red
        // resource, so they are replaced rather than added to.
        speedView.getSections().clear();
        speedView.makeSections(4, getResources().getColor(R.color.color_red), Section.Style.SQUARE);
        // Registered under the class name, the key onDestroyView unbinds with.
        BLEData.getInstance().bindListener(BleHomeFragment.class.getName(), this);
        return view;
    }

    /**
     * The status list of the "BMS=01~" answer: 0 SOC %, 1 voltage state, 2 max temperature °C,
     * 3 current mA, 4 alarm bits (bit i = alramFault[i]), 5 SOH %, 6 cycles, 7 charge FET,
     * 8 discharge FET, 9 precharge FET (1 = on). Entry 0 gates the update.
     */
    @Override
    public void onDataSetChange(BluetoothData bluetoothData) {
        this.bluetoothData = bluetoothData;
        List<String> status = bluetoothData.getStatus();
        // The status list must hold at least ten entries, because indices 0 to 9 are read; if
        // entry 0 is null, no view is touched at all.
        if (status.get(0) != null) {
            txtSystemdateTime.setText(bluetoothData.getLastDate());
            txtSiNo.setText(bluetoothData.getProductNo());
            // Entry 0 must parse as a float, or parseFloat throws NumberFormatException before any
            // of the views below are set.
            speedView.speedTo(Float.parseFloat(status.get(0)));
            txtSoc.setText(status.get(0) + "%");
            txtVoltageState.setText(status.get(1));
            txtMaxTemp.setText(status.get(2) + "°C");
            txtCurrent.setText(status.get(3) + "mA");
            StringBuilder alarms = new StringBuilder();
            // A null alarm entry counts as 0, which yields "No Alarm". For example, "5" is binary
            // 101, so bits 0 and 2 add "Cell Under Voltage Protection, Pack Under Voltage
            // Protection".
            int bits = status.get(4) == null ? 0 : Integer.parseInt(status.get(4));
            for (int i = 0; i < alramFault.length; i++) {
                if ((bits & (1 << i)) != 0) {
                    // A comma goes only before the second and later names, so a single fault shows
                    // with no separator.
                    alarms.append(alarms.length() > 0 ? ", " : "").append(alramFault[i]);
                }
            }
            txtAlarm.setText(alarms.length() > 0 ? alarms.toString() : "No Alarm");
            txtSoh.setText(status.get(5) + "%");
            txtCycles.setText(status.get(6));
            // Only the exact string "1" shows ON, and any other value, null included, shows OFF;
            // calling equals on the literal means a null entry cannot throw.
            txtCharge.setText("1".equals(status.get(7)) ? "ON" : "OFF");
            txtDischarge.setText("1".equals(status.get(8)) ? "ON" : "OFF");
            txtPrecharge.setText("1".equals(status.get(9)) ? "ON" : "OFF");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same class-name key as bindListener, so this fragment's registration is the one
        // removed.
        BLEData.getInstance().unBindListener(BleHomeFragment.class.getName());
    }

}
