/*
 * Binds the tab strip, pager and toolbar of a SettingsMainFragment from its inflated view for
 * ButterKnife. unbind sets them back to null and may be called only once.
 */
package com.garbelor.serviceengineer.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.garbelor.R;

public class SettingsMainFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind. The check there uses this to reject a second call.
     */
    private SettingsMainFragment target;

    public SettingsMainFragment_ViewBinding(SettingsMainFragment target, View source) {
        this.target = target;

        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.topAppBar = Utils.findRequiredViewAsType(source, R.id.topAppBar, "field 'topAppBar'", MaterialToolbar.class);
    }

    @Override
    public void unbind() {
        SettingsMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabs = null;
        target.viewpager = null;
        target.topAppBar = null;
    }
}
