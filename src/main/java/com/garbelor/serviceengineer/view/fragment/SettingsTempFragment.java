/*
 * Shows nine temperature settings read from the shared Bluetooth data store, each as a value in
 * degrees Celsius, with a spinner until they arrive. onCreateView binds the views and registers
 * the fragment with the BLEData singleton. Once the activity is created, the fragment replays any
 * data already saved there, and later pushes arrive through onDataSetChange. onDestroyView removes
 * the registration under the same class-name key used to add it, so updates stop reaching views
 * that are gone.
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

public class SettingsTempFragment extends Fragment implements BleDataSetChangeListener {

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.txt_chargeover_temp)
    TextView txtChargeoverTemp;
    @BindView(R.id.txt_chargeover_war)
    TextView txtChargeoverWar;
    @BindView(R.id.txt_dis_temp_prot)
    TextView txtDisTempProt;
    @BindView(R.id.txt_dis_temp_war)
    TextView txtDisTempWar;
    @BindView(R.id.txt_chg_under_prot)
    TextView txtChgUnderProt;
    @BindView(R.id.txt_chg_under_war)
    TextView txtChgUnderWar;
    @BindView(R.id.txt_dis_under_prot)
    TextView txtDisUnderProt;
    @BindView(R.id.txt_dis_under_war)
    TextView txtDisUnderWar;
    @BindView(R.id.txt_fet_over_temp_limit)
    TextView txtfetOverTempLimit;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView in the fragment lifecycle, so the text views are already bound
        // when stored data is replayed. Without this step the screen would keep its spinner until
        // the next push.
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
        View view = inflater.inflate(R.layout.fragment_settings_temp, container, false);
        ButterKnife.bind(this, view);
        // Registration happens right after binding, so the views are in place when a callback
        // runs. The key must match the one used in onDestroyView.
        BLEData.getInstance().bindListener(SettingsTempFragment.class.getName(), this);
        // The spinner stays visible until data with a non-null config entry 22 arrives.
        progress.setVisibility(View.VISIBLE);
        return view;

    }

    @Override
    public void onDataSetChange(BluetoothData bluetoothData) {

        // Entry 22, the first of the values shown (22 to 30), decides whether anything is shown.
        // A null among the others is shown as "null°C".
        if (bluetoothData.getConfig().get(22) != null) {
            progress.setVisibility(View.GONE);
            // The entries are read in index order: 22 and 23 go to txtChgUnderProt and
            // txtChgUnderWar, 24 and 25 to the chargeover pair, 26 and 27 to the discharge-under
            // pair, 28 and 29 to the discharge-temp pair, and 30 to txtfetOverTempLimit. For
            // example, an entry 24 of "45" is shown as "45°C" in txtChargeoverTemp.
            String chgUnderProt = bluetoothData.getConfig().get(22);
            String chgUnderWar = bluetoothData.getConfig().get(23);
            String chargeoverTemp = bluetoothData.getConfig().get(24);
            String chargeoverWar = bluetoothData.getConfig().get(25);
            String disUnderProt = bluetoothData.getConfig().get(26);
            String disUnderWar = bluetoothData.getConfig().get(27);
            String disTempProt = bluetoothData.getConfig().get(28);
            String disTempWar = bluetoothData.getConfig().get(29);
            String fetOverTempLimit = bluetoothData.getConfig().get(30);

            txtChargeoverTemp.setText(chargeoverTemp + "°C");
            txtChargeoverWar.setText(chargeoverWar + "°C");
            txtChgUnderProt.setText(chgUnderProt + "°C");
            txtChgUnderWar.setText(chgUnderWar + "°C");
            txtDisTempProt.setText(disTempProt + "°C");
            txtDisTempWar.setText(disTempWar + "°C");
            txtDisUnderProt.setText(disUnderProt + "°C");
            txtDisUnderWar.setText(disUnderWar + "°C");
            txtfetOverTempLimit.setText(fetOverTempLimit + "°C");

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passes the same key as bindListener in onCreateView. The two must stay equal for the
        // removal to match the registration.
        BLEData.getInstance().unBindListener(SettingsTempFragment.class.getName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
