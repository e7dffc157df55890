package com.garbelor.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbelor.R;
import com.garbelor.adapter.CRMServiceAdapter;
import com.garbelor.adapter.ServiceAdapter;
import com.garbelor.api.CRMAPIExecutor;
import com.garbelor.api.CRMServiceHistoryRequest;
import com.garbelor.api.CRMServiceHistoryResponse;
import com.garbelor.api.ServiceHistoryRequest;
import com.garbelor.api.ServiceHistoryResponse;
import com.garbelor.api.ServicehistroydataEntity;
import com.garbelor.api.SolarAPIExecutor;
import com.garbelor.utils.CustomPreference;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Service History" tab of ServiceActivity, fetched each time the view is created. For product type
 * "SI", the service requests raised from the stored "mobile_no" on the solar base; for any other,
 * the CRM history (job sheet and status) of the stored "asset_no", the serial complaints are raised on.
 */
public class ServiceRequestFragment extends Fragment {

    /**
     * The adapter is built on this same list, so rows change by clearing and refilling it.
     */
    ArrayList<ServicehistroydataEntity> serviceHistory = new ArrayList<>();
    ArrayList<CRMServiceHistoryResponse> crmHistory = new ArrayList<>();
    ServiceAdapter serviceAdapter;
    CRMServiceAdapter crmServiceAdapter;
    RecyclerView recycleServiceHistory;
    TextView txtNoRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_request, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtNoRequest = view.findViewById(R.id.txt_no_request);
        recycleServiceHistory = view.findViewById(R.id.recycle_service_history);
        recycleServiceHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Chosen by product type as ServiceActivity's first tab is
        if (CustomPreference.readString(getActivity(), "product_type", "").equals("SI")) {
            serviceAdapter = new ServiceAdapter(getActivity(), serviceHistory);
            recycleServiceHistory.setAdapter(serviceAdapter);
            getServiceHistory(CustomPreference.readString(getActivity(), "mobile_no", ""));
        } else {
            crmServiceAdapter = new CRMServiceAdapter(getActivity(), crmHistory);
            recycleServiceHistory.setAdapter(crmServiceAdapter);
            getCrmServiceHistory(CustomPreference.readString(getActivity(), "asset_no", ""));
        }
    }

    private void getCrmServiceHistory(String serial) {
        // The same entry point and job type as NewRequestFragment's complaint
        Call<CRMServiceHistoryResponse> call = CRMAPIExecutor.crmHistory().CrmServiceHistory("CustomerApp", new CRMServiceHistoryRequest("complaint", serial));
        call.enqueue(new Callback<CRMServiceHistoryResponse>() {
            @Override
            public void onResponse(Call<CRMServiceHistoryResponse> call, Response<CRMServiceHistoryResponse> response) {
                CRMServiceHistoryResponse resource = response.body();
                if (resource == null || getActivity() == null) {
                    return;
                }
                crmHistory.clear();
                // The answer holds one job sheet; without one there is nothing to list
                if (resource.getJobSheet() != null) {
                    crmHistory.add(resource);
                }
                crmServiceAdapter.notifyDataSetChanged();
                txtNoRequest.setVisibility(crmHistory.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<CRMServiceHistoryResponse> call, Throwable t) {
                Log.e("error msg", String.valueOf(t.getMessage()));
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getServiceHistory(String mobile) {
        // Same fixed key as CreateServiceRequestFragment sends with a new request
        String authKey = "YOUR_AUTH_TOKEN";
        Call<ServiceHistoryResponse> call = SolarAPIExecutor.getApiService().getServiceHistoryList(authKey, new ServiceHistoryRequest(mobile));
        System.out.println("APIServiceHistory url ---" + call.request().url());
        call.enqueue(new Callback<ServiceHistoryResponse>() {
            @Override
            public void onResponse(Call<ServiceHistoryResponse> call, Response<ServiceHistoryResponse> response) {
                ServiceHistoryResponse resource = response.body();
                if (resource == null || getActivity() == null) {
                    return;
                }
                serviceHistory.clear();
                if (resource.getSuccess() && resource.getServicehistroydata() != null) {
                    serviceHistory.addAll(resource.getServicehistroydata());
                } else {
                    Toast.makeText(getActivity(), String.valueOf(resource.getMessage()), Toast.LENGTH_SHORT).show();
                }
                serviceAdapter.notifyDataSetChanged();
                txtNoRequest.setVisibility(serviceHistory.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<ServiceHistoryResponse> call, Throwable t) {
                Log.e("error msg", String.valueOf(t.getMessage()));
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
