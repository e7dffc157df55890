/*
 * FragmentStatePagerAdapter for the two service tabs. The first tab shows
 * CreateServiceRequestFragment when prodType is "SI" and NewRequestFragment otherwise; the second
 * tab always shows ServiceRequestFragment. All three fragments are created once when the adapter
 * is built, and getItem hands back those same instances.
 */
package com.garbelor.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garbelor.fragments.CreateServiceRequestFragment;
import com.garbelor.fragments.NewRequestFragment;
import com.garbelor.fragments.ServiceRequestFragment;

public class Pager extends FragmentStatePagerAdapter {
    //integer to count number of tabs
    private int tabCount;
    String prodType;
   /**
    * Titles are indexed by position, so any tabCount above 2 makes getPageTitle throw
    * ArrayIndexOutOfBoundsException at position 2.
    */
   private final String[] list = new String[]{
           "New Request",
           "Service History"
   };
    NewRequestFragment newRequest=new NewRequestFragment();
    CreateServiceRequestFragment history=new CreateServiceRequestFragment();
    ServiceRequestFragment category=new ServiceRequestFragment();
    //Constructor to the class
    public Pager(FragmentManager fm, int tabCount,String prodType) {
        super(fm);
        //Initializing tab count
        this.tabCount= tabCount;
        this.prodType=prodType;
    }

    //Overriding method getItem
    @Override
    public Fragment getItem(int position) {
        //Returning the current tabs
        switch (position) {
            case 0:
                // prodType is compared with equals, so a null prodType throws here.
                if(prodType.equals("SI")){
                    return history;
                }else {
                    return newRequest;
                }
            case 1:
                return category;

            default:
                // Positions 2 and above have no fragment and return null.
                return null;
        }
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return list[position];
    }

    //Overriden method getCount to get the number of tabs
    @Override
    public int getCount() {
        // The count comes from the caller, not from the length of the titles array, so the caller
        // must keep it within the two titles.
        return tabCount;
    }
}
