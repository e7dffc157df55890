/*
 * Keeps a grid of cell voltages and four summary texts in step with the shared BLEData holder. The
 * listener is registered in onCreateView, fed the saved data once in onActivityCreated and removed
 * in onDestroyView. Each onDataSetChange clears voltageList and refills it from the data list. In
 * the same pass it sums the voltages and tracks the extremes, then tells the adapter and writes
 * the totals.
 */
package com.garbelor.serviceengineer.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbelor.R;
import com.garbelor.serviceengineer.interfaces.BleDataSetChangeListener;
import com.garbelor.serviceengineer.model.BLEData;
import com.garbelor.serviceengineer.model.BluetoothData;
import com.garbelor.serviceengineer.model.VoltageListItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the cell voltages from the data list of the shared BLE data, one grid cell per cell, and
 * the pack voltage (their sum), the highest, the lowest and their difference, all in mV. The data
 * list holds the cell count, then that many cell voltages (mV), then the temperature sensor count
 * and that many temperatures (see ParameterTempFragment).
 */
public class ParameterVoltageFragment extends Fragment implements BleDataSetChangeListener {

    @BindView(R.id.rv_voltage)
    GridView rvVoltage;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.txt_packvolt)
    TextView txtPackvolt;
    @BindView(R.id.txt_max_volt)
    TextView txtMaxVolt;
    @BindView(R.id.txt_min_volt)
    TextView txtMinVolt;
    @BindView(R.id.txt_diff_volt)
    TextView txtDiffVolt;

    /**
     * The adapter is built over this very list, so it is only cleared and refilled, never
     * replaced.
     */
    private List<VoltageListItems> voltageList = new ArrayList<>();
    private ArrayAdapter<VoltageListItems> voltageAdapter;

    public ParameterVoltageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parameter_voltage, container, false);
        ButterKnife.bind(this, view);
        voltageAdapter = new ArrayAdapter<VoltageListItems>(getContext(), android.R.layout.simple_list_item_1, voltageList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = (TextView) super.getView(position, convertView, parent);
                VoltageListItems item = getItem(position);
                // Example: index "3" with voltage "3720" shows "3: 3720mV".
                cell.setText(item.getIndexNumber() + ": " + item.getVoltage() + "mV");
                return cell;
            }
        };
        rvVoltage.setAdapter(voltageAdapter);
        // Registered under the class name, the key onDestroyView unbinds with.
        BLEData.getInstance().bindListener(ParameterVoltageFragment.class.getName(), this);
        // The spinner stays until data with a data list arrives.
        progressBar.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Fills the views at once from the last saved data, if any.
        if (BLEData.getInstance().getBluetoothDataSave() != null) {
            onDataSetChange(BLEData.getInstance().getBluetoothDataSave());
        }
    }

    @Override
    public void onDataSetChange(BluetoothData bluetoothData) {
        List<String> data = bluetoothData.getData();
        // Hidden until the pack has answered "BMS=01~" with as many voltages as it counts cells.
        if (data != null && !data.isEmpty() && data.size() > Integer.parseInt(data.get(0))) {
            // Reached only when data.size() exceeds the count in data.get(0), so data.get(1) to
            // data.get(cellCount) below are in range. A non-numeric count throws
            // NumberFormatException before this.
            progressBar.setVisibility(View.GONE);

            int cellCount = Integer.parseInt(data.get(0));
            int packVolt = 0;
            // Sentinels, so that the first cell read replaces both the maximum and the minimum.
            int maxVolt = Integer.MIN_VALUE;
            int minVolt = Integer.MAX_VALUE;
            voltageList.clear();
            // Example: cells "3700", "3650", "3720" give pack 11070, max 3720, min 3650 and diff
            // 70.
            for (int i = 1; i <= cellCount; i++) {
                String voltage = data.get(i);
                VoltageListItems item = new VoltageListItems();
                item.setIndexNumber(String.valueOf(i));
                item.setVoltage(voltage);
                voltageList.add(item);

                // The grid keeps the string as received; only the totals use its int value, and a
                // non-numeric value throws here.
                int volt = Integer.parseInt(voltage);
                packVolt += volt;
                maxVolt = Math.max(maxVolt, volt);
                minVolt = Math.min(minVolt, volt);
            }
            voltageAdapter.notifyDataSetChanged();

            // With a count of zero or less the loop runs no times and the sentinels stay, so the
            // four texts keep their previous values instead.
            if (cellCount > 0) {
                txtPackvolt.setText(packVolt + "mV");
                txtMaxVolt.setText(maxVolt + "mV");
                txtMinVolt.setText(minVolt + "mV");
                txtDiffVolt.setText((maxVolt - minVolt) + "mV");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Same key as in onCreateView.
        BLEData.getInstance().unBindListener(ParameterVoltageFragment.class.getName());
    }
}
