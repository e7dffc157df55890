/*
 * Lists the signed-in user's batteries. onViewCreated sets up a vertical RecyclerView whose
 * adapter holds the batteries list. If the device is online, it then requests product details with
 * the stored access token. The asynchronous response replaces the contents of that same list and
 * notifies the adapter, while a non-cancelable progress dialog covers the wait.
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
import com.garbelor.adapter.YourBatteryAdapter;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.Battery;
import com.garbelor.api.GetProductDetails;
import com.garbelor.utils.CommonUtils;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBatteryListFragment extends Fragment {
    YourBatteryAdapter yourBatteryAdapter;


    String strInten = "", mainactivity = "";

    /**
     * The adapter keeps this same list instance, so updates must change it in place rather than
     * assign a new list.
     */
    ArrayList<Battery> batteries = new ArrayList<>();
    RecyclerView recycleview_layout;
    LinearLayoutManager mLayoutManager;


    /**
     * onViewCreated passes the stored access token; that value is what
     * getProductDetails receives.
     */
    private void getYourInverterBattery(String accessToken, String key) {
        // Made non-cancelable, so only the two callbacks below can dismiss it.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please Wait..");
        dialog.show();
        dialog.setCancelable(false);


        Call<GetProductDetails> call1 = APIExecutor.getApiService().getProductDetails(accessToken);
        System.out.println("APILogin url ---" + call1.request().url());

        // enqueue runs the request in the background, and Retrofit on Android calls back on the
        // main thread, so the callbacks can touch views and the adapter.
        call1.enqueue(new Callback<GetProductDetails>() {


            @Override
            public void onResponse(Call<GetProductDetails> call, Response<GetProductDetails> response) {
                // Once the fragment is detached, getActivity is null, so the callback stops before
                // using the dialog, the adapter or a Toast.
                if (getActivity() == null) return;
                dialog.dismiss();
                // A null body, as Retrofit gives for an error HTTP status, dismisses the dialog
                // but shows nothing and leaves the list unchanged.
                if (response.body() != null) {

                    GetProductDetails resultGetProductDetails = response.body();
                    Log.e("statusaaa", resultGetProductDetails.getStatus() + " ===  " + resultGetProductDetails.toString());

                    // The list is replaced only when the status is true, but the server's info
                    // message is shown either way.
                    if (resultGetProductDetails.getStatus()) {
                        resultGetProductDetails.getData().getInverters();
                        // Clearing first makes a repeated load replace rows instead of appending
                        // them; for example, 3 old batteries and 2 returned leave 2 rows.
                        batteries.clear();
                        batteries.addAll(resultGetProductDetails.getData().getBatteries());
                        yourBatteryAdapter.notifyDataSetChanged();
                    }

                    Toast.makeText(getActivity(), resultGetProductDetails.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetProductDetails> call, Throwable t) {
                if (getActivity() == null) return;
                dialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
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
        yourBatteryAdapter = new YourBatteryAdapter(getActivity(), batteries);
        recycleview_layout.setAdapter(yourBatteryAdapter);

        // When offline, no request is sent and the list stays empty apart from the toast.
        if (CommonUtils.isOnline(getActivity())) {
            getYourInverterBattery(CustomPreference.readString(getActivity(), "Access_token", ""), "inv");

        } else {
            Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
        }


    }
}
