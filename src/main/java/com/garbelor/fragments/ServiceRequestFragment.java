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
import com.garbelor.adapter.ServiceAdapter;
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
 * "Service History" tab of ServiceActivity: the service requests raised from the stored
 * "mobile_no", fetched from the solar base each time the view is created.
 */
public class ServiceRequestFragment extends Fragment {

    /**
     * The adapter is built on this same list, so rows change by clearing and refilling it.
     */
    ArrayList<ServicehistroydataEntity> serviceHistory = new ArrayList<>();
    ServiceAdapter serviceAdapter;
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
        serviceAdapter = new ServiceAdapter(getActivity(), serviceHistory);
        recycleServiceHistory.setAdapter(serviceAdapter);

        getServiceHistory(CustomPreference.readString(getActivity(), "mobile_no", ""));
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
