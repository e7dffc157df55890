/*
 * Shows a solar plant dashboard. onCreate looks up its text views, chart and row layouts with
 * findViewById, writes fixed counts into the four plant-count fields, and wires a bottom
 * navigation bar and the alert row. The "productNumber" intent extra is kept in a field and
 * forwarded to SolarInverterAlertActivity when the alert row is tapped. Opening MonitorActivity or
 * the alert screen keeps this activity on the back stack, while addProduct finishes it.
 */
package com.garbelor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garbelor.R;
import com.garbelor.utils.AppConstant;

public class SolarDashboardActivity extends AppCompatActivity {

   @BindView(R.id.img_alerts)
   ImageView img_alerts;
   @BindView(R.id.PlantNum)
   TextView PlantNum;
   @BindView(R.id.onlineNum)
   TextView onlineNum;
   @BindView(R.id.offlineNum)
   TextView offlineNum;
   @BindView(R.id.PartiallyOfflineNum)
   TextView PartiallyOfflineNum;
    /**
     * These row layouts carry no binding annotation, so only the findViewById calls in onCreate
     * assign them.
     */
    LinearLayout llAlert,llOnline,llTotalPlant,llOffline,llPartiallyOffline;
    @BindView(R.id.speedView)
    PointerSpeedometer speedView;

   @BindView(R.id.totalPowerNum)
   TextView totalPowerNum;

   @BindView(R.id.InstalledCapacityNum)
   TextView InstalledCapacityNum;
   @BindView(R.id.DailyProductionNum)
   TextView DailyProductionNum;
   @BindView(R.id.MonthlyProductionNum)
   TextView MonthlyProductionNum;
   @BindView(R.id.TotalProductionNum)
   TextView TotalProductionNum;

   @BindView(R.id.chartBar)
    BarChart chartBar;
   @BindView(R.id.txt_xaxis)
   TextView txtXaxis;
   @BindView(R.id.txt_yaxis)
    TextView txtYaxis;
    /**
     * Read from the launching intent in onCreate and null when that extra is absent; Alerts
     * forwards it unchanged.
     */
    private String productNumber;
    @BindView(R.id.dashboard)
    TextView dashboard;
    @BindView(R.id.monitor)
    TextView monitor;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solar_dashboard);

        // Each field here is assigned directly by findViewById after setContentView, and the four
        // count views receive fixed text.
        PlantNum = (TextView)findViewById(R.id.PlantNum);
        PlantNum.setText("777");
        onlineNum = (TextView)findViewById(R.id.onlineNum);
        onlineNum.setText("222");
        offlineNum = (TextView)findViewById(R.id.offlineNum);
        offlineNum.setText("444");
        PartiallyOfflineNum = (TextView)findViewById(R.id.PartiallyOfflineNum);
        PartiallyOfflineNum.setText("555");

        totalPowerNum = (TextView)findViewById(R.id.totalPowerNum);
        InstalledCapacityNum = (TextView)findViewById(R.id.InstalledCapacityNum);
        chartBar = (BarChart) findViewById(R.id.chartBar);
        txtXaxis = (TextView)findViewById(R.id.txt_xaxis);
        txtYaxis = (TextView)findViewById(R.id.txt_yaxis);


        llTotalPlant = (LinearLayout)findViewById(R.id.llTotalPlant);
        llOnline = (LinearLayout)findViewById(R.id.llOnline);
        llOffline = (LinearLayout)findViewById(R.id.llOffline);
        llPartiallyOffline = (LinearLayout)findViewById(R.id.llPartiallyOffline);
        llAlert = (LinearLayout)findViewById(R.id.llAlert);
        // The alert row is forced visible so that its click handler below can be reached.
        llAlert.setVisibility(View.VISIBLE);

        BottomNavigationView bottomNav = findViewById(R.id.bottomNav);
        bottomNav.setVisibility(View.VISIBLE);
        // The dashboard item is selected before the listener is attached, so this initial
        // selection does not run the switch below.
        bottomNav.setSelectedItemId(R.id.dashboard);
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                Intent intent;

                switch (item.getItemId()){
                    case R.id.dashboard:
                        // Already on the dashboard, so nothing opens, but returning true keeps the
                        // item shown as selected.
                        break;

                    case R.id.monitor:
                       // MonitorActivity opens on top without finishing this screen.
                       intent = new Intent(SolarDashboardActivity.this,MonitorActivity.class);
                        startActivity(intent);
                        break;

                        default:
                            // Unknown item ids return false, so the bar does not mark them
                            // selected.
                            return false;

                }

                return true;
            }
        });

        // Read in onCreate before any click can run, so the alert handler sees the value.
        productNumber = getIntent().getStringExtra("productNumber");

        llAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.trackButtonClick(SolarDashboardActivity.this, "llAlert_click");

                Alerts();
            }
        });
    }
   @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    public void addProduct() {

        // Opens product registration tagged with FROM "DeviceList" and closes the dashboard.
        Intent intent = new Intent(SolarDashboardActivity.this, ProductRegister.class);
        intent.putExtra("FROM", "DeviceList");
        startActivity(intent);
        finish();
    }

    public void monitor() {

        Intent intent = new Intent(SolarDashboardActivity.this, MonitorActivity.class);
        startActivity(intent);

    }
    public void Year() {
    }
    public void Months() {
    }
    public void Alerts() {

         // Passes productNumber under the same key it was read with, so the alert screen gets the
         // dashboard's extra, possibly null.
         Intent intent = new Intent(SolarDashboardActivity.this, SolarInverterAlertActivity.class);
        intent.putExtra("productNumber",productNumber);
        startActivity(intent);
    }


}
