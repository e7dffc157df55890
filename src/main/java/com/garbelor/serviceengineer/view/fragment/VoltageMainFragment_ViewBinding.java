/*
 * Looks up the tab strip, pager and toolbar for the voltage and temperature screen, and clears
 * them on unbind. Each lookup throws an IllegalStateException if the layout lacks the id or holds
 * another view type, and unbind throws if it runs a second time.
 */
package com.garbelor.serviceengineer.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.garbelor.R;

public class VoltageMainFragment_ViewBinding implements Unbinder {
  private VoltageMainFragment target;

  public VoltageMainFragment_ViewBinding(VoltageMainFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.topAppBar = Utils.findRequiredViewAsType(source, R.id.topAppBar, "field 'topAppBar'", MaterialToolbar.class);
  }

  @Override
  public void unbind() {
    VoltageMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call hits the check above.
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
    target.topAppBar = null;
  }
}
