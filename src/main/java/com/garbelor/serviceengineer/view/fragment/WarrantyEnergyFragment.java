/*
 * Shows four cumulative energy and charge figures from the warranty part of the shared Bluetooth
 * data, with a spinner until they are present. onCreateView binds the views and registers the
 * fragment with the BLEData singleton. Saved data is replayed in onActivityCreated, later pushes
 * arrive through onDataSetChange, and onDestroyView unregisters under the same class-name key.
 */
package com.garbelor.serviceengineer.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbelor.R;
import com.garbelor.serviceengineer.interfaces.BleDataSetChangeListener;
import com.garbelor.serviceengineer.model.BLEData;
import com.garbelor.serviceengineer.model.BluetoothData;

public class WarrantyEnergyFragment extends Fragment implements BleDataSetChangeListener {

    @BindView(R.id.txt_chg_energy)
    TextView txtChgEnergy;
    @BindView(R.id.txt_discharge)
    TextView txtDischarge;
    @BindView(R.id.txt_battery_charge_ah)
    TextView txtBatteryChargeAh;
    @BindView(R.id.txt_battery_discharge_ah)
    TextView txtBatteryDischargeAh;
    @BindView(R.id.progress)
    ProgressBar progress;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views from onCreateView are bound by now, so replaying the stored data updates them
        // at once. If nothing is stored, the spinner stays until a push arrives.
        if (BLEData.getInstance().getBluetoothDataSave() != null) {
            onDataSetChange(BLEData.getInstance().getBluetoothDataSave());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_warranty_cumm_energy, container, false);
        ButterKnife.bind(this, view);
        BLEData.getInstance().bindListener(WarrantyEnergyFragment.class.getName(), this);
        progress.setVisibility(View.VISIBLE);
        return view;

    }

    @Override
    public void onDataSetChange(BluetoothData bluetoothData) {
        // Entry 13 alone decides whether anything is shown. Entries 11, 12 and 14 are shown as
        // they are, and a null one leaves its TextView empty.
        if (bluetoothData.getWarranty().get(13) != null) {
            progress.setVisibility(View.GONE);
            // Values are shown as raw strings with no unit appended. For example, entries 11 to 14
            // of "120", "95", "40" and "38" appear in the charge energy, discharge, charge Ah and
            // discharge Ah views, in that order.
            String chgEnergy = bluetoothData.getWarranty().get(11);
            String discharge = bluetoothData.getWarranty().get(12);
            String batteryChargeAh = bluetoothData.getWarranty().get(13);
            String batteryDischargeAh = bluetoothData.getWarranty().get(14);


            txtChgEnergy.setText(chgEnergy);
            txtDischarge.setText(discharge);
            txtBatteryChargeAh.setText(batteryChargeAh);
            txtBatteryDischargeAh.setText(batteryDischargeAh);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The key matches the one passed to bindListener, and the removal depends on that match.
        BLEData.getInstance().unBindListener(WarrantyEnergyFragment.class.getName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
