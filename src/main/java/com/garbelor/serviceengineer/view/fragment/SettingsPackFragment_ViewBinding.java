/*
 * Wires the views of a battery-pack settings screen into the fields of its fragment, and later
 * clears them again. The constructor looks up a progress bar and thirteen text views in the
 * inflated layout and stores each one in the matching field of the target. unbind drops the target
 * reference and sets each of those fields back to null. Both methods touch the same fourteen
 * fields, so a view added to one must also be added to the other.
 */
package com.garbelor.serviceengineer.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class SettingsPackFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and the first unbind. A null value afterwards marks the
   * bindings as cleared.
   */
  private SettingsPackFragment target;

  public SettingsPackFragment_ViewBinding(SettingsPackFragment target, View source) {
    this.target = target;

    // Each lookup fails with an IllegalStateException naming the field if the id is absent from
    // the layout or the view is of another type. A layout missing any of these ids therefore
    // cannot be bound.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.txtPackOverVoltProt = Utils.findRequiredViewAsType(source, R.id.txt_pack_over_volt_prot, "field 'txtPackOverVoltProt'", TextView.class);
    target.txtPackOverVoltWar = Utils.findRequiredViewAsType(source, R.id.txt_pack_over_volt_war, "field 'txtPackOverVoltWar'", TextView.class);
    target.txtPackUnderVoltProt = Utils.findRequiredViewAsType(source, R.id.txt_pack_under_volt_prot, "field 'txtPackUnderVoltProt'", TextView.class);
    target.txtPackUnderVoltWar = Utils.findRequiredViewAsType(source, R.id.txt_pack_under_volt_war, "field 'txtPackUnderVoltWar'", TextView.class);
    target.txtCvVoltage = Utils.findRequiredViewAsType(source, R.id.txt_cv_voltage, "field 'txtCvVoltage'", TextView.class);
    target.txtEol = Utils.findRequiredViewAsType(source, R.id.txt_eol, "field 'txtEol'", TextView.class);
    target.txtChargeOverCurrentLimit = Utils.findRequiredViewAsType(source, R.id.txt_charge_over_current_limit, "field 'txtChargeOverCurrentLimit'", TextView.class);
    target.txtChargeOverCurrentRecovery = Utils.findRequiredViewAsType(source, R.id.txt_charge_over_current_recovery, "field 'txtChargeOverCurrentRecovery'", TextView.class);
    target.txtDischargeOverCurrentLimit = Utils.findRequiredViewAsType(source, R.id.txt_discharge_over_current_limit, "field 'txtDischargeOverCurrentLimit'", TextView.class);
    target.txtDischargeOverCurrentRecovery = Utils.findRequiredViewAsType(source, R.id.txt_discharge_over_current_recovery, "field 'txtDischargeOverCurrentRecovery'", TextView.class);
    target.txtChargeCompleteCurrentLimit = Utils.findRequiredViewAsType(source, R.id.txt_charge_complete_current_limit, "field 'txtChargeCompleteCurrentLimit'", TextView.class);
    target.txtRatedBatteryCapacity = Utils.findRequiredViewAsType(source, R.id.txt_rated_battery_capacity, "field 'txtRatedBatteryCapacity'", TextView.class);
    target.txtLowSocLimit = Utils.findRequiredViewAsType(source, R.id.txt_low_soc_limit, "field 'txtLowSocLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsPackFragment target = this.target;
    // A second unbind is refused rather than silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the fragment's views can no longer be reached through this
    // object and a repeat call fails at the check above.
    this.target = null;

    target.progress = null;
    target.txtPackOverVoltProt = null;
    target.txtPackOverVoltWar = null;
    target.txtPackUnderVoltProt = null;
    target.txtPackUnderVoltWar = null;
    target.txtCvVoltage = null;
    target.txtEol = null;
    target.txtChargeOverCurrentLimit = null;
    target.txtChargeOverCurrentRecovery = null;
    target.txtDischargeOverCurrentLimit = null;
    target.txtDischargeOverCurrentRecovery = null;
    target.txtChargeCompleteCurrentLimit = null;
    target.txtRatedBatteryCapacity = null;
    target.txtLowSocLimit = null;
  }
}
