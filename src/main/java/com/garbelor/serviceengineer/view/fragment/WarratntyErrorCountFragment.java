/*
 * Shows twelve warranty error counters from the shared BLE data in labels, with a spinner until
 * the first usable data set arrives. onCreateView binds the views and registers with the BLEData
 * singleton under the class name. onActivityCreated replays any data BLEData already holds,
 * onDataSetChange copies selected warranty entries into the labels, and onDestroyView unregisters
 * with the same key. Labels must be bound before onDataSetChange runs, and the lifecycle order
 * ensures this for the replay.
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

public class WarratntyErrorCountFragment extends Fragment implements BleDataSetChangeListener{


    /**
     * Labels for the error counters; onDataSetChange picks the warranty entry for each one, and
     * the order is not the field order.
     */
    @BindView(R.id.txt_over_volt_ec)
    TextView txtOverVoltEc;


    @BindView(R.id.txt_under_volt_ec)
    TextView txtUnderVoltEc;

    @BindView(R.id.txt_over_curr_ec_chg)
    TextView txtOverCurrEcChg;

    @BindView(R.id.txt_over_curr_ec_dis)
    TextView txtOverCurrEcDis;

    @BindView(R.id.txt_over_temp_ec_chg)
    TextView txtOverTempEcChg;

    @BindView(R.id.txt_under_temp_ec_chg)
    TextView txtUnderTempEcChg;

    @BindView(R.id.txt_under_temp_ec_dis)
    TextView txtUnderTempEcDis;
    
    @BindView(R.id.txt_over_temp_ec_dis)
    TextView txtOverTempEcDis;

    @BindView(R.id.txt_cell_dividation_ec)
    TextView txtCellDividationEc;

    @BindView(R.id.txt_low_soc_oc)
    TextView txtLowSocOc;

    @BindView(R.id.txt_fet_over_temp_ec)
    TextView txtFetOverTempEc;

    @BindView(R.id.txt_rev_pol_ec)
    TextView txtRevPolEc;


    /**
     * Shown from view creation until an update arrives with warranty entry 0 present.
     */
    @BindView(R.id.progress)
    ProgressBar progress;

    public WarratntyErrorCountFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_warranty_error, container, false);
        ButterKnife.bind(this, view);


        // Registers for BLE data changes; onDestroyView must unbind with this same class-name key.
        BLEData.getInstance().bindListener(WarratntyErrorCountFragment.class.getName(), this);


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

        // Runs after onCreateView, so the views exist; this shows data BLEData already holds
        // instead of waiting for the next change.
        if(BLEData.getInstance().getBluetoothDataSave()!=null) {
            onDataSetChange(BLEData.getInstance().getBluetoothDataSave());
        }

    }

    @Override
    public void onDataSetChange(BluetoothData bluetoothData) {

        // Entry 0 serves only as a readiness test and is never shown; if it is null, the labels
        // and the spinner stay as they are.
        if(bluetoothData.getWarranty().get(0)!=null) {

            progress.setVisibility(View.GONE);


            // The mapping is not sequential: txtOverVoltEc reads 2, txtUnderVoltEc 1,
            // txtUnderTempEcDis 3, txtOverTempEcDis 4, txtUnderTempEcChg 5, txtOverTempEcChg 6,
            // txtOverCurrEcChg 7, txtOverCurrEcDis 8, txtLowSocOc 9, txtCellDividationEc 10,
            // txtFetOverTempEc 17 and txtRevPolEc 18. Entries 11 to 16 are not read here.
            String ov_ec = bluetoothData.getWarranty().get(2);
            String uv_ec = bluetoothData.getWarranty().get(1);
            String oc_ec_chg = bluetoothData.getWarranty().get(7);
            String oc_ec_dis = bluetoothData.getWarranty().get(8);
            String ot_ec_chg = bluetoothData.getWarranty().get(6);
            String ot_ec_dis = bluetoothData.getWarranty().get(4);
            String ut_ec_chg = bluetoothData.getWarranty().get(5);
            String ut_ec_dis = bluetoothData.getWarranty().get(3);
            String lsoc_oc = bluetoothData.getWarranty().get(9);
            String cd_ec = bluetoothData.getWarranty().get(10);
            String fot_oc = bluetoothData.getWarranty().get(17);
            String rp_ec = bluetoothData.getWarranty().get(18);


            txtOverVoltEc.setText(ov_ec);
            txtUnderVoltEc.setText(uv_ec);
            txtOverCurrEcChg.setText(oc_ec_chg);
            txtOverCurrEcDis.setText(oc_ec_dis);
            txtOverTempEcChg.setText(ot_ec_chg);
            txtOverTempEcDis.setText(ot_ec_dis);
            txtUnderTempEcChg.setText(ut_ec_chg);
            txtUnderTempEcDis.setText(ut_ec_dis);
            txtFetOverTempEc.setText(fot_oc);
            txtRevPolEc.setText(rp_ec);
            txtCellDividationEc.setText(cd_ec);
            txtLowSocOc.setText(lsoc_oc);

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Uses the registration key, so no further changes reach views that are being destroyed.
        BLEData.getInstance().unBindListener(WarratntyErrorCountFragment.class.getName());
    }
}
