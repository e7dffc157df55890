/*
 * Shows the battery's feature settings, read from slots 31 to 39 of BluetoothData.getConfig(), as
 * text. Two on/off flags appear as words, one value as a percentage, and the rest exactly as
 * given. Like the other settings tabs, it registers with the BLEData singleton under its class
 * name when the view is inflated. It replays any stored BluetoothData once the activity exists,
 * takes later data through onDataSetChange, and unregisters in onDestroyView. The progress bar
 * hides on the first data whose slot 36 is set.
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

public class SettingsFeatureFragment extends Fragment implements BleDataSetChangeListener {

    /**
     * The view fields are package-visible so SettingsFeatureFragment_ViewBinding can assign them.
     * They are null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.txt_res_fun)
    TextView txtResFun;
    @BindView(R.id.txt_res_soc)
    TextView txtResSoc;
    @BindView(R.id.txt_current_linear_factor)
    TextView txtCurrentLinearFactor;
    @BindView(R.id.txt_current_mul_factor)
    TextView txtCurrentMulFactor;
    @BindView(R.id.txt_charging_auth_feature)
    TextView txtChargingAuthFeature;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.txt_cell_connected)
    TextView txtCellConnected;
    @BindView(R.id.txt_temp_connected)
    TextView txtTempConnected;
    @BindView(R.id.txt_sleep_mode_hrs)
    TextView txtSleepModeHrs;
    @BindView(R.id.txt_sleep_mode_min)
    TextView txtSleepModeMin;

    public SettingsFeatureFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_feature, container, false);
        ButterKnife.bind(this, view);
        // Bound after ButterKnife.bind, so the fields are filled before this fragment is handed
        // out as a listener. The key string must match the one used in onDestroyView.
        BLEData.getInstance().bindListener(SettingsFeatureFragment.class.getName(), this);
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

    /**
     * @param ble BluetoothData
     */
    @Override
    public void onDataSetChange(BluetoothData ble) {
        // Slot 36 gates the whole update, even though slots 31 to 39 are all read. The same slot
        // is also the flag rendered into txtResFun below.
        if (ble.getConfig().get(36) != null) {
            progress.setVisibility(View.GONE);

            String resFun = ble.getConfig().get(36);
            String resSoc = ble.getConfig().get(37);
            String currentLinearFactor = ble.getConfig().get(33);
            String currentMulFactor = ble.getConfig().get(34);
            String chargingAuthFeature = ble.getConfig().get(35);
            String cellConnected = ble.getConfig().get(31);
            String tempConnected = ble.getConfig().get(32);
            String sleepModeHrs = ble.getConfig().get(38);
            String sleepModeMin = ble.getConfig().get(39);

            // Only the strings "0" and "1" map to Disable and Enable. Any other value, such as
            // "2", leaves whatever text the label showed before.
            if (chargingAuthFeature.equals("0")) {
                txtChargingAuthFeature.setText("Disable");
            } else if (chargingAuthFeature.equals("1")) {
                txtChargingAuthFeature.setText("Enable");
            }

            if (resFun.equals("0")) {
                txtResFun.setText("Disable");
            } else if (resFun.equals("1")) {
                txtResFun.setText("Enable");
            }

            // A slot holding "20" shows as "20%". The values below are set exactly as given, with
            // no unit.
            txtResSoc.setText(resSoc + "%");
            txtCurrentLinearFactor.setText(currentLinearFactor);
            txtCurrentMulFactor.setText(currentMulFactor);
            txtCellConnected.setText(cellConnected);
            txtTempConnected.setText(tempConnected);
            txtSleepModeHrs.setText(sleepModeHrs);
            txtSleepModeMin.setText(sleepModeMin);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same class-name key as the bindListener call in onCreateView.
        BLEData.getInstance().unBindListener(SettingsFeatureFragment.class.getName());
    }
}
