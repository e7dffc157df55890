/*
 * Shows Inverter entries as rows whose icon and subtitle depend on brand and product type, and
 * forwards a tap to PairClickListener.onPair. onCreateViewHolder inflates the inverterbattery_list
 * layout, and onBindViewHolder picks the artwork. LG and LF each get their own drawable and
 * subtitle, and a product of type SI with no brand gets the generic solar inverter one.
 */
package com.garbelor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garbelor.R;
import com.garbelor.activity.DeviceListActivity;
import com.garbelor.api.Inverter;

import java.util.List;

public class InverterMasterAdapter extends RecyclerView.Adapter<InverterMasterAdapter.ViewHolder> {


    private List<Inverter> inverterList;

    private Context context;

    private DeviceListActivity deviceListActivity;

    private PairClickListener pairClickListener;

    public InverterMasterAdapter(Activity activity, List<Inverter> inverterList, DeviceListActivity deviceListActivity, PairClickListener pairClickListener)
    {
        this.context = activity;
        // Held by reference, so counts and binds follow the caller's list.
        this.inverterList = inverterList;
        this.deviceListActivity = deviceListActivity;
        this.pairClickListener = pairClickListener;
        // Calls size() on the list, so a null list fails at construction.
        Log.e("testHistory", "in: " + inverterList.size());
    }


    @Override
    public int getItemCount() {
        return inverterList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        Inverter inverter = inverterList.get(position);


        holder.inverterName.setText(inverter.getProductName());
        // Brands other than LG and LF leave the image and subtitle as they were. The brand match
        // is exact and case-sensitive.
        if(inverter.getBrand()!=null) {

            if (inverter.getBrand().equals("LG"))
            {
                Glide.with(context).load(context.getResources().getDrawable(R.drawable.solar_inverter)).into(holder.imgInverter);
                holder.txtSubName.setText("Livguard Solar GI");
            }

            else if (inverter.getBrand().equals("LF"))
            {
                Glide.with(context).load(context.getResources().getDrawable(R.drawable.livfast_solar_inverter)).into(holder.imgInverter);
                holder.txtSubName.setText("Livfast Solar GI");
            }
        }

        // Reached with a match only when brand is null. equals is called on getProductType(), so
        // the type must be non-null here.
        if (inverter.getProductType().equals("SI") && inverter.getBrand()==null)
        {

             Glide.with(context).load(context.getResources().getDrawable(R.drawable.ic_solar_inverter)).into(holder.imgInverter);
             holder.txtSubName.setText("Livguard Solar Inverter");
        }


        // Set on each bind. The entry at position is read from the list at tap time, so the list
        // must still hold that index.
        holder.llViewInfor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                pairClickListener.onPair(inverterList.get(position));
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A null parent loses the XML root params, which the next line restores as full width and
        // content height.
        View view = LayoutInflater.from(context).inflate(R.layout.inverterbattery_list, null);                                                 //  Creation of cell UI
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView inverterName;

        private LinearLayout llViewInfor;

        private TextView tv_status, txtSubName;

        private ImageView imgInverter;

        /**
         * Looks up each view once per inflated row; binds only set text, images and the click
         * listener.
         */
        public ViewHolder(View itemView) {                                            //View Holder - Views connected with adapter
            super(itemView);

            inverterName = (TextView) itemView.findViewById(R.id.inverterName);
            llViewInfor = (LinearLayout) itemView.findViewById(R.id.llViewInfor);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            imgInverter = (ImageView) itemView.findViewById(R.id.imgInverter);
            txtSubName = (TextView) itemView.findViewById(R.id.txtSubName);

        }
    }
}
