/*
 * Binds nineteen views of AdminMonitorFragment's layout to its fields by resource id, and unbind
 * nulls the same nineteen fields. The constructor must run after the layout is inflated, because
 * each lookup throws IllegalStateException if its id is absent or has another view type. unbind
 * may run only once: it empties target before clearing the fields, and a second call finds target
 * null and throws.
 */
package com.garbelor.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class AdminMonitorFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this null is the marker checked at the start of unbind.
   */
  private AdminMonitorFragment target;

  public AdminMonitorFragment_ViewBinding(AdminMonitorFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the error text when the lookup fails.
    target.deviceList = Utils.findRequiredViewAsType(source, R.id.deviceList, "field 'deviceList'", TextView.class);
    target.plantList = Utils.findRequiredViewAsType(source, R.id.plantList, "field 'plantList'", TextView.class);
    target.recycleviewPlant = Utils.findRequiredViewAsType(source, R.id.recycleviewPlant, "field 'recycleviewPlant'", RecyclerView.class);
    target.llRecyclerviewPlant = Utils.findRequiredViewAsType(source, R.id.llRecyclerviewPlant, "field 'llRecyclerviewPlant'", LinearLayout.class);
    target.llRecyclerviewDevice = Utils.findRequiredViewAsType(source, R.id.llRecyclerviewDevice, "field 'llRecyclerviewDevice'", LinearLayout.class);
    target.llHeading = Utils.findRequiredViewAsType(source, R.id.llHeading, "field 'llHeading'", LinearLayout.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", ImageView.class);
    target.search_device = Utils.findRequiredViewAsType(source, R.id.search_device, "field 'search_device'", ImageView.class);
    // The only EditText here; the view at search_inverter must be an EditText for the type check
    // to pass.
    target.search_inverter = Utils.findRequiredViewAsType(source, R.id.search_inverter, "field 'search_inverter'", EditText.class);
    target.recycleviewDeviceInverter = Utils.findRequiredViewAsType(source, R.id.recycleviewDeviceInverter, "field 'recycleviewDeviceInverter'", RecyclerView.class);
    target.recycleviewDevicePlant = Utils.findRequiredViewAsType(source, R.id.recycleviewDevicePlant, "field 'recycleviewDevicePlant'", RecyclerView.class);
    target.tvInverter = Utils.findRequiredViewAsType(source, R.id.tvInverter, "field 'tvInverter'", TextView.class);
    target.tvPlant = Utils.findRequiredViewAsType(source, R.id.tvPlant, "field 'tvPlant'", TextView.class);
    target.llSubDeviceList = Utils.findRequiredViewAsType(source, R.id.llSubDeviceList, "field 'llSubDeviceList'", LinearLayout.class);
    // Two separate ProgressBars, bound from the ids progress and progressbar; each must exist in
    // the layout.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // Must be an androidx NestedScrollView, not a plain ScrollView, to pass the type check.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable while its fields are cleared after this.target
    // is set to null.
    AdminMonitorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field; keep both lists in step when adding or removing a
    // view.
    target.deviceList = null;
    target.plantList = null;
    target.recycleviewPlant = null;
    target.llRecyclerviewPlant = null;
    target.llRecyclerviewDevice = null;
    target.llHeading = null;
    target.search_layout = null;
    target.search = null;
    target.remove = null;
    target.search_device = null;
    target.search_inverter = null;
    target.recycleviewDeviceInverter = null;
    target.recycleviewDevicePlant = null;
    target.tvInverter = null;
    target.tvPlant = null;
    target.llSubDeviceList = null;
    target.progress = null;
    target.progressbar = null;
    target.scroll_view = null;
  }
}
