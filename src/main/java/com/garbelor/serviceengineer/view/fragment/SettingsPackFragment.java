/*
 * Shows the pack-level limits of the connected battery, read from BluetoothData.getConfig(), in
 * text views with unit suffixes. Voltages get mV, currents ma, capacity AH and txtLowSocLimit %,
 * while txtEol shows its slot unchanged. It follows the same lifecycle as the other settings tabs.
 * It passes itself to the BLEData singleton under its class name in onCreateView, replays any
 * stored data in onActivityCreated, takes updates through onDataSetChange, and withdraws in
 * onDestroyView. The progress bar stays up until data arrives with slot 14 set.
 */
package com.garbelor.serviceengineer.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbelor.R;
import com.garbelor.serviceengineer.interfaces.BleDataSetChangeListener;
import com.garbelor.serviceengineer.model.BLEData;
import com.garbelor.serviceengineer.model.BluetoothData;

public class SettingsPackFragment extends Fragment implements BleDataSetChangeListener {


    /**
     * The view fields are package-visible for ButterKnife binding. They are null until
     * ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.txt_pack_over_volt_prot)
    TextView txtPackOverVoltProt;
    @BindView(R.id.txt_pack_under_volt_prot)
    TextView txtPackUnderVoltProt;
    @BindView(R.id.txt_pack_over_volt_war)
    TextView txtPackOverVoltWar;
    @BindView(R.id.txt_pack_under_volt_war)
    TextView txtPackUnderVoltWar;
    @BindView(R.id.txt_cv_voltage)
    TextView txtCvVoltage;
    @BindView(R.id.txt_charge_complete_current_limit)
    TextView txtChargeCompleteCurrentLimit;
    @BindView(R.id.txt_eol)
    TextView txtEol;
    @BindView(R.id.txt_charge_over_current_limit)
    TextView txtChargeOverCurrentLimit;
    @BindView(R.id.txt_charge_over_current_recovery)
    TextView txtChargeOverCurrentRecovery;
    @BindView(R.id.txt_discharge_over_current_limit)
    TextView txtDischargeOverCurrentLimit;
    @BindView(R.id.txt_discharge_over_current_recovery)
    TextView txtDischargeOverCurrentRecovery;
    @BindView(R.id.txt_rated_battery_capacity)
    TextView txtRatedBatteryCapacity;
    @BindView(R.id.txt_low_soc_limit)
    TextView txtLowSocLimit;
    @BindView(R.id.progress)
    ProgressBar progress;

    public SettingsPackFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_pack, container, false);
        ButterKnife.bind(this, view);
        // Bound after ButterKnife.bind has filled the fields. The class-name key must match the
        // unBindListener call in onDestroyView.
        BLEData.getInstance().bindListener(SettingsPackFragment.class.getName(), this);
        // Stays visible until onDataSetChange sees slot 14 filled.
        progress.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // After all fragment UI has been created then bluetooth data set
        if (BLEData.getInstance().getBluetoothDataSave() != null) {
            // Stored data goes through the same method as live updates, so the first fill and
            // later refreshes render the same way.
            onDataSetChange(BLEData.getInstance().getBluetoothDataSave());
        }

    }

    @Override
    public void onDataSetChange(BluetoothData ble) {
        // Slot 14 is the gate. Once it is set, slots 8, 9, 10, 13 to 21 and 40 are all read and
        // shown as-is, so a null in another slot appears as text like "nullmV".
        if (ble.getConfig().get(14) != null) {
            progress.setVisibility(View.GONE);
            // Slots are not read in display order. Slots 14 and 15 feed the pack under-voltage
            // protection and warning, and 16 and 17 the over-voltage ones. Slots 18 to 21 feed the
            // charge and discharge current limits and recoveries, and slots 8, 9, 10, 13 and 40
            // the remaining values.
            String packOverVoltProt = ble.getConfig().get(16);
            String packUnderVoltProt = ble.getConfig().get(14);
            String packOverVoltWar = ble.getConfig().get(17);
            String packUnderVoltWar = ble.getConfig().get(15);
            String cvVoltage = ble.getConfig().get(8);
            String chargeCompleteCurrentLimit = ble.getConfig().get(9);
            String eol = ble.getConfig().get(40);
            String chargeOverCurrentLimit = ble.getConfig().get(18);
            String chargeOverCurrentRecovery = ble.getConfig().get(19);
            String dischargeOverCurrentLimit = ble.getConfig().get(20);
            String dischargeOverCurrentRecovery = ble.getConfig().get(21);
            String ratedBatteryCapacity = ble.getConfig().get(10);
            String lowSocLimit = ble.getConfig().get(13);

            // Values pass through unparsed, so a slot holding "58400" shows as "58400mV".
            txtPackOverVoltProt.setText(packOverVoltProt + "mV");
            txtPackUnderVoltProt.setText(packUnderVoltProt + "mV");
            txtPackOverVoltWar.setText(packOverVoltWar + "mV");
            txtPackUnderVoltWar.setText(packUnderVoltWar + "mV");
            txtCvVoltage.setText(cvVoltage + "mV");
            // Currents carry the suffix "ma", so "500" shows as "500ma".
            txtChargeCompleteCurrentLimit.setText(chargeCompleteCurrentLimit + "ma");
            // The only value in this method shown without a unit suffix.
            txtEol.setText(eol);
            txtChargeOverCurrentLimit.setText(chargeOverCurrentLimit + "ma");
            txtChargeOverCurrentRecovery.setText(chargeOverCurrentRecovery + "ma");
            txtDischargeOverCurrentLimit.setText(dischargeOverCurrentLimit + "ma");
            txtDischargeOverCurrentRecovery.setText(dischargeOverCurrentRecovery + "ma");
            // A slot holding "100" shows as "100AH". The low SoC limit on the next line gets "%"
            // instead.
            txtRatedBatteryCapacity.setText(ratedBatteryCapacity + "AH");
            txtLowSocLimit.setText(lowSocLimit + "%");

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Withdraws the registration made in onCreateView under the same key. The text fields
        // point into the view tree that is being destroyed.
        BLEData.getInstance().unBindListener(SettingsPackFragment.class.getName());
    }
}
