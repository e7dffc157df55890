/*
 * Shows nine warranty temperature-bin values from the shared BLE data in labels, and hides a
 * spinner once they arrive. onCreateView binds the labels and registers with the BLEData singleton
 * under the class name. onActivityCreated replays any data BLEData already holds, later changes
 * arrive through onDataSetChange, and onDestroyView unregisters with the same key. The bound view
 * fields are the only state, and they must be filled before any data is applied.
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

public class WarrantyTempBinFragment extends Fragment implements BleDataSetChangeListener {

    /**
     * Nine labels, one per bin, filled in this order from warranty entries 19 through 27.
     */
    @BindView(R.id.txt_less_10)
    TextView txtLess10;
    @BindView(R.id.txt_less_19)
    TextView txtLess19;
    @BindView(R.id.txt_less_29)
    TextView txtLess29;
    @BindView(R.id.txt_less_39)
    TextView txtLess39;
    @BindView(R.id.txt_less_49)
    TextView txtLess49;
    @BindView(R.id.txt_less_59)
    TextView txtLess59;
    @BindView(R.id.txt_less_69)
    TextView txtLess69;
    @BindView(R.id.txt_less_79)
    TextView txtLess79;
    @BindView(R.id.txt_grater_80)
    TextView txtGrater80;
    /**
     * Visible from view creation until a data set arrives with warranty entry 19 present.
     */
    @BindView(R.id.progress)
    ProgressBar progress;

    public WarrantyTempBinFragment() {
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
        View view= inflater.inflate(R.layout.fragment_warranty_temp_bin, container, false);
        ButterKnife.bind(this, view);


        // Registers this fragment for BLE data changes; onDestroyView must pass this same
        // class-name key to unBindListener.
        BLEData.getInstance().bindListener(WarrantyTempBinFragment.class.getName(), this);


        progress.setVisibility(View.VISIBLE);

        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the labels are already bound; this shows data BLEData
        // already holds instead of waiting for the next change.
        if(BLEData.getInstance().getBluetoothDataSave()!=null) {
            onDataSetChange(BLEData.getInstance().getBluetoothDataSave());
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDataSetChange(BluetoothData bluetoothData) {
        // Entry 19 is the readiness test for the whole bin set; if it is null, nothing changes and
        // the spinner stays visible. Entries 20 to 27 are not checked individually.
        if(bluetoothData.getWarranty().get(19)!=null) {

            progress.setVisibility(View.GONE);



            // Warranty positions map to bins in sequence: entry 19 goes to the first label, 20 to
            // the second, and so on up to 27 for the last.
            String less_10 = bluetoothData.getWarranty().get(19);
            String less_19 = bluetoothData.getWarranty().get(20);
            String less_29 = bluetoothData.getWarranty().get(21);
            String less_39 = bluetoothData.getWarranty().get(22);
            String less_49 = bluetoothData.getWarranty().get(23);
            String less_59 = bluetoothData.getWarranty().get(24);
            String less_69 = bluetoothData.getWarranty().get(25);
            String less_79 = bluetoothData.getWarranty().get(26);
            String grater_80 = bluetoothData.getWarranty().get(27);


            txtLess10.setText(less_10);
            txtLess19.setText(less_19);
            txtLess29.setText(less_29);
            txtLess39.setText(less_39);
            txtLess49.setText(less_49);
            txtLess59.setText(less_59);
            txtLess69.setText(less_69);
            txtLess79.setText(less_79);
            txtGrater80.setText(grater_80);



        }    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Uses the registration key, so changes stop reaching a fragment whose view is gone.
        BLEData.getInstance().unBindListener(WarrantyTempBinFragment.class.getName());
    }
}
