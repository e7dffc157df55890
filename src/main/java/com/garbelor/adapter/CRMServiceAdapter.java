/*
 * Fills a RecyclerView with service-history rows taken from a list of CRMServiceHistoryResponse
 * objects. onCreateViewHolder inflates service_history_row, and the ViewHolder looks up its four
 * text views once per inflated row. onBindViewHolder then writes each entry's status and job sheet
 * into the row and hides the two date fields.
 */
package com.garbelor.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbelor.R;
import com.garbelor.api.CRMServiceHistoryResponse;

import java.util.ArrayList;

public class CRMServiceAdapter extends RecyclerView.Adapter<CRMServiceAdapter.ViewHolder> {


    /**
     * The constructor replaces this empty list with its argument, so getItemCount and
     * onBindViewHolder read the caller's list by reference.
     */
    ArrayList<CRMServiceHistoryResponse>listServiceHistory = new ArrayList<>();
    Dialog dialoglog;
    private final Context mContext;

    public CRMServiceAdapter(Context mContext, ArrayList<CRMServiceHistoryResponse> listServiceHistory) {
        this.mContext = mContext;
        this.listServiceHistory = listServiceHistory;

    }

    @Override
    public int getItemCount() {
        return listServiceHistory.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        CRMServiceHistoryResponse obj = listServiceHistory.get(position);
        holder.serviceIssue.setText(obj.getJsStatus());
        // The job sheet text goes into the view with id txt_prod_name.
        holder.txtProdName.setText(obj.getJobSheet());
        // Both views are hidden again on every bind, so no row shows them, recycled or not.
        holder.txtRaisedOn.setVisibility(View.GONE);
        holder.txtDate.setVisibility(View.GONE);



    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.service_history_row, parent, false);
        ViewHolder viewHold = new ViewHolder(mView);
        return viewHold;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private TextView serviceIssue, txtDate, txtProdName, txtRaisedOn;

        /**
         * Looks up each view once when the row is inflated, so binds only set text and visibility.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            serviceIssue = (TextView) itemView.findViewById(R.id.txt_service_issue);
            txtDate = (TextView) itemView.findViewById(R.id.txt_date);
            txtProdName = (TextView) itemView.findViewById(R.id.txt_prod_name);
            txtRaisedOn = (TextView) itemView.findViewById(R.id.txt_raisedon);
        }
    }
}
