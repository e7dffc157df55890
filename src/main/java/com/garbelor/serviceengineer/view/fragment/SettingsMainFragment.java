/*
 * Hosts the parameter settings screen: a toolbar with a back arrow, and a tab strip over a
 * ViewPager. The pager's four pages are SettingsCellFragment, SettingsPackFragment,
 * SettingsTempFragment and SettingsFeatureFragment. onCreateView binds the views, builds the pager
 * adapter on the child fragment manager, links the tabs to the pager, and then sets the toolbar's
 * title, navigation and overflow icon.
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

public class SettingsMainFragment extends BaseFragment {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.topAppBar)
    MaterialToolbar topAppBar;

    private ViewPagerAdapter adapter;


    public SettingsMainFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voltage_main, container, false);
        ButterKnife.bind(this, view);
        // The adapter must be attached before setupWithViewPager, which builds the tabs from the
        // pager's current adapter.
        setupViewPager(viewpager);
        tabs.setupWithViewPager(viewpager);
        topAppBar.setTitle(getResources().getString(R.string.parameter_settings));

        topAppBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        topAppBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the whole hosting activity rather than popping a back-stack entry.
                getActivity().finish();
            }
        });

        // Removes the toolbar's overflow icon.
        topAppBar.setOverflowIcon(null);

        return view;
    }


    // Add Fragments to Tabs
    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the page fragments to this fragment's lifecycle. The
        // order of the addFragment calls is the tab order.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new SettingsCellFragment(), getString(R.string.cell));
        adapter.addFragment(new SettingsPackFragment(), getString(R.string.pack));
        adapter.addFragment(new SettingsTempFragment(), getString(R.string.temp));
        adapter.addFragment(new SettingsFeatureFragment(), getString(R.string.feature));
        viewPager.setAdapter(adapter);
    }


}
