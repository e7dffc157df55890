/*
 * Shows DeviceInverterList entries as inverter rows with name, number, power, daily figure and an
 * online status. onCreateViewHolder inflates inverter_activity_list and onBindViewHolder fills
 * each row. A tap on a row hands that row's entry to
 * PairMasterInverterClickListener.onMasterPairInverter. Binding the final position also calls
 * PairIndexListerner.OnMasterIndex with that index, which tells the caller the end of the list has
 * been bound. onBindViewHolder calls the index listener without a null check, so it must not be
 * null.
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
import com.garbelor.api.DeviceInverterList;

import java.util.ArrayList;
import java.util.List;

public class InverterActivityAdapterList extends RecyclerView.Adapter<InverterActivityAdapterList.ViewHolder> {

    /**
     * Held by reference from the constructor, so changes the caller makes to the list show only
     * after the adapter is notified.
     */
    private List<DeviceInverterList> inverterList;
    private List<DeviceInverterList> getInverterListFilter = new ArrayList<>();
    private Context context;

    private PairMasterInverterClickListener pairClickListener;
    private PairIndexListerner pairIndexListerner;

    private PairMasterInverterClickListener pairMasterInverterClickListener;



    public InverterActivityAdapterList(Activity activity, List<DeviceInverterList> inverterList, PairMasterInverterClickListener pairMasterInverterClickListener, PairIndexListerner pairIndexListerner) {
        this.context = activity;
        this.inverterList = inverterList;
        this.pairClickListener = pairClickListener;
        this.pairIndexListerner = pairIndexListerner;
        this.pairMasterInverterClickListener = pairMasterInverterClickListener;
        // Calls size() on the list, so a null list fails here when the adapter is built.
        Log.e("testHistory", "in: " + inverterList.size());


    }


    @Override
    public int getItemCount() {
        return inverterList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i)
    {
        // Positions run from 0 to getItemCount() - 1, so this get stays within the list while it
        // is unchanged.
        DeviceInverterList obj= inverterList.get(i);


        // A null field shows empty, so a recycled row keeps none of the previous item's text.
        if(obj.label!=null)
        {
            viewHolder.inverterName.setText(obj.label);
        }
        else
        {
            viewHolder.inverterName.setText("");
        }
        if(obj.inverter_no!=null)
        {
            viewHolder.tv_inverter_num.setText(obj.inverter_no);
        }
        else
        {
            viewHolder.tv_inverter_num.setText("");
        }
        if(obj.production!=null)
        {
            viewHolder.tv_power_num.setText(obj.production);
        }
        else
        {
            viewHolder.tv_power_num.setText("");
        }

        if(obj.daily!=null)
        {
            viewHolder.tv_daily_num.setText(obj.daily);
        }
        else
        {
            viewHolder.tv_daily_num.setText("");
        }

        // is_connected is a Boolean, so it has three states: true shows a green Online, false a
        // red Offline, and null a red dash.
        Boolean isConnected = obj.is_connected;
        if(isConnected != null)
        {
            if(isConnected){

                viewHolder.tv_status.setText("Online");
                viewHolder.tv_status.setTextColor(ContextCompat.getColor(context,R.color.colorGreen));
            }
            else
            {
                viewHolder.tv_status.setText("Offline");
                viewHolder.tv_status.setTextColor(ContextCompat.getColor(context,R.color.color_red));

            }
        }

        else
        {
            viewHolder.tv_status.setText("-");
            viewHolder.tv_status.setTextColor(ContextCompat.getColor(context,R.color.color_red));


        }

        // Runs every time the last row is bound, including rebinds after scrolling, so the
        // listener can get the same index more than once. With 5 items it fires when i is 4.
        if (i == getItemCount() - 1) {
            pairIndexListerner.OnMasterIndex(i);
        }



        // A new listener is set on each bind, so a reused row reports the item it now shows. i is
        // the position at bind time, and the entry is fetched from the list only when the tap
        // happens.
        viewHolder.llInverters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pairMasterInverterClickListener.onMasterPairInverter(inverterList.get(i));

            }
        });


    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflating with a null parent drops the root's XML layout params, so the next line sets
        // full width and content height explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.inverter_activity_list, null);                                                 //  Creation of cell UI
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llInverters;

        private TextView  inverterName, tv_status,tv_inverter_num,tv_power_num,tv_daily_num;

        /**
         * Finds each view once per inflated row; every bind reuses these references.
         */
        public ViewHolder(View itemView) {                                            //View Holder - Views connected with adapter
            super(itemView);

            llInverters = (LinearLayout) itemView.findViewById(R.id.llInverters);
            inverterName = (TextView) itemView.findViewById(R.id.inverterName);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_inverter_num = (TextView) itemView.findViewById(R.id.tv_inverter_num);
            tv_power_num = (TextView) itemView.findViewById(R.id.tv_power_num);
            tv_daily_num = (TextView) itemView.findViewById(R.id.tv_daily_num);



        }

    }


}
