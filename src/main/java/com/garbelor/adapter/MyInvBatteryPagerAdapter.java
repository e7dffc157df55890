/*
 * Serves two pager tabs: an inverter list fragment at position 0 and a battery list fragment at
 * position 1, titled from a fixed array. The tab count comes from the caller.
 */
package com.garbelor.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garbelor.fragments.MyBatteryListFragment;
import com.garbelor.fragments.MyInverterListFragment;

public class MyInvBatteryPagerAdapter extends FragmentStatePagerAdapter {

    private final String[] list={"Inverters","Batteries"};

    /**
     * Returned as-is by getCount; a value above 2 makes later positions reach the null default.
     */
    private int tabCount;
    String prodType;


    public MyInvBatteryPagerAdapter(@NonNull FragmentManager fm, int tabCount,String prodType) {
        super(fm);
        this.tabCount=tabCount;
        this.prodType=prodType;
    }

    @Override
    public int getCount() {
        return tabCount;
    }
    /**
     * Both fragments are created once per adapter, so getItem hands back the same instances each
     * time.
     */
    MyInverterListFragment myInverterListFragment=new MyInverterListFragment();
    MyBatteryListFragment myBatteryListFragment=new MyBatteryListFragment();
    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
               return myInverterListFragment;
            case 1:
            return myBatteryListFragment;


            default:
                return null;
        }
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 and 1 throws ArrayIndexOutOfBoundsException here.
        return list[position];
    }
}
