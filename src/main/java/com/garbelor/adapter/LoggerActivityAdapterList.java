/*
 * Shows a list of LoggerList items in a RecyclerView, one row per item, with a label, a logger
 * number and an online status. The constructor stores the context, the list and the callback.
 * onCreateViewHolder inflates a row, and the ViewHolder caches its views. onBindViewHolder fills
 * those views from the item at that position and wires the row's clickable layout to the callback.
 * The list is held by reference, so the caller must notify the adapter after changing it.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garbelor.R;
import com.garbelor.api.LoggerList;

import java.util.List;

public class LoggerActivityAdapterList extends RecyclerView.Adapter<LoggerActivityAdapterList.ViewHolder> {
    /**
     * This is the same list object the caller passed in, and both the row count and the row
     * contents are read from it.
     */
    private List<LoggerList> loggerList;
    private Context context;
    /**
     * Receives the tapped item and must be non-null, since clicks call it without a check.
     */
    private PairMasterLoggerClickListener pairMasterLoggerClickListener;


    public LoggerActivityAdapterList(@NonNull Activity loggerListActivity, List<LoggerList> loggerList, PairMasterLoggerClickListener pairMasterLoggerClickListener) {
        this.context = loggerListActivity;
        this.loggerList = loggerList;
        this.pairMasterLoggerClickListener = pairMasterLoggerClickListener;
        // Logs the incoming list size at error level under the tag testHistory; a null list throws
        // here.
        Log.e("testHistory", "in: "+loggerList.size() );

    }

    @Override
    public int getItemCount() {
        return loggerList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Every field of the item is read directly, so a null entry in the list throws here.
        LoggerList logger = loggerList.get(position);
        // A null label or logger number shows empty, not the previous item's text.
        if (logger.label!=null) {
            holder.loggerLabel.setText(logger.label);
        } else {
            holder.loggerLabel.setText("");
        }
        if (logger.loggerNo!=null) {
            holder.tv_logger_num.setText(logger.loggerNo);
        } else {
            holder.tv_logger_num.setText("");
        }

        // There are three states: true shows a green Online, false a red Offline, and null a red
        // dash.
        if (logger.isConnected!=null){
            if (logger.isConnected) {
                holder.tv_status.setText("Online");
                holder.tv_status.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorGreen));
            }
            else {
                holder.tv_status.setText("Offline");
                holder.tv_status.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_red));

            }
        }else{
            holder.tv_status.setText("-");
            holder.tv_status.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_red));

        }





        holder.llInverters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the item up again at click time, using the position captured when the row
                // was bound.
                pairMasterLoggerClickListener.onMasterPairLogger(loggerList.get(position));
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // With a null parent the layout's root params are dropped, so the next line sets them to
        // fill the width and wrap the height.
        View v = LayoutInflater.from(context).inflate(R.layout.logger_activity_list, null);
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView loggerLabel, tv_status, tv_logger_num;
        private LinearLayout llInverters;

        public ViewHolder(View itemView) {

            super(itemView);
            loggerLabel = itemView.findViewById(R.id.loggerLabel);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_logger_num = itemView.findViewById(R.id.tv_logger_num);
            llInverters = itemView.findViewById(R.id.llInverters);

        }
    }
}
