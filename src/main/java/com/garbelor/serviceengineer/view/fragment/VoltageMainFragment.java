/*
 * Builds a two-tab screen for voltage and temperature parameters, with a back button. onCreateView
 * binds the views, fills the pager with the two page fragments, links the tab strip to the pager
 * and configures the toolbar. Pressing the navigation icon closes the whole host activity rather
 * than popping this fragment.
 */
package com.garbelor.serviceengineer.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.garbelor.R;
import com.garbelor.serviceengineer.adapter.ViewPagerAdapter;
import com.garbelor.serviceengineer.model.BluetoothData;

public class VoltageMainFragment extends BaseFragment {


    @BindView(R.id.tabs)
    TabLayout tabs;
    BluetoothData bluetoothData;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.topAppBar)
    MaterialToolbar topAppBar;
    private ViewPagerAdapter adapter;

    private void setupViewPager(ViewPager viewPager) {
        // Uses the child fragment manager because the pages live inside this fragment. The tab
        // order follows the addFragment order, with voltage first.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new ParameterVoltageFragment(), getString(R.string.voltage));
        adapter.addFragment(new ParameterTempFragment(), getString(R.string.temperature));
        viewPager.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voltage_main, container, false);
        ButterKnife.bind(this, view);

        setupViewPager(viewpager);
        // The pager already has its adapter at this point, so the tab strip creates one tab per
        // page.
        tabs.setupWithViewPager(viewpager);
        topAppBar.setTitle(getResources().getString(R.string.voltage_temp));
        topAppBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        topAppBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        topAppBar.setOverflowIcon(null);
        return view;
    }
}
