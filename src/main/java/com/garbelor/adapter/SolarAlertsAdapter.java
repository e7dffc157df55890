/*
 * Lists solar alerts, one row per AlertdataEntity, showing the alert time, name, device serial,
 * device type and an optional reason. Binding turns the alert's epoch-seconds timestamp into a
 * formatted date. Tapping a row opens AlertSolutionDetails with the alert's solution and name as
 * extras. The constructor keeps the caller's list by reference.
 */
package com.garbelor.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garbelor.R;
import com.garbelor.activity.AlertSolutionDetails;
import com.garbelor.api.AlertdataEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SolarAlertsAdapter extends RecyclerView.Adapter<SolarAlertsAdapter.ViewHolder> {

    private final Context mContext;

    Dialog dialoglog;
    ArrayList<AlertdataEntity> alertdataEntities = new ArrayList<>();



    public SolarAlertsAdapter(Context context, ArrayList<AlertdataEntity> alertdataEntities) {

        super();

        this.mContext = context;
        this.alertdataEntities = alertdataEntities;



    }

    @Override
    public int getItemCount() {
        return alertdataEntities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SolarAlertsAdapter.ViewHolder holder, int position) {
        AlertdataEntity alertdataEntity = alertdataEntities.get(position);

        // The value is in seconds since the epoch; for example, 1,700,000,000 becomes
        // 1,700,000,000,000 ms before formatting.
        long unixSeconds = alertdataEntity.getAlerttime();
        // convert seconds to milliseconds
        Date date = new Date(unixSeconds*1000L);
// format of the date
        SimpleDateFormat jdf = new SimpleDateFormat("dd MMM yyy HH:mm");
        // Formatting uses the device's default time zone and locale, and the three-letter year
        // pattern still prints the year with all its digits.
        String java_date = jdf.format(date);
        holder.txtAlertTime.setText(java_date);
        holder.txtAlertName.setText("There is a "+alertdataEntity.getAlertname()+" alert");
        holder.txtDeviceSn.setText("Device : "+alertdataEntity.getDevicesn());
        holder.txtDeviceType.setText("Inverter Type : "+alertdataEntity.getDevicetype());
        // Shows the same alert name as the line above, under a different label.
        holder.txtALertCOde.setText("Alert Name : "+alertdataEntity.getAlertname());

        // Visibility is set in both branches because rows are reused, so a row without a reason
        // must hide text left over from an earlier item.
        if (alertdataEntity.getReason()!=null){
            holder.txtReason.setVisibility(View.VISIBLE);
            holder.txtReason.setText("Reason : "+alertdataEntity.getReason());
        }else {
            holder.txtReason.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AlertSolutionDetails.class);
                // Passes the alert's solution and name under the keys "solution" and "alertName";
                // the receiving screen must read the same keys.
                intent.putExtra("solution",alertdataEntity.getSolution());
                intent.putExtra("alertName",alertdataEntity.getAlertname());
                mContext.startActivity(intent);


            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.solar_alerts_items, viewGroup, false);

        return new ViewHolder(view);
    }

    /**
     * Caches the six text views of one row so that binding does not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtAlertTime, txtAlertName, txtDeviceSn,txtDeviceType, txtALertCOde, txtReason;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtAlertTime = itemView.findViewById(R.id.txt_alerttime);
            txtAlertName = itemView.findViewById(R.id.txt_alertname);
            txtDeviceSn = itemView.findViewById(R.id.txt_devicesn);
            txtDeviceType =itemView.findViewById(R.id.txt_devicetype);
            txtALertCOde = itemView.findViewById(R.id.txt_alertname_code);
            txtReason = itemView.findViewById(R.id.txt_reason);


        }
    }

}
