package com.garbelor.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbelor.R;
import com.garbelor.adapter.SolarAlertsAdapter;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.AlertdataEntity;
import com.garbelor.api.SolarAPIExecutor;
import com.garbelor.api.SolarAlertRequest;
import com.garbelor.api.SolarAlertResponse;
import com.garbelor.utils.CommonUtils;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the plant's new alerts; a row opens its solution (SolarAlertsAdapter). Wifi and gprs
 * plants are Sofar plants and ask getNewAlerts for the product number, as MainActivity counts
 * them; the others ask sofar/getNewAlerts for the stored device_id and station. Opening the list
 * stores today's date under "alert_time", so MainActivity hides the badge for the rest of the day.
 */
public class SolarInverterAlertActivity extends AppCompatActivity {

    ImageView back;
    TextView txtNoAlerts;
    RecyclerView recyclerAlerts;
    ProgressDialog dialog;
    SolarAlertsAdapter solarAlertsAdapter;
    ArrayList<AlertdataEntity> alertdataEntities = new ArrayList<>();
    private String productNumber, prodCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solar_inverter_alert);

        back = findViewById(R.id.back);
        txtNoAlerts = findViewById(R.id.txt_no_alerts);
        recyclerAlerts = findViewById(R.id.recycleview_alerts);

        productNumber = getIntent().getStringExtra("productNumber");
        prodCategory = getIntent().getStringExtra("prodCat");

        CustomPreference.writeString(SolarInverterAlertActivity.this, "alert_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));

        solarAlertsAdapter = new SolarAlertsAdapter(SolarInverterAlertActivity.this, alertdataEntities);
        recyclerAlerts.setLayoutManager(new LinearLayoutManager(this));
        recyclerAlerts.setAdapter(solarAlertsAdapter);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (CommonUtils.isOnline(SolarInverterAlertActivity.this)) {
            getAlerts();
        } else {
            Toast.makeText(SolarInverterAlertActivity.this, getString(R.string.error_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isSofar() {
        return prodCategory != null && (prodCategory.equalsIgnoreCase("wifi") || prodCategory.equalsIgnoreCase("gprs"));
    }

    private void getAlerts() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please Wait..");
        dialog.show();
        dialog.setCancelable(false);

        String securityToken = "YOUR_SECURITY_TOKEN";
        int stationId = Integer.parseInt(CustomPreference.readString(SolarInverterAlertActivity.this, "STATION_ID", "0"));
        Call<SolarAlertResponse> dataCall;
        if (isSofar()) {
            dataCall = APIExecutor.getApiService().getSofarInverterAlerts(securityToken, new SolarAlertRequest(productNumber, stationId, ""));
        } else {
            dataCall = SolarAPIExecutor.getApiService().getSolarInverterAlerts(securityToken,
                    new SolarAlertRequest(CustomPreference.readString(SolarInverterAlertActivity.this, "device_id", ""), stationId, ""));
        }

        dataCall.enqueue(new Callback<SolarAlertResponse>() {
            @Override
            public void onResponse(@NonNull Call<SolarAlertResponse> call, @NonNull Response<SolarAlertResponse> response) {
                dialog.dismiss();
                alertdataEntities.clear();
                if (response.body() != null && response.body().getSuccess() && response.body().getAlertdata() != null) {
                    alertdataEntities.addAll(response.body().getAlertdata());
                }
                solarAlertsAdapter.notifyDataSetChanged();
                txtNoAlerts.setVisibility(alertdataEntities.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<SolarAlertResponse> call, @NonNull Throwable t) {
                dialog.dismiss();
                Utils.showDefaultAlert(SolarInverterAlertActivity.this, "Server not responding");
            }
        });
    }
}
