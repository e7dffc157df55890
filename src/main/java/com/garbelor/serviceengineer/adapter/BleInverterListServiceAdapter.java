/*
 * RecyclerView adapter over the BattaryListItems of the BLE scan. Rows use battary_list_item, and
 * ButterKnife binds them in the holder. Binding writes the nick name and product number and sets a
 * click listener that opens ServiceDashboardActivity with the product extras. It matches the
 * battery and GarbeLor adapters except for the "type" value "ble".
 */
package com.garbelor.serviceengineer.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbelor.R;
import com.garbelor.serviceengineer.model.BattaryListItems;
import com.garbelor.serviceengineer.view.ServiceDashboardActivity;

import java.util.List;

/**
 * Lists the BMS battery packs found by the Bluetooth LE scan, one row per item. Tapping a row
 * opens ServiceDashboardActivity for that product.
 */
public class BleInverterListServiceAdapter extends RecyclerView.Adapter<BleInverterListServiceAdapter.MyViewHolder> {

    /**
     * Used only to start the dashboard from a row click.
     */
    Context context;
    private List<BattaryListItems> batteryList;
    private static final String TAG = "BleInverterListServiceAdapter";

    /**
     * Inner class, so each holder refers to its adapter. The generated binder fills both fields
     * from the row view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_productname)
        TextView txtProductname;

        @BindView(R.id.txt_serialnumber)
        TextView txtSerialnumber;

        public MyViewHolder(View view) {
            super(view);
            // Both TextViews are set after this line, or the binder has thrown because of a
            // missing or mistyped view.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The list is kept by reference. Later changes to it reach the screen only after a notify
     * call. The context starts the dashboard, so a non-Activity context would need
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public BleInverterListServiceAdapter(List<BattaryListItems> batteryList, Context context) {
        this.batteryList = batteryList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row. The parent only resolves
        // the layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.battary_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The item is final so the click listener captures this row. The listener is replaced on
        // every bind, so a recycled view never opens a previous row's product.
        final BattaryListItems data = batteryList.get(position);
        Log.e(TAG, "position" + position);
        holder.txtProductname.setText(data.getProduct_nick_name());
        // The product number is what the user sees as the serial line.
        holder.txtSerialnumber.setText(data.getProduct_no());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra keys must match the ones the dashboard reads. "ble" marks the device
                // kind.
                Intent intent = new Intent(context, ServiceDashboardActivity.class);
                // The dashboard passes prodNo to BluetoothLeService.connect as the MAC address, so
                // it must be one for rows of this list.
                intent.putExtra("prodNo", data.getProduct_no());
                intent.putExtra("prodName", data.getProduct_nick_name());
                // Passed on although the row does not display it.
                intent.putExtra("prodType", data.getProduct_type());
                intent.putExtra("type", "ble");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; the adapter never replaces it.
        return batteryList.size();
    }
}
