/*
 * Keeps a grid of temperature readings in step with the shared BLEData holder. onCreateView binds
 * the views, builds the adapter over tempList and registers the fragment as a listener.
 * onActivityCreated replays the last saved data. Each onDataSetChange then rebuilds tempList in
 * place and tells the adapter. onDestroyView removes the listener, so updates reach the fragment
 * only while its views exist.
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
import com.garbelor.serviceengineer.model.TempListItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the temperature sensors' readings (°C) from the data list of the shared BLE data, one grid
 * cell per sensor. They follow the cell voltages: data[0] is the cell count N, data[N + 1] the
 * sensor count, then the temperatures.
 */
public class ParameterTempFragment extends Fragment implements BleDataSetChangeListener {

    @BindView(R.id.rv_temp)
    GridView rvTemp;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    /**
     * The adapter is built over this very list, so it is only cleared and refilled, never
     * replaced; a new list object would leave the grid showing the old one.
     */
    private List<TempListItems> tempList = new ArrayList<>();
    private ArrayAdapter<TempListItems> tempAdapter;

    public ParameterTempFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_parameter_temp, container, false);
        ButterKnife.bind(this, view);
        tempAdapter = new ArrayAdapter<TempListItems>(getContext(), android.R.layout.simple_list_item_1, tempList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The cast holds because the root of simple_list_item_1 is a TextView, which the
                // parent adapter reuses or inflates.
                TextView cell = (TextView) super.getView(position, convertView, parent);
                TempListItems item = getItem(position);
                // Example: index "2" with temp "26" shows "2: 26°C"; the reading is shown as the
                // string received, not parsed.
                cell.setText(item.getIndexNumber() + ": " + item.getTemp() + "°C");
                return cell;
            }
        };
        rvTemp.setAdapter(tempAdapter);
        // Registered under the class name, the key onDestroyView unbinds with.
        BLEData.getInstance().bindListener(ParameterTempFragment.class.getName(), this);
        // The spinner stays until data with a data list arrives.
        progressBar.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Fills the views at once from the last saved data, if any.
        if (BLEData.getInstance().getBluetoothDataSave() != null) {
            // onActivityCreated runs after onCreateView, so the bound views and the adapter
            // already exist when the saved data is replayed.
            onDataSetChange(BLEData.getInstance().getBluetoothDataSave());
        }
    }

    @Override
    public void onDataSetChange(BluetoothData bluetoothData) {
        List<String> data = bluetoothData.getData();
        // Hidden until the pack has answered "BMS=01~" with the sensor count and that many
        // temperatures after the cell voltages.
        int sensorCountIndex = data == null || data.isEmpty() ? 0 : Integer.parseInt(data.get(0)) + 1;
        // Example: data ["2","3700","3710","2","25","26"] gives sensorCountIndex 3; size 6 is
        // above 3 and above 3 + 2, so both readings exist. A missing list, or a cell count of -1
        // or less, gives an index of 0 or below and skips the update. The size test before the
        // last one keeps data.get(sensorCountIndex) in range. A non-numeric count throws
        // NumberFormatException out of this method.
        if (sensorCountIndex > 0 && data.size() > sensorCountIndex
                && data.size() > sensorCountIndex + Integer.parseInt(data.get(sensorCountIndex))) {
            progressBar.setVisibility(View.GONE);

            // A negative sensor count passes the check above, and the loop then adds nothing,
            // leaving an empty grid.
            int sensorCount = Integer.parseInt(data.get(sensorCountIndex));
            // Cleared first so that readings from an earlier, longer update do not remain.
            tempList.clear();
            for (int i = 1; i <= sensorCount; i++) {
                TempListItems item = new TempListItems();
                item.setIndexNumber(String.valueOf(i));
                item.setTemp(data.get(sensorCountIndex + i));
                tempList.add(item);
            }
            // Needed because the list was changed behind the adapter's back.
            tempAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Same key as in onCreateView.
        BLEData.getInstance().unBindListener(ParameterTempFragment.class.getName());
    }
}
