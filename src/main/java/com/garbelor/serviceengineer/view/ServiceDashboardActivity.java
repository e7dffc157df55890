package com.garbelor.serviceengineer.view;

import android.os.Bundle;

import com.garbelor.R;
import com.garbelor.fragments.BleHomeFragment;

/**
 * Dashboard of one product picked from the service lists. It keeps the extras the list adapters
 * pass and shows BleHomeFragment in R.id.container.
 */
public class ServiceDashboardActivity extends BaseActivity {

    private String prodNo;
    private String prodName;
    private String prodType;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_dashboard);
        // Keys as put by the list adapters; "type" is the list the row came from.
        prodNo = getIntent().getStringExtra("prodNo");
        prodName = getIntent().getStringExtra("prodName");
        prodType = getIntent().getStringExtra("prodType");
        type = getIntent().getStringExtra("type");

        // After a recreate the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new BleHomeFragment())
                    .commit();
        }
    }
}
