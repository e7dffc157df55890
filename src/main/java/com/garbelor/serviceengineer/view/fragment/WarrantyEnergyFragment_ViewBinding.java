/*
 * Connects the four energy text views and the progress bar of the cumulative energy fragment to
 * its fields, and nulls them again in unbind. Every lookup is required: a missing id or a
 * mismatched view type throws an IllegalStateException naming the field.
 */
package com.garbelor.serviceengineer.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class WarrantyEnergyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind clears it first, so a second unbind throws at its null
   * check.
   */
  private WarrantyEnergyFragment target;

  public WarrantyEnergyFragment_ViewBinding(WarrantyEnergyFragment target, View source) {
    this.target = target;

    target.txtChgEnergy = Utils.findRequiredViewAsType(source, R.id.txt_chg_energy, "field 'txtChgEnergy'", TextView.class);
    target.txtDischarge = Utils.findRequiredViewAsType(source, R.id.txt_discharge, "field 'txtDischarge'", TextView.class);
    target.txtBatteryChargeAh = Utils.findRequiredViewAsType(source, R.id.txt_battery_charge_ah, "field 'txtBatteryChargeAh'", TextView.class);
    target.txtBatteryDischargeAh = Utils.findRequiredViewAsType(source, R.id.txt_battery_discharge_ah, "field 'txtBatteryDischargeAh'", TextView.class);
    // The lookups are independent of each other, so the progress bar being bound last has no
    // effect on the text views.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WarrantyEnergyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChgEnergy = null;
    target.txtDischarge = null;
    target.txtBatteryChargeAh = null;
    target.txtBatteryDischargeAh = null;
    target.progress = null;
  }
}
