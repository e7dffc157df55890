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
import com.garbelor.serviceengineer.model.BluetoothData;
import com.garbelor.serviceengineer.view.fragment.BaseFragment;

public class BleHomeFragment extends BaseFragment {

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
    BluetoothData bluetoothData;
    /**
     * Labels are looked up by position, with thirteen entries at indices 0 to 12. Reordering or
     * inserting an entry changes which text a given index returns.
     */
    private String[] alramFault = new String[]{"Cell Under Voltage Protection", "Cell Over Voltage Protection", "Pack Under Voltage Protection", "Pack Over Voltage Protection",
            "Charge Under Temp Protection", "Charge Over Temp Protection", "Discharge Under Temp Protection", "Discharge Over Temp Protection",
            "Cell Over Deviation Protection", "Battery Low SOC Warning", "Fet Failure", "Temperature Sensor Fault", "Short Circuit Protection"};

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself. Passing
        // true would add it to the container a second time.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // This must run before the lines below, because the bound fields are null until then.
        ButterKnife.bind(this, view);
        progressBar.setVisibility(View.GONE);
        // The sections are cleared first so that only the four made next remain on the gauge.
        speedView.getSections().clear();
        speedView.makeSections(4, getResources().getColor(R.color.color_red), Section.Style.SQUARE);
        return view;
    }

}
