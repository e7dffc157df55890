/*
 * Lists InverterList entries as monitor rows with product name, current power, daily and capacity
 * figures, a last-sync time and an online status. onCreateViewHolder inflates
 * monitor_activity_list, and onBindViewHolder fills each row. It calls formatDate to render the
 * UTC createdOn stamp in local time. A tap on a row passes that row's entry to the
 * PairMasterClickListener.onMasterPair given to the constructor.
 */
package com.garbelor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garbelor.R;
import com.garbelor.activity.DeviceListActivity;
import com.garbelor.api.InverterList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class InverterAdapterList extends RecyclerView.Adapter<InverterAdapterList.ViewHolder> {

    private static List<InverterAdapterList> inverterAdapterList;
    /**
     * Held by reference, so the adapter reads the caller's list on every count and bind, and
     * changes show after notify.
     */
    private List<InverterList> inverterList;
    private List<InverterList> getInverterListFilter = new ArrayList<>();
    private Context context;
    private DeviceListActivity deviceListActivity;
    private PairMasterClickListener pairClickListener;


    public InverterAdapterList(Activity activity, List<InverterList> inverterList, PairMasterClickListener pairClickListener) {
        this.context = activity;
        this.inverterList = inverterList;
        this.pairClickListener = pairClickListener;
        // Calls size() on the list, so a null list fails when the adapter is built.
        Log.e("testHistory", "in: " + inverterList.size());


    }


    @Override
    public int getItemCount() {
        return inverterList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        InverterList obj = inverterList.get(i);


        // A null field shows empty, so a recycled row keeps none of the previous item's text.
        if (obj.productName != null) {
            viewHolder.inverterName.setText(obj.productName);
        } else {
            viewHolder.inverterName.setText("");
        }
        if (obj.current_power != null) {
            viewHolder.tv_power_num.setText(obj.current_power);
        } else {
            viewHolder.tv_power_num.setText("");
        }

        if (obj.daily != null) {

            viewHolder.tv_daily_num.setText(obj.daily);
        } else {
            viewHolder.tv_daily_num.setText("");
        }


        if (obj.plantCapacity != null) {

            viewHolder.tv_capacity_num.setText(obj.plantCapacity);
        } else {
            viewHolder.tv_capacity_num.setText("");
        }


        // formatDate throws when createdOn is null or does not match the expected pattern. This
        // catch lets binding go on and clears the last sync text.
        try {
            String mLastSyncTime = this.formatDate(obj.createdOn);
            if (mLastSyncTime != null) {
                viewHolder.txt_lastsync.setText("Last sync : " + mLastSyncTime);
            }
        } catch (Exception e) {
            // a missing or unparsable date shows no last sync, not the previous item's
            viewHolder.txt_lastsync.setText("");
        }


        // isConnected is a Boolean with three states: true shows a green Online, false a red
        // Offline, and null a red dash.
        if (obj.isConnected != null) {
            if (obj.isConnected) {

                viewHolder.tv_status.setText("Online");
                viewHolder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.colorGreen));
            } else {
                viewHolder.tv_status.setText("Offline");
                viewHolder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.color_red));

            }
        } else {
            viewHolder.tv_status.setText("-");
            viewHolder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.color_red));


        }


        // Set again on each bind, so a reused row reports its current item. Position i is read
        // from the list only when tapped.
        viewHolder.llGarbeLor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pairClickListener.onMasterPair(inverterList.get(i));

            }
        });
    }


    /**
     * Turns yyyy-MM-dd'T'HH:mm:ss.SSS'Z' into "dd MMM yyyy HH:mm". The Z marks UTC, so the time is
     * read in UTC and shown in the device's default zone; month names follow the default locale.
     */
    private String formatDate(String createdon) {

        String myDate = createdon;
        // Both formatters are built on each call and use the default locale. The output drops
        // seconds and milliseconds.
        SimpleDateFormat toDateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm");
        SimpleDateFormat fromDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // Makes the trailing Z mean UTC. For example, 09:00:00.000Z read on a device at UTC+05:30
        // prints as 14:30.
        fromDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            // A null createdOn makes parse throw a NullPointerException, which is not a
            // ParseException and goes straight to the caller's catch.
            date = fromDateFormat.parse(myDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // When parsing failed, date is still null and formatting it throws, which the caller's
        // catch turns into an empty last-sync text.
        String dateString = toDateFormat.format(date);
        return dateString;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating without a parent drops the root's XML params, so width and height are set
        // explicitly on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.monitor_activity_list, null);                                                 //  Creation of cell UI
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llGarbeLor;

        private TextView tv_capacity_num, tv_daily_num, tv_power_num, inverterName, tv_status, txt_lastsync;

        /**
         * Looks up the views once per inflated row, so binds only set text, colour and the click
         * listener.
         */
        public ViewHolder(View itemView) {                                            //View Holder - Views connected with adapter
            super(itemView);

            llGarbeLor = (LinearLayout) itemView.findViewById(R.id.llGarbeLor);
            inverterName = (TextView) itemView.findViewById(R.id.inverterName);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            txt_lastsync = (TextView) itemView.findViewById(R.id.txt_lastsync);
            tv_power_num = (TextView) itemView.findViewById(R.id.tv_power_num);
            tv_daily_num = (TextView) itemView.findViewById(R.id.tv_daily_num);
            tv_capacity_num = (TextView) itemView.findViewById(R.id.tv_capacity_num);


        }

    }


}
