/*
 * Assigns the sixteen annotated view fields of SolarDashboardActivity from a view tree and clears
 * them on unbind. Of these, img_alerts, speedView, the three production text views, dashboard and
 * monitor are not looked up by the activity's own onCreate. The row layouts such as llAlert carry
 * no annotation and are not handled here.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.github.mikephil.charting.charts.BarChart;
import com.garbelor.R;

public class SolarDashboardActivity_ViewBinding implements Unbinder {
  private SolarDashboardActivity target;

  @UiThread
  public SolarDashboardActivity_ViewBinding(SolarDashboardActivity target) {
    // Searches the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolarDashboardActivity_ViewBinding(SolarDashboardActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message when the id is missing or the view has
    // another type, so the layout must contain all sixteen ids.
    target.img_alerts = Utils.findRequiredViewAsType(source, R.id.img_alerts, "field 'img_alerts'", ImageView.class);
    target.PlantNum = Utils.findRequiredViewAsType(source, R.id.PlantNum, "field 'PlantNum'", TextView.class);
    target.onlineNum = Utils.findRequiredViewAsType(source, R.id.onlineNum, "field 'onlineNum'", TextView.class);
    target.offlineNum = Utils.findRequiredViewAsType(source, R.id.offlineNum, "field 'offlineNum'", TextView.class);
    target.PartiallyOfflineNum = Utils.findRequiredViewAsType(source, R.id.PartiallyOfflineNum, "field 'PartiallyOfflineNum'", TextView.class);
    // speedView and chartBar are type-checked against the library classes PointerSpeedometer and
    // BarChart.
    target.speedView = Utils.findRequiredViewAsType(source, R.id.speedView, "field 'speedView'", PointerSpeedometer.class);
    target.totalPowerNum = Utils.findRequiredViewAsType(source, R.id.totalPowerNum, "field 'totalPowerNum'", TextView.class);
    target.InstalledCapacityNum = Utils.findRequiredViewAsType(source, R.id.InstalledCapacityNum, "field 'InstalledCapacityNum'", TextView.class);
    target.DailyProductionNum = Utils.findRequiredViewAsType(source, R.id.DailyProductionNum, "field 'DailyProductionNum'", TextView.class);
    target.MonthlyProductionNum = Utils.findRequiredViewAsType(source, R.id.MonthlyProductionNum, "field 'MonthlyProductionNum'", TextView.class);
    target.TotalProductionNum = Utils.findRequiredViewAsType(source, R.id.TotalProductionNum, "field 'TotalProductionNum'", TextView.class);
    target.chartBar = Utils.findRequiredViewAsType(source, R.id.chartBar, "field 'chartBar'", BarChart.class);
    target.txtXaxis = Utils.findRequiredViewAsType(source, R.id.txt_xaxis, "field 'txtXaxis'", TextView.class);
    target.txtYaxis = Utils.findRequiredViewAsType(source, R.id.txt_yaxis, "field 'txtYaxis'", TextView.class);
    target.dashboard = Utils.findRequiredViewAsType(source, R.id.dashboard, "field 'dashboard'", TextView.class);
    target.monitor = Utils.findRequiredViewAsType(source, R.id.monitor, "field 'monitor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolarDashboardActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds no view references
    // after unbinding; keep both lists in step when adding a binding.
    target.img_alerts = null;
    target.PlantNum = null;
    target.onlineNum = null;
    target.offlineNum = null;
    target.PartiallyOfflineNum = null;
    target.speedView = null;
    target.totalPowerNum = null;
    target.InstalledCapacityNum = null;
    target.DailyProductionNum = null;
    target.MonthlyProductionNum = null;
    target.TotalProductionNum = null;
    target.chartBar = null;
    target.txtXaxis = null;
    target.txtYaxis = null;
    target.dashboard = null;
    target.monitor = null;
  }
}
