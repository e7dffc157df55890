/*
 * Binds service history entries to rows of service_history_row. Each row shows the entry's
 * message, its creation time, and its serial number with the product type. The constructor sets
 * the context and the list, and each bind reads the entry at its position.
 */
package com.garbelor.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garbelor.R;
import com.garbelor.api.ServicehistroydataEntity;

import java.util.ArrayList;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ViewHolder> {

    private final Context mContext;

    Dialog dialoglog;
    /**
     * The empty list set here is replaced by the constructor's argument, which is kept by
     * reference.
     */
    ArrayList<ServicehistroydataEntity> listServiceHistory = new ArrayList<>();



    public ServiceAdapter(Context context, ArrayList<ServicehistroydataEntity> listServiceHistory) {

        super();

        this.mContext = context;
        this.listServiceHistory = listServiceHistory;



    }

    @Override
    public int getItemCount() {
        return listServiceHistory.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        ServicehistroydataEntity entity = listServiceHistory.get(position);

        holder.serviceIssue.setText(entity.getMessage());
        holder.txtDate.setText(entity.getCreatedAt());

        // Joins the serial and the product type with five spaces, as in "SN123     Inverter"; a
        // null part prints as "null".
        holder.txtProdName.setText(entity.getSerialno() + "     " + entity.getProductType());



    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {

        // Passing the parent with false applies its layout params without attaching the view;
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.service_history_row, viewGroup, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView serviceIssue, txtDate, txtProdName;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            serviceIssue = itemView.findViewById(R.id.txt_service_issue);
            txtDate = itemView.findViewById(R.id.txt_date);
            txtProdName = itemView.findViewById(R.id.txt_prod_name);


        }
    }

}
