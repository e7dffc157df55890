/*
 * Builds the warranty screen: a pager with four tabs for error count, run hours, cumulative energy
 * and temperature bins, plus a toolbar whose back icon closes the host activity. It inflates the
 * same layout as the voltage screen, so that layout must provide the tabs, viewpager and topAppBar
 * ids bound here.
 */
package com.garbelor.serviceengineer.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.garbelor.R;
import com.garbelor.serviceengineer.adapter.ViewPagerAdapter;

public class WarrantyMainFragment extends Fragment {


    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.topAppBar)
    MaterialToolbar topAppBar;
    private ViewPagerAdapter adapter;

    private void setupViewPager(ViewPager viewPager) {
        // Uses the child fragment manager because the pages are nested in this fragment. The order
        // of the four addFragment calls sets the tab order.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new WarratntyErrorCountFragment(), getString(R.string.error_count));
        adapter.addFragment(new WarrantyRunHoursFragment(), getString(R.string.run_hrs));
        adapter.addFragment(new WarrantyEnergyFragment(), getString(R.string.cumm_energy));
        adapter.addFragment(new WarrantyTempBinFragment(), getString(R.string.temp_bin));
        viewPager.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voltage_main, container, false);
        ButterKnife.bind(this, view);

        setupViewPager(viewpager);
        // Linked after the adapter is set, so a tab is created for each of the four pages.
        tabs.setupWithViewPager(viewpager);
        topAppBar.setTitle(getResources().getString(R.string.warranty));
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
