/*
 * Looks up the tab strip, pager and toolbar of the warranty screen for its fragment, and clears
 * them on unbind. A missing or mistyped view makes construction throw an IllegalStateException
 * naming the field.
 */
package com.garbelor.serviceengineer.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.garbelor.R;

public class WarrantyMainFragment_ViewBinding implements Unbinder {
  private WarrantyMainFragment target;

  public WarrantyMainFragment_ViewBinding(WarrantyMainFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.topAppBar = Utils.findRequiredViewAsType(source, R.id.topAppBar, "field 'topAppBar'", MaterialToolbar.class);
  }

  @Override
  public void unbind() {
    WarrantyMainFragment target = this.target;
    // A second unbind throws, because the first one set the target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
    target.topAppBar = null;
  }
}
