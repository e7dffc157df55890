/*
 * Lists the user's devices in a RecyclerView and deletes one after a confirmation dialog. The role
 * comes from the stored user_id: "admin" (ignoring case) loads a master list by token and email,
 * and anyone else loads their own list by token alone. onCreate, pull-to-refresh and a successful
 * delete all take that same branch, so the shown list is reloaded from the server and not edited
 * in place. InverterAdapter reports a tapped row back through onPair, which asks for confirmation
 * and then calls deleteDevice.
 */
package com.garbelor.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbelor.R;
import com.garbelor.adapter.InverterAdapter;
import com.garbelor.adapter.PairClickListener;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.Battery;
import com.garbelor.api.DeleteDeviceResponse;
import com.garbelor.api.GetProductDetails;
import com.garbelor.api.Inverter;
import com.garbelor.utils.AppConstant;
import com.garbelor.utils.CommonUtils;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click handler for the back button and as the PairClickListener handed to each
 * InverterAdapter it builds.
 */
public class DeleteDeviceActivity extends AppCompatActivity implements View.OnClickListener, PairClickListener {
    RecyclerView recycleview_layout;
    LinearLayoutManager mLayoutManager;
    /**
     * Both are overwritten in onCreate from the invbatproduct and mainactivity extras;
     * getStringExtra returns null when an extra is absent.
     */
    String strInten = "", mainactivity = "";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.headerText)
    TextView headerText;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipe_view;

    ArrayList<Inverter> inverters = new ArrayList<>();
    ArrayList<Battery> batteries = new ArrayList<>();

    /**
     * Sends the delete request for one product number and, on a true status, reloads the list for
     * the current role; the dialog is not cancelable, so the screen stays blocked until a callback
     * dismisses it.
     */
    private void deleteDevice(String strAccesstoken, String strProductNumber) {
        final ProgressDialog progressDoalog = new ProgressDialog(DeleteDeviceActivity.this);
        progressDoalog.setMessage("Please Wait..");
        progressDoalog.show();
        progressDoalog.setCancelable(false);
        // The token goes into the shared AppConstant.ACCESS_TOKEN before the call is built from
        // getApiServiceWithHeader, whereas the list requests below pass the token as an argument.
        AppConstant.ACCESS_TOKEN = strAccesstoken;

        Call<DeleteDeviceResponse> call = APIExecutor.getApiServiceWithHeader().deleteDevice(strProductNumber);
        System.out.println("APILogin url ---" + call.request().url());
        call.enqueue(new Callback<DeleteDeviceResponse>() {
            @Override
            public void onFailure(Call<DeleteDeviceResponse> call, Throwable t) {
                progressDoalog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(DeleteDeviceActivity.this, "Server not responding");
            }

            @Override
            public void onResponse(Call<DeleteDeviceResponse> call, Response<DeleteDeviceResponse> res) {
                progressDoalog.dismiss();
                // Retrofit gives a null body for non-2xx replies, so those only close the dialog
                // and show nothing further.
                if (res.body() != null) {
                    DeleteDeviceResponse deleteResponse = res.body();
                    if (deleteResponse.getStatus()) {
                        // Only the admin branch shows a success toast; other users just see the
                        // list reload.
                        if (CustomPreference.readString(DeleteDeviceActivity.this, "user_id", "").equalsIgnoreCase("admin")) {
                            getMasterInverterBattery(CustomPreference.readString(DeleteDeviceActivity.this, "Access_token", ""), CustomPreference.readString(DeleteDeviceActivity.this, "email", ""));
                            Toast.makeText(DeleteDeviceActivity.this, "Plant Removed successfully", Toast.LENGTH_SHORT).show();
                        } else {
                            getYourInverterBattery(CustomPreference.readString(DeleteDeviceActivity.this, "Access_token", ""));
                        }
                    } else {
                        // A false status shows the server's message field as the toast text.
                        Toast.makeText(DeleteDeviceActivity.this, deleteResponse.message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * On a broadcast it reloads the user's own list when online, or shows the no-internet toast
     * otherwise; it uses the non-admin request whatever the role.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CommonUtils.isOnline(DeleteDeviceActivity.this)) {
                getYourInverterBattery(CustomPreference.readString(DeleteDeviceActivity.this, "Access_token", ""));
            } else {
                Toast.makeText(DeleteDeviceActivity.this, R.string.error_internet, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Fetches the list for the given token and email and swaps in a new adapter on a true status;
     * a false status or null body leaves the current list untouched, with no navigation.
     */
    private void getMasterInverterBattery(String strAccesstoken, String email) {
        final ProgressDialog progressDoalog = new ProgressDialog(DeleteDeviceActivity.this);
        progressDoalog.setMessage("Please Wait..");
        progressDoalog.show();
        progressDoalog.setCancelable(false);
        Call<GetProductDetails> call = APIExecutor.retrofit().getInverterDetails(strAccesstoken, email);
        System.out.println("APILogin url ---" + call.request().url());
        call.enqueue(new Callback<GetProductDetails>() {
            @Override
            public void onFailure(Call<GetProductDetails> call, Throwable t) {
                progressDoalog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(DeleteDeviceActivity.this, "Server not responding");
            }

            @Override
            public void onResponse(Call<GetProductDetails> call, Response<GetProductDetails> res) {
                progressDoalog.dismiss();
                if (res.body() != null) {
                    GetProductDetails getProductDetails = res.body();
                    Log.e("statusaaa", getProductDetails.getStatus() + " ===  " + getProductDetails.toString());
                    if (getProductDetails.getStatus()) {
                        // A fresh adapter per response makes the RecyclerView redraw entirely from
                        // the new inverter list.
                        InverterAdapter adapter = new InverterAdapter(DeleteDeviceActivity.this, getProductDetails.getData().getInverters(), DeleteDeviceActivity.this);
                        recycleview_layout.setAdapter(adapter);
                    }
                }
            }
        });
    }

    /**
     * Fetches the current user's list by token; a true status shows it, while a false status sends
     * the user away from this screen.
     */
    private void getYourInverterBattery(String strAccesstoken) {
        final ProgressDialog progressDoalog = new ProgressDialog(DeleteDeviceActivity.this);
        progressDoalog.setMessage("Please Wait..");
        progressDoalog.show();
        progressDoalog.setCancelable(false);
        Call<GetProductDetails> call = APIExecutor.retrofit().getProductDetails(strAccesstoken);
        System.out.println("APILogin url ---" + call.request().url());
        call.enqueue(new Callback<GetProductDetails>() {
            @Override
            public void onFailure(Call<GetProductDetails> call, Throwable t) {
                progressDoalog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(DeleteDeviceActivity.this, "Server not responding");
            }

            @Override
            public void onResponse(Call<GetProductDetails> call, Response<GetProductDetails> res) {
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered; the catch absorbs that so the response is still handled.
                try {
                    if (broadcastReceiver != null) {
                        unregisterReceiver(broadcastReceiver);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                progressDoalog.dismiss();
                if (res.body() != null) {
                    GetProductDetails getProductDetails = res.body();
                    Log.e("statusaaa", getProductDetails.getStatus() + " ===  " + getProductDetails.toString());
                    if (getProductDetails.getStatus()) {
                        final List<Inverter> inverters = getProductDetails.getData().getInverters();
                        InverterAdapter adapter = new InverterAdapter(DeleteDeviceActivity.this, inverters, DeleteDeviceActivity.this);
                        recycleview_layout.setAdapter(adapter);
                    } else {
                        Intent intnt;
                        // getInfo() must be non-null here because equalsIgnoreCase is called on
                        // it; "No Record Found" (ignoring case) leads to ProductRegister, and any
                        // other info leads to Login.
                        if (getProductDetails.getInfo().equalsIgnoreCase("No Record Found")) {
                            intnt = new Intent(DeleteDeviceActivity.this, ProductRegister.class);
                        } else {
                            intnt = new Intent(DeleteDeviceActivity.this, Login.class);
                        }
                        // CLEAR_TASK with NEW_TASK drops every activity in the task, so Back from
                        // the next screen cannot return to this list or anything before it.
                        intnt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intnt);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppConstant.trackButtonClick(this, "back_click");
                // A non-admin returns early after opening DeviceListActivity, so this activity is
                // not finished on that path; an admin opens AdminMainActivity and this one is
                // finished.
                if (!CustomPreference.readString(DeleteDeviceActivity.this, "user_id", "").equalsIgnoreCase("admin")) {
                    startActivity(new Intent(this, DeviceListActivity.class));
                    return;
                } else {
                    startActivity(new Intent(this, AdminMainActivity.class));
                }
                finish();
                break;
            case R.id.swipe_view:
                AppConstant.trackButtonClick(this, "swipe_view_click");
                swipe_view.setRefreshing(false);
                if (CustomPreference.readString(DeleteDeviceActivity.this, "user_id", "").equalsIgnoreCase("admin")) {
                    getMasterInverterBattery(CustomPreference.readString(DeleteDeviceActivity.this, "Access_token", ""), CustomPreference.readString(DeleteDeviceActivity.this, "email", ""));
                } else {
                    getYourInverterBattery(CustomPreference.readString(DeleteDeviceActivity.this, "Access_token", ""));
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remove_device);
        ButterKnife.bind(this);

        headerText.setText("Delete Device");
        back.setOnClickListener(this);
        // Pull-to-refresh hides the spinner at once and relies on the progress dialog of the
        // chosen request instead.
        swipe_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipe_view.setRefreshing(false);
                if (CustomPreference.readString(DeleteDeviceActivity.this, "user_id", "").equalsIgnoreCase("admin")) {
                    getMasterInverterBattery(CustomPreference.readString(DeleteDeviceActivity.this, "Access_token", ""), CustomPreference.readString(DeleteDeviceActivity.this, "email", ""));
                } else {
                    getYourInverterBattery(CustomPreference.readString(DeleteDeviceActivity.this, "Access_token", ""));
                }
            }
        });

        // This view is looked up here instead of being bound, and the list callbacks depend on it
        // being set before any response arrives.
        recycleview_layout = findViewById(R.id.recycleview_layout);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview_layout.setLayoutManager(mLayoutManager);
        strInten = getIntent().getStringExtra("invbatproduct");
        mainactivity = getIntent().getStringExtra("mainactivity");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The first load uses the same role check as refresh and delete; the admin path needs both
        // the stored token and email.
        if (CustomPreference.readString(DeleteDeviceActivity.this, "user_id", "").equalsIgnoreCase("admin")) {
            getMasterInverterBattery(CustomPreference.readString(DeleteDeviceActivity.this, "Access_token", ""), CustomPreference.readString(DeleteDeviceActivity.this, "email", ""));
        } else {
            getYourInverterBattery(CustomPreference.readString(DeleteDeviceActivity.this, "Access_token", ""));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPair(Inverter inverter) {
        final String productNumber = inverter.getProductNo();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Are you sure you want to delete this plant?");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Nothing is deleted unless Yes is tapped; No only closes the dialog.
                dialog.dismiss();
                deleteDevice(CustomPreference.readString(DeleteDeviceActivity.this, "Access_token", ""), productNumber);
            }
        });
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation and finishes this activity on Yes; No leaves the screen as it is.
     */
    void showExitDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Exit");
        alertDialog.setMessage("Do you want to exit?");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
