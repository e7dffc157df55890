/*
 * Lists the signed-in user's inverters, using the same layout and request as the battery list.
 * onViewCreated builds a vertical RecyclerView around the inverters list. If the device is online,
 * it requests product details with the stored access token, and the asynchronous response refills
 * that list and notifies the adapter. A non-cancelable progress dialog covers the wait, and either
 * callback dismisses it.
 */
package com.garbelor.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbelor.R;
import com.garbelor.adapter.YourInverterBatteryAdapter;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.Battery;
import com.garbelor.api.GetProductDetails;
import com.garbelor.api.Inverter;
import com.garbelor.utils.CommonUtils;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyInverterListFragment extends Fragment {
    YourInverterBatteryAdapter yourInverterBatteryAdapter;


    String strInten = "", mainactivity = "";

    /**
     * The adapter is built on this instance, so the response must refill it in place for the
     * RecyclerView to see the new rows.
     */
    ArrayList<Inverter> inverters = new ArrayList<>();
    RecyclerView recycleview_layout;
    LinearLayoutManager mLayoutManager;

    ArrayList<Battery> batteries = new ArrayList<>();

    /**
     * accessToken receives the stored access token from onViewCreated, and that value is
     * sent to getProductDetails.
     */
    private void getYourInverterBattery(String accessToken, String key) {
        // Non-cancelable, so the user cannot close it; onResponse and onFailure each dismiss it.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please Wait..");
        dialog.show();
        dialog.setCancelable(false);


        Call<GetProductDetails> call1 = APIExecutor.getApiService().getProductDetails(accessToken);
        System.out.println("APILogin url ---" + call1.request().url());

        // Retrofit runs the call in the background and, on Android, delivers these callbacks on
        // the main thread, where UI work is allowed.
        call1.enqueue(new Callback<GetProductDetails>() {


            @Override
            public void onResponse(Call<GetProductDetails> call, Response<GetProductDetails> response) {
                // A detached fragment has no activity, so the callback stops before touching the
                // dialog, the adapter or a Toast.
                if (getActivity() == null) return;
                dialog.dismiss();
                // A null body, for example after a non-2xx HTTP status, leaves the list as it was
                // and shows no message.
                if (response.body() != null) {

                    GetProductDetails resultGetProductDetails = response.body();
                    Log.e("statusaaa", resultGetProductDetails.getStatus() + " ===  " + resultGetProductDetails.toString());

                    // Only a true status refills the list, while the info toast below appears for
                    // both outcomes.
                    if (resultGetProductDetails.getStatus()) {

                        resultGetProductDetails.getData().getInverters();
                        // Refills the list the adapter already holds with the response's inverters.
                        inverters.clear();
                        inverters.addAll(resultGetProductDetails.getData().getInverters());
                        // notifyDataSetChanged rebinds every row, because the whole list content
                        // was replaced.
                        yourInverterBatteryAdapter.notifyDataSetChanged();
                    }

                    Toast.makeText(getActivity(), resultGetProductDetails.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetProductDetails> call, Throwable t) {
                if (getActivity() == null) return;
                dialog.dismiss();
                // String.valueOf turns a missing message into the text "null", because Log.e
                // throws on a null message.
                Log.e("error msg", String.valueOf(t.getMessage()));
                // Every failure, whether network or parsing, shows the same alert.
                Utils.showDefaultAlert(getActivity(), "Server not responding");
            }
        });


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.your_inv_battery, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recycleview_layout = view.findViewById(R.id.recycleview_layout);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleview_layout.setLayoutManager(mLayoutManager);
        yourInverterBatteryAdapter = new YourInverterBatteryAdapter(getActivity(), inverters);
        recycleview_layout.setAdapter(yourInverterBatteryAdapter);

        // When offline, the request is skipped and only the toast appears over an empty list.
        if (CommonUtils.isOnline(getActivity())) {
            getYourInverterBattery(CustomPreference.readString(getActivity(), "Access_token", ""), "inv");

        } else {
            Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
        }


    }
}
