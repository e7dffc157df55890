/*
 * Shows a two-page screen, inverters and batteries. A TabLayout drives a ViewPager whose pages
 * come from MyInvBatteryPagerAdapter, which receives the saved "product_type" preference. Each tab
 * shows an inflated text label, colored primary when its page is selected and white otherwise. Tab
 * taps and page swipes are kept in step: onTabSelected moves the pager, and the page-change
 * listener recolors the labels and moves the tab indicator.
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
import com.garbelor.adapter.MyInvBatteryPagerAdapter;
import com.garbelor.utils.AppConstant;
import com.garbelor.utils.CustomPreference;

public class MyInverterBatteryActivity extends AppCompatActivity implements
        TabLayout.OnTabSelectedListener,View.OnClickListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    MyInvBatteryPagerAdapter adapter;
    /**
     * Index of the last selected page; starts at 0 and is updated in onPageSelected.
     */
    int currentPosition = 0;
    @BindView(R.id.headerText)
    TextView headerText;
    @BindView(R.id.back)
    ImageView back;

    public TextView inverters;
    public TextView batteries;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_activity);
        ButterKnife.bind(this);

        headerText.setText("Inverters And Batteries");
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);


        String selectedProductType = CustomPreference.readString(this,
                "product_type", "");

            // Two tabs are added before the adapter is built, so getTabCount() passes 2 to it.
            tabLayout.addTab(tabLayout.newTab(), 0);
            tabLayout.addTab(tabLayout.newTab(), 1);
        viewPager = (ViewPager) findViewById(R.id.pager);

        adapter = new MyInvBatteryPagerAdapter
                (getSupportFragmentManager(),tabLayout.getTabCount(),selectedProductType);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // setupWithViewPager rebuilds the tabs from the pages of the adapter. The custom views are
        // therefore set after this call, since any set earlier would be discarded.
        tabLayout.setupWithViewPager(viewPager);
        back.setOnClickListener(this);

        LayoutInflater inflater = LayoutInflater.from(this);

        // The cast requires the root of tab_lay to be a TextView. The inverters label starts in
        // the primary color because page 0 is current.
        inverters = (TextView) inflater.inflate(R.layout.tab_lay, null);
        inverters.setText("Inverters");
        inverters.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // getTabAt(0) and getTabAt(1) return null unless the adapter yields at least two pages.
        tabLayout.getTabAt(0).setCustomView(inverters);

        batteries = (TextView) inflater.inflate(R.layout.tab_lay, null);
        batteries.setText("Batteries");
        tabLayout.getTabAt(1).setCustomView(batteries);



        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Both labels are reset to white before the selected one is highlighted; a
                // position other than 0 or 1 leaves both white.
                inverters.setTextColor(ContextCompat.getColor(MyInverterBatteryActivity.this, R.color.colorwhite));
                batteries.setTextColor(ContextCompat.getColor(MyInverterBatteryActivity.this, R.color.colorwhite));
                switch (position) {
                    case 0:
                        inverters.setTextColor(ContextCompat.getColor(MyInverterBatteryActivity.this,
                                R.color.colorPrimary));
                        break;
                    case 1:
                        batteries.setTextColor(ContextCompat.getColor
                                (MyInverterBatteryActivity.this, R.color.colorPrimary));
                        break;
                }
                // Moves the tab indicator to match the page when the user swipes instead of
                // tapping a tab.
                tabLayout.setScrollPosition(position, 0f, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Added after the tabs and pager are set up, so selections made during setup do not reach
        // onTabSelected.
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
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
        // The back arrow logs its click, then performs the standard back action.
        if (v.getId() == R.id.back) {
            AppConstant.trackButtonClick(MyInverterBatteryActivity.this, "back_click");
            onBackPressed();
        }
    }
}
