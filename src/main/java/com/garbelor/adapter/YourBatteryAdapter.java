/*
 * Lists Battery items by product name, inflating the same inverterbattery_list row layout that
 * YourInverterBatteryAdapter uses.
 */
package com.garbelor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbelor.R;
import com.garbelor.api.Battery;

import java.util.List;

public class YourBatteryAdapter extends RecyclerView.Adapter<YourBatteryAdapter.SimpleViewHolder> {

    private final Context mContext;
    /**
     * Holds the caller's Battery list by reference; its size is the row count.
     */
    List<Battery> inverters;


    public YourBatteryAdapter(Context context, List<Battery> inverters) {

        this.mContext = context;
        this.inverters = inverters;

    }

    @Override
    public int getItemCount() {
        return inverters.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder viewHolder, int i) {

        // Only the name view is filled, so the other views in the shared layout keep their
        // inflated content.
        viewHolder.inverterName.setText(inverters.get(i).getProductName());


    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.inverterbattery_list, viewGroup, false);
        return new SimpleViewHolder(view);
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView inverterName;

        public SimpleViewHolder(View itemView) {
            super(itemView);

            // Each row registers the holder as its click listener, but onClick has an empty body,
            // so taps have no effect.
            itemView.setOnClickListener(this);

            inverterName = (TextView) itemView.findViewById(R.id.inverterName);


        }

        @Override
        public void onClick(View v) {

        }
    }

}
