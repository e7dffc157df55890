/*
 * Shows a two-tab service screen, New Request and Service History, whose pages come from a Pager
 * built with the saved product type. The tab bar and the ViewPager keep each other in step:
 * selecting a tab moves the pager, and a page change recolours the tab labels and moves the tab
 * indicator. currentPosition records the page last selected.
 */
package com.garbelor.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.garbelor.R;
import com.garbelor.utils.AppConstant;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.Pager;

public class ServiceActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    Pager adapter;

    @BindView(R.id.headerText)
    TextView headerText;
    @BindView(R.id.back)
    ImageView back;

    public TextView NewRequest, ServiceHistory;

    int currentPosition = 0;

    /**
     * Builds the tabs and the pager, then sets the custom tab labels, and only then registers the
     * listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_activity);

        ButterKnife.bind(this);

        headerText.setText("Service");

        tabLayout = findViewById(R.id.tabLayout);

        String productType = CustomPreference.readString(this, "product_type", "");
        // Two tabs are added so that getTabCount() gives Pager a page count of 2.
        tabLayout.addTab(tabLayout.newTab(), 0);
        tabLayout.addTab(tabLayout.newTab(), 1);

        viewPager = findViewById(R.id.pager);
        adapter = new Pager(getSupportFragmentManager(), tabLayout.getTabCount(), productType);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        // setupWithViewPager rebuilds the tab list from the adapter, so the custom label views are
        // attached afterwards and land on the final tabs.
        tabLayout.setupWithViewPager(viewPager);

        back.setOnClickListener(this);

        final TextView NewRequest = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_lay, null);
        NewRequest.setText("New Request");

        // The first tab starts green; after any page change the colour scheme switches to white
        // for the unselected tab and dark for the selected one.
        NewRequest.setTextColor(ContextCompat.getColor(ServiceActivity.this, R.color.colorGreen));
        tabLayout.getTabAt(0).setCustomView(NewRequest);

        final TextView ServiceHistory = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_lay, null);
        ServiceHistory.setText("Service History");
        tabLayout.getTabAt(1).setCustomView(ServiceHistory);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                NewRequest.setTextColor(ContextCompat.getColor(ServiceActivity.this, R.color.colorwhite));
                ServiceHistory.setTextColor(ContextCompat.getColor(ServiceActivity.this, R.color.colorwhite));
                switch (position) {
                    case 0:
                        NewRequest.setTextColor(ContextCompat.getColor(ServiceActivity.this, R.color.cardview_dark_background));
                        break;
                    case 1:
                        ServiceHistory.setTextColor(ContextCompat.getColor(ServiceActivity.this, R.color.cardview_dark_background));
                        break;
                }
                tabLayout.setScrollPosition(position, 0f, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moving the pager here fires onPageSelected, which does the recolouring.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            AppConstant.trackButtonClick(ServiceActivity.this, "back_click");
            onBackPressed();
        }
    }
}
