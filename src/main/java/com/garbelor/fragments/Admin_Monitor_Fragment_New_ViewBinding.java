/*
 * Binds eighteen views of Admin_Monitor_Fragment_New's layout into its fields by resource id, and
 * unbind sets the same eighteen fields back to null. Lookups throw IllegalStateException when an
 * id is missing or has the wrong view type, so the constructor needs the fully inflated layout.
 * The class is final, and unbind works once only, because target is emptied first and a repeat
 * call throws.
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

public final class Admin_Monitor_Fragment_New_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the next unbind call checks this to refuse a second clearing.
   */
  private Admin_Monitor_Fragment_New target;

  public Admin_Monitor_Fragment_New_ViewBinding(Admin_Monitor_Fragment_New target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when this lookup fails.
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
    // search_inverter must be an EditText in the layout.
    target.search_inverter = Utils.findRequiredViewAsType(source, R.id.search_inverter, "field 'search_inverter'", EditText.class);
    target.recycleviewDeviceInverter = Utils.findRequiredViewAsType(source, R.id.recycleviewDeviceInverter, "field 'recycleviewDeviceInverter'", RecyclerView.class);
    target.recycleviewDevicePlant = Utils.findRequiredViewAsType(source, R.id.recycleviewDevicePlant, "field 'recycleviewDevicePlant'", RecyclerView.class);
    target.tvInverter = Utils.findRequiredViewAsType(source, R.id.tvInverter, "field 'tvInverter'", TextView.class);
    target.tvPlant = Utils.findRequiredViewAsType(source, R.id.tvPlant, "field 'tvPlant'", TextView.class);
    target.llSubDeviceList = Utils.findRequiredViewAsType(source, R.id.llSubDeviceList, "field 'llSubDeviceList'", LinearLayout.class);
    // A single ProgressBar bound from the id progress.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // The scroll container must be an androidx NestedScrollView to match the declared type.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Copied locally so the fields can be cleared after this.target is nulled.
    Admin_Monitor_Fragment_New target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field set in the constructor; a view bound there must be nulled here as well.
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
    target.scroll_view = null;
  }
}
