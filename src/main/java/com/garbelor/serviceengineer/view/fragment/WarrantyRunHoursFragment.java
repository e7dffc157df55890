/*
 * Shows the charge and discharge run hours from the warranty part of the shared Bluetooth data,
 * with a spinner until they arrive. onCreateView binds the views and registers the fragment with
 * the BLEData singleton. Stored data is replayed in onActivityCreated, later data comes through
 * onDataSetChange, and onDestroyView removes the registration with the same class-name key.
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

public class WarrantyRunHoursFragment extends Fragment implements BleDataSetChangeListener {

    @BindView(R.id.txt_chg_run_hrs)
    TextView txtChgRunHrs;
    @BindView(R.id.txt_dis_run_hrs)
    TextView txtDisRunHrs;
    @BindView(R.id.progress)
    ProgressBar progress;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist when the saved data is replayed. With
        // nothing saved, the spinner keeps showing.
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
        View view = inflater.inflate(R.layout.fragment_warranty_run_hrs, container, false);
        ButterKnife.bind(this, view);
        BLEData.getInstance().bindListener(WarrantyRunHoursFragment.class.getName(), this);
        progress.setVisibility(View.VISIBLE);
        return view;

    }

    @Override
    public void onDataSetChange(BluetoothData bluetoothData) {
        // Entry 15 gates the update, but entry 16 may still be null, which leaves its TextView
        // empty.
        if (bluetoothData.getWarranty().get(15) != null) {
            progress.setVisibility(View.GONE);
            // For example, warranty entries 15 and 16 of "310" and "275" show as "310" and "275"
            // in the charge and discharge views, with no unit added. While entry 15 is null,
            // nothing changes.
            String chgRunHrs = bluetoothData.getWarranty().get(15);
            String disRunHrs = bluetoothData.getWarranty().get(16);


            txtChgRunHrs.setText(chgRunHrs);
            txtDisRunHrs.setText(disRunHrs);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must use the same key as bindListener for the registration to be removed.
        BLEData.getInstance().unBindListener(WarrantyRunHoursFragment.class.getName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
