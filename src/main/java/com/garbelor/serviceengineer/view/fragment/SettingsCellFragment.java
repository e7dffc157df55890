/*
 * Shows the cell-level voltage settings of the connected battery as read-only text. Each value
 * comes from a fixed slot of BluetoothData.getConfig() and gets the suffix mV. The fragment passes
 * itself to the BLEData singleton as a listener when its view is inflated, and withdraws under its
 * class name in onDestroyView. onActivityCreated replays any BluetoothData that BLEData already
 * holds, so the screen can fill before the next update. The progress bar stays visible until a
 * call finds slot 0 filled.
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

public class SettingsCellFragment extends Fragment implements BleDataSetChangeListener {

    /**
     * The view fields are package-visible so SettingsCellFragment_ViewBinding can assign and clear
     * them. They stay null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.txt_cellover_volt)
    TextView txtCelloverVolt;
    @BindView(R.id.txt_cellover_war)
    TextView txtCelloverWar;
    @BindView(R.id.txt_cellunder_volt)
    TextView txtCellunderVolt;
    @BindView(R.id.txt_cellunder_war)
    TextView txtCellunderWar;
    @BindView(R.id.txt_cell_over_deviation_limit)
    TextView txtCelloverDeviationLimit;
    @BindView(R.id.txt_cell_over_deviation_recovery)
    TextView txtCelloverDeviationRecovery;
    @BindView(R.id.txt_cell_blanc)
    TextView txtCellBlanc;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.txt_cell_blanc_start)
    TextView txtCellBlancStart;

    public SettingsCellFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_cell, container, false);
        // Must run before the listener is bound and before progress is touched, because the fields
        // are null until it returns.
        ButterKnife.bind(this, view);
        // The key is the class name, so the unBindListener call in onDestroyView must pass the
        // same string. A second instance of this class would use the same key.
        BLEData.getInstance().bindListener(SettingsCellFragment.class.getName(), this);
        // Stays shown until onDataSetChange receives a config with slot 0 set.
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
            // later refreshes render the same way. If nothing is stored yet, the progress bar
            // stays up until a listener call arrives.
            onDataSetChange(BLEData.getInstance().getBluetoothDataSave());
        }

    }

    @Override
    public void onDataSetChange(BluetoothData ble) {
        // Slot 0 is the only gate. Once it is non-null, all eight slots from 0 to 7 are read and
        // shown as-is, so a null in another slot appears as "nullmV".
        if (ble.getConfig().get(0) != null) {
            progress.setVisibility(View.GONE);

            // Slot order differs from display order. Slots 0 and 1 feed the under-voltage value
            // and warning, and 2 and 3 the over-voltage ones. Slots 4 and 5 feed the deviation
            // limit and recovery, and 6 and 7 the two blanc values.
            String celloverVolt = ble.getConfig().get(2);
            String cellunderVolt = ble.getConfig().get(0);
            String celloverWar = ble.getConfig().get(3);
            String cellunderWar = ble.getConfig().get(1);
            String cellblanc = ble.getConfig().get(6);
            String cellblancStart = ble.getConfig().get(7);
            String celloverDeviationLimit = ble.getConfig().get(4);
            String celloverDeviationRecovery = ble.getConfig().get(5);

            // Nothing is parsed or scaled, so a slot holding "2800" shows as "2800mV".
            txtCellunderVolt.setText(cellunderVolt + "mV");
            txtCelloverVolt.setText(celloverVolt + "mV");
            txtCellunderWar.setText(cellunderWar + "mV");
            txtCelloverWar.setText(celloverWar + "mV");
            txtCellBlanc.setText(cellblanc + "mV");
            txtCellBlancStart.setText(cellblancStart + "mV");
            txtCelloverDeviationLimit.setText(celloverDeviationLimit + "mV");
            txtCelloverDeviationRecovery.setText(celloverDeviationRecovery + "mV");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Withdraws the registration made in onCreateView, using the same class-name key. This is
        // done here because the bound text views belong to the view tree being destroyed.
        BLEData.getInstance().unBindListener(SettingsCellFragment.class.getName());
    }

}
