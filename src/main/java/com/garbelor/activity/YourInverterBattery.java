/*
 * Lists the user's registered inverters or batteries in a vertical RecyclerView, fetched from the
 * product-details API with the stored access token. A broadcast receiver registered in onCreate
 * for Wi-Fi and connectivity changes starts the first inverter fetch. Once any response arrives
 * the receiver is unregistered, so later network changes do not refetch. The inverter and battery
 * tabs recolour themselves and call the same endpoint, passing a type string that picks which list
 * to show. The back, add and proceed actions navigate to other screens.
 */
package com.garbelor.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbelor.R;
import com.garbelor.adapter.YourBatteryAdapter;
import com.garbelor.adapter.YourInverterBatteryAdapter;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.Battery;
import com.garbelor.api.GetProductDetails;
import com.garbelor.api.Inverter;
import com.garbelor.utils.AppConstant;
import com.garbelor.utils.CommonUtils;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YourInverterBattery extends AppCompatActivity implements View.OnClickListener {

    /**
     * Looked up with findViewById in onCreate rather than bound, so it is only usable after that
     * call.
     */
    RecyclerView recycleview_layout;
    @BindView(R.id.addProduct)
    ImageView addProduct;
    @BindView(R.id.headerText)
    TextView headerText;
    @BindView(R.id.batteriesTxt)
    TextView batteriesTxt;
    @BindView(R.id.inverterTxt)
    TextView inverterTxt;
    @BindView(R.id.back)
    ImageView back;
    YourInverterBatteryAdapter yourInverterBatteryAdapter;
    LinearLayoutManager mLayoutManager;
    String strInten = "";
    String mainactivity = "";
    ArrayList<Inverter> inverters = new ArrayList<>();
    ArrayList<Battery> batteries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.your_inv_battery);
        ButterKnife.bind(this);

        headerText.setText("Your Inverter and Battery");
        back.setOnClickListener(this);
        inverterTxt.setOnClickListener(this);
        batteriesTxt.setOnClickListener(this);
        addProduct.setOnClickListener(this);

        recycleview_layout = (RecyclerView) findViewById(R.id.recycleview_layout);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview_layout.setLayoutManager(mLayoutManager);

        // Either extra is null when the starting intent omits it; the back handler checks
        // mainactivity for null before comparing.
        strInten = getIntent().getStringExtra("invbatproduct");
        mainactivity = getIntent().getStringExtra("mainactivity");

        //for internet connectivity
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Connectivity broadcasts are sticky, so registering delivers the current state at once,
        // and that starts the first load; onPause and onResponse unregister the receiver.
        registerReceiver(broadcastReceiver, intentFilter);

    }


    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Every broadcast loads inverters, whichever tab was chosen last; when offline it only
            // shows a toast.
            if (CommonUtils.isOnline(YourInverterBattery.this)) {
                getYourInverterBattery(CustomPreference.readString(YourInverterBattery.this, "Access_token", ""), "inv");
            } else {
                Toast.makeText(YourInverterBattery.this, R.string.error_internet, Toast.LENGTH_SHORT).show();
            }
        }
    };


    /**
     * Shows a blocking progress dialog and requests the product details asynchronously. On success
     * it fills the list with inverters when the type is "inv" or with batteries when it is
     * "battery". The response holds both lists, but only one is displayed.
     */
    private void getYourInverterBattery(String apitoken, String strInverterorBattery) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please Wait..");
        dialog.show();
        // Not cancelable, so the user waits until onResponse or onFailure dismisses the dialog.
        dialog.setCancelable(false);

        Call<GetProductDetails> call = APIExecutor.getApiService().getProductDetails(apitoken);

        System.out.println("APILogin url ---" + call.request().url());

        call.enqueue(new Callback<GetProductDetails>() {
            @Override
            public void onFailure(Call<GetProductDetails> call, Throwable t) {
                dialog.dismiss();
                // String.valueOf turns a null exception message into "null" before it reaches the
                // log call.
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(YourInverterBattery.this, "Server not responding");
            }

            @Override
            public void onResponse(Call<GetProductDetails> call, Response<GetProductDetails> response) {
                // The receiver is unregistered on every response, even failed-status ones; the try
                // absorbs the IllegalArgumentException unregisterReceiver throws if onPause
                // already removed it.
                try {
                    if (broadcastReceiver != null) {
                        unregisterReceiver(broadcastReceiver);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();

                // Retrofit gives a null body for a non-2xx HTTP response, which skips both the
                // list update and the toast.
                if (response.body() != null) {
                    GetProductDetails data = response.body();
                    Log.e("statusaaa", "" + data.getStatus() + " === " + " " + data.toString());
                    // When status is false the list stays as it was, but the server's info message
                    // is still shown.
                    if (data.getStatus()) {

                        if (strInverterorBattery.equals("inv")) {
                            YourInverterBatteryAdapter adapter = new YourInverterBatteryAdapter(YourInverterBattery.this, data.getData().getInverters());
                            recycleview_layout.setAdapter(adapter);
                        } else if (strInverterorBattery.equals("battery")) {
                            YourBatteryAdapter adapter = new YourBatteryAdapter(YourInverterBattery.this, data.getData().getBatteries());
                            recycleview_layout.setAdapter(adapter);
                        } else {
                            // A type other than "inv" or "battery" returns before the toast, so
                            // nothing is shown.
                            return;
                        }
                    }
                    Toast.makeText(YourInverterBattery.this, data.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        Intent intent;
        int id = view.getId();
        switch (id) {
            case R.id.back:
                AppConstant.trackButtonClick(YourInverterBattery.this, "back_click");
                // When opened from the main screen (extra "mainactivity"), back just pops this
                // activity; from anywhere else, including no extra, it opens ProductRegister and
                // finishes.
                if (mainactivity != null) {
                    if (mainactivity.equalsIgnoreCase("mainactivity")) {
                        onBackPressed();
                    } else {
                        intent = new Intent(this, ProductRegister.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    intent = new Intent(this, ProductRegister.class);
                    startActivity(intent);
                    finish();
                }
                break;

            case R.id.addProduct:
                AppConstant.trackButtonClick(YourInverterBattery.this, "addProduct_click");
                // Passes the same extras this screen reads, marking the product as "inv" and the
                // origin as "mainactivity", then closes this screen.
                intent = new Intent(this, AddInverterActivity.class);
                intent.putExtra("invbatproduct", "inv");
                intent.putExtra("mainactivity", "mainactivity");
                startActivity(intent);
                finish();
                break;

            case R.id.inverterTxt:
                AppConstant.trackButtonClick(YourInverterBattery.this, "inverterTxt_click");
                // Green marks the selected tab and white the other; the colours change before the
                // fetch, even when offline.
                inverterTxt.setTextColor(ContextCompat.getColor(this, R.color.colorGreen));
                batteriesTxt.setTextColor(ContextCompat.getColor(this, R.color.colorwhite));
                if (CommonUtils.isOnline(YourInverterBattery.this)) {
                    getYourInverterBattery(CustomPreference.readString(this, "Access_token", ""), "inv");
                } else {
                    Toast.makeText(this, R.string.error_internet, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.batteriesTxt:
                AppConstant.trackButtonClick(YourInverterBattery.this, "batteriesTxt_click");
                inverterTxt.setTextColor(ContextCompat.getColor(this, R.color.colorwhite));
                batteriesTxt.setTextColor(ContextCompat.getColor(this, R.color.colorGreen));
                if (CommonUtils.isOnline(YourInverterBattery.this)) {
                    getYourInverterBattery(CustomPreference.readString(this, "Access_token", ""), "battery");
                } else {
                    Toast.makeText(this, R.string.error_internet, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.proceed:
                AppConstant.trackButtonClick(YourInverterBattery.this, "proceed_click");
                // Hands FinishingUp the combined "invbat" product type and closes this screen.
                intent = new Intent(this, FinishingUp.class);
                intent.putExtra("invbatproduct", "invbat");
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver may already be gone after onPause or onResponse; the catch absorbs the
        // resulting IllegalArgumentException.
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops connectivity-triggered fetches while the screen is not in the foreground; the
        // catch covers the case where onResponse already unregistered the receiver.
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
