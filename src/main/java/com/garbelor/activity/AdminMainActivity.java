/*
 * Hosts an admin screen whose bottom navigation swaps either a dashboard fragment or a monitor
 * fragment into R.id.container. The FROM, STATUS and TOTALPLANT intent extras are read once in
 * onCreate and handed to each monitor fragment as arguments. A fragment can update totalplant
 * through communicate before the next monitor selection. The tab shown first depends on whether
 * FROM was supplied.
 */
package com.garbelor.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garbelor.R;
import com.garbelor.fragments.AdminDashboardFragment;
import com.garbelor.fragments.AdminMonitorFragment;
import com.garbelor.utils.FragmentToActivity;

public class AdminMainActivity extends AppCompatActivity implements View.OnClickListener, FragmentToActivity {

    /**
     * Set by replaceFragment to the fragment it was last given.
     */
    public Fragment currentFragment;
    private Bundle bSolar;
    private String sourceFrom = "";
    private String status = "";
    public String totalplant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_main);
        // The same Bundle instance is given to every monitor fragment, so each selection rewrites
        // the keys of one shared object.
        bSolar = new Bundle();
        sourceFrom = getIntent().getStringExtra("FROM");
        status = getIntent().getStringExtra("STATUS");
        totalplant = getIntent().getStringExtra("TOTALPLANT");


        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNav);

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                Fragment fragment;
                switch (item.getItemId()) {
                    case R.id.dashboard:
                        fragment = new AdminDashboardFragment();
                        replaceFragment(fragment);
                        return true;

                    case R.id.monitor:
                        fragment = new AdminMonitorFragment();
                        bSolar.putString("FROM", sourceFrom);
                        bSolar.putString("STATUS", status);
                        bSolar.putString("TOTALPLANT", totalplant);
                        fragment.setArguments(bSolar);
                        replaceFragment(fragment);
                        // After the first monitor selection, status becomes "ALL", so later
                        // monitor fragments receive "ALL" instead of the intent's STATUS value.
                        status = "ALL";
                        return true;
                }
                // Any other menu id returns false, so the navigation bar does not mark that item
                // as selected.
                return false;

            }
        });

        // Selecting an item here runs the listener above and loads the first fragment. For
        // example, an intent with a FROM extra opens the monitor tab, and one without it opens the
        // dashboard.
        bottomNavigationView.setSelectedItemId(sourceFrom != null ? R.id.monitor : R.id.dashboard);

    }

    public void replaceFragment(Fragment fragment) {
        currentFragment = fragment;
        // Each swap is pushed onto the back stack without a name.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }


    @Override
    public void onClick(View v) {

    }

    public void dispatchInformations(String TotalPlant) {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void communicate(String totalPlant) {
        // The stored value is copied into the monitor fragment's arguments the next time the
        // monitor tab is selected.
        totalplant = totalPlant;
    }
}
