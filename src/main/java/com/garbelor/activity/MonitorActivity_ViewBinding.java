/*
 * Connects the twelve view fields of MonitorActivity to the views in its layout and later releases
 * them. The one-argument constructor searches the activity window, and the two-argument one
 * searches any given root view, assigning each field by ID and type. unbind sets the same fields
 * and the stored target to null, so no field keeps a reference to those views.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class MonitorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private MonitorActivity target;

  public MonitorActivity_ViewBinding(MonitorActivity target) {
    // The decor view is the root of the whole window, so every ID in the content view is found;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup names a required view cast to the type of the field, so the searched layout must
   * contain every listed ID with a matching view class.
   */
  public MonitorActivity_ViewBinding(MonitorActivity target, View source) {
    this.target = target;

    target.deviceList = Utils.findRequiredViewAsType(source, R.id.deviceList, "field 'deviceList'", TextView.class);
    target.plantList = Utils.findRequiredViewAsType(source, R.id.plantList, "field 'plantList'", TextView.class);
    target.recycleviewPlant = Utils.findRequiredViewAsType(source, R.id.recycleviewPlant, "field 'recycleviewPlant'", RecyclerView.class);
    target.llRecyclerviewPlant = Utils.findRequiredViewAsType(source, R.id.llRecyclerviewPlant, "field 'llRecyclerviewPlant'", LinearLayout.class);
    target.llRecyclerviewDevice = Utils.findRequiredViewAsType(source, R.id.llRecyclerviewDevice, "field 'llRecyclerviewDevice'", LinearLayout.class);
    target.recycleviewDeviceInverter = Utils.findRequiredViewAsType(source, R.id.recycleviewDeviceInverter, "field 'recycleviewDeviceInverter'", RecyclerView.class);
    target.recycleviewDevicePlant = Utils.findRequiredViewAsType(source, R.id.recycleviewDevicePlant, "field 'recycleviewDevicePlant'", RecyclerView.class);
    target.tvInverter = Utils.findRequiredViewAsType(source, R.id.tvInverter, "field 'tvInverter'", TextView.class);
    target.tvPlant = Utils.findRequiredViewAsType(source, R.id.tvPlant, "field 'tvPlant'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.llSubDeviceList = Utils.findRequiredViewAsType(source, R.id.llSubDeviceList, "field 'llSubDeviceList'", LinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    MonitorActivity target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceList = null;
    target.plantList = null;
    target.recycleviewPlant = null;
    target.llRecyclerviewPlant = null;
    target.llRecyclerviewDevice = null;
    target.recycleviewDeviceInverter = null;
    target.recycleviewDevicePlant = null;
    target.tvInverter = null;
    target.tvPlant = null;
    target.search = null;
    target.llSubDeviceList = null;
    target.scroll_view = null;
  }
}
