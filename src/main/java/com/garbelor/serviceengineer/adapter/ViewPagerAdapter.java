/*
 * FragmentStatePagerAdapter backed by two parallel lists, with a fragment and its title at the
 * same index. getItem, getCount and getPageTitle only read those lists by position.
 */
package com.garbelor.serviceengineer.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs in the order of the addFragment calls, each with the title given there.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Both lists always have the same length because addFragment adds to each, so a position that
     * is valid for one is valid for the other.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> fragmentTitleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Must be called before the adapter is set on the ViewPager.
     */
    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        fragmentTitleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself rather than a new fragment, so each position always
        // maps to the fragment added for it.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentTitleList.get(position);
    }
}
