/*
 * Connects AdminDashboardFragment to its inflated layout: the constructor looks up each view in
 * source by resource id and writes it straight into the fragment's field, and unbind sets those
 * same fields back to null. Construct it only once the layout holding every listed id exists, and
 * call unbind at most once, because a second call throws. Fields are assigned directly, so each
 * target field must be reachable from this package and declared with the matching view type.
 */
package com.garbelor.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.github.mikephil.charting.charts.BarChart;
import com.garbelor.R;

public class AdminDashboardFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private AdminDashboardFragment target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which throws IllegalStateException naming the
   * field if the id is missing from source or the view has another type, so one absent or mistyped
   * view fails the whole binding.
   */
  public AdminDashboardFragment_ViewBinding(AdminDashboardFragment target, View source) {
    this.target = target;

    // The quoted text only names the field in the error message; changing it does not change what
    // gets bound.
    target.addNewProduct = Utils.findRequiredViewAsType(source, R.id.addNewProduct, "field 'addNewProduct'", ImageView.class);
    target.removeProduct = Utils.findRequiredViewAsType(source, R.id.removeProduct, "field 'removeProduct'", ImageView.class);
    target.PlantNum = Utils.findRequiredViewAsType(source, R.id.PlantNum, "field 'PlantNum'", TextView.class);
    target.onlineNum = Utils.findRequiredViewAsType(source, R.id.onlineNum, "field 'onlineNum'", TextView.class);
    target.offlineNum = Utils.findRequiredViewAsType(source, R.id.offlineNum, "field 'offlineNum'", TextView.class);
    target.PartiallyOfflineNum = Utils.findRequiredViewAsType(source, R.id.PartiallyOfflineNum, "field 'PartiallyOfflineNum'", TextView.class);
    target.txt_lastsync = Utils.findRequiredViewAsType(source, R.id.txt_lastsync, "field 'txt_lastsync'", TextView.class);
    // The layout element at this id must be a speedviewlib PointerSpeedometer, or the lookup
    // throws.
    target.speedView = Utils.findRequiredViewAsType(source, R.id.speedView, "field 'speedView'", PointerSpeedometer.class);
    target.totalPowerNum = Utils.findRequiredViewAsType(source, R.id.totalPowerNum, "field 'totalPowerNum'", TextView.class);
    target.InstalledCapacityNum = Utils.findRequiredViewAsType(source, R.id.InstalledCapacityNum, "field 'InstalledCapacityNum'", TextView.class);
    target.YearlyProductionNum = Utils.findRequiredViewAsType(source, R.id.YearlyProductionNum, "field 'YearlyProductionNum'", TextView.class);
    target.DailyProductionNum = Utils.findRequiredViewAsType(source, R.id.DailyProductionNum, "field 'DailyProductionNum'", TextView.class);
    target.MonthlyProductionNum = Utils.findRequiredViewAsType(source, R.id.MonthlyProductionNum, "field 'MonthlyProductionNum'", TextView.class);
    target.TotalProductionNum = Utils.findRequiredViewAsType(source, R.id.TotalProductionNum, "field 'TotalProductionNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // The chart must be an MPAndroidChart BarChart in the layout for the type check to pass.
    target.chartBar = Utils.findRequiredViewAsType(source, R.id.chartBar, "field 'chartBar'", BarChart.class);
    // The ids txt_xaxis and txt_yaxis are spelled differently from the fields txtXaxis and
    // txtYaxis; renaming one side means updating this line too.
    target.txtXaxis = Utils.findRequiredViewAsType(source, R.id.txt_xaxis, "field 'txtXaxis'", TextView.class);
    target.txtYaxis = Utils.findRequiredViewAsType(source, R.id.txt_yaxis, "field 'txtYaxis'", TextView.class);
    target.tvPowerPercentage = Utils.findRequiredViewAsType(source, R.id.tvPowerPercentage, "field 'tvPowerPercentage'", TextView.class);
    target.totalPlantClick = Utils.findRequiredViewAsType(source, R.id.totalPlantClick, "field 'totalPlantClick'", ImageView.class);
    target.onlineClick = Utils.findRequiredViewAsType(source, R.id.onlineClick, "field 'onlineClick'", ImageView.class);
    target.offlineClick = Utils.findRequiredViewAsType(source, R.id.offlineClick, "field 'offlineClick'", ImageView.class);
    target.llTotalPlant = Utils.findRequiredViewAsType(source, R.id.llTotalPlant, "field 'llTotalPlant'", LinearLayout.class);
    target.llOnline = Utils.findRequiredViewAsType(source, R.id.llOnline, "field 'llOnline'", LinearLayout.class);
    target.llOffline = Utils.findRequiredViewAsType(source, R.id.llOffline, "field 'llOffline'", LinearLayout.class);
    target.llPartiallyOffline = Utils.findRequiredViewAsType(source, R.id.llPartiallyOffline, "field 'llPartiallyOffline'", LinearLayout.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.ivReduce, "field 'ivReduce'", ImageView.class);
    target.ivIncrease = Utils.findRequiredViewAsType(source, R.id.ivIncrease, "field 'ivIncrease'", ImageView.class);
    target.tvMonthly = Utils.findRequiredViewAsType(source, R.id.tvMonthly, "field 'tvMonthly'", TextView.class);
    target.tvYearly = Utils.findRequiredViewAsType(source, R.id.tvYearly, "field 'tvYearly'", TextView.class);
    target.ivLogout = Utils.findRequiredViewAsType(source, R.id.ivLogout, "field 'ivLogout'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so the fields can still be cleared after this.target
    // is nulled.
    AdminDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind meets the null check above and throws.
    this.target = null;

    // Same fields the constructor sets; a view added there must also be nulled here, or the
    // fragment keeps a reference to it after unbind.
    target.addNewProduct = null;
    target.removeProduct = null;
    target.PlantNum = null;
    target.onlineNum = null;
    target.offlineNum = null;
    target.PartiallyOfflineNum = null;
    target.txt_lastsync = null;
    target.speedView = null;
    target.totalPowerNum = null;
    target.InstalledCapacityNum = null;
    target.YearlyProductionNum = null;
    target.DailyProductionNum = null;
    target.MonthlyProductionNum = null;
    target.TotalProductionNum = null;
    target.tvDate = null;
    target.chartBar = null;
    target.txtXaxis = null;
    target.txtYaxis = null;
    target.tvPowerPercentage = null;
    target.totalPlantClick = null;
    target.onlineClick = null;
    target.offlineClick = null;
    target.llTotalPlant = null;
    target.llOnline = null;
    target.llOffline = null;
    target.llPartiallyOffline = null;
    target.ivReduce = null;
    target.ivIncrease = null;
    target.tvMonthly = null;
    target.tvYearly = null;
    target.ivLogout = null;
  }
}
