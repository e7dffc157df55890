/*
 * Binds fourteen views of BleHomeFragment's layout to its fields by resource id, and unbind sets
 * the same fourteen fields back to null. A missing id or a view of the wrong type makes its lookup
 * throw IllegalStateException, so the constructor needs the inflated layout. unbind may be called
 * only once; a second call throws.
 */
package com.garbelor.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.garbelor.R;

public class BleHomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which unbind checks to reject a repeated call.
   */
  private BleHomeFragment target;

  public BleHomeFragment_ViewBinding(BleHomeFragment target, View source) {
    this.target = target;

    // The id txt_systemdate_time feeds the field txtSystemdateTime; the quoted name appears only
    // in the error message.
    target.txtSystemdateTime = Utils.findRequiredViewAsType(source, R.id.txt_systemdate_time, "field 'txtSystemdateTime'", TextView.class);
    target.txtSiNo = Utils.findRequiredViewAsType(source, R.id.txt_si_no, "field 'txtSiNo'", TextView.class);
    // The view at speedView must be a speedviewlib PointerSpeedometer.
    target.speedView = Utils.findRequiredViewAsType(source, R.id.speedView, "field 'speedView'", PointerSpeedometer.class);
    target.txtSoc = Utils.findRequiredViewAsType(source, R.id.txt_soc, "field 'txtSoc'", TextView.class);
    target.txtVoltageState = Utils.findRequiredViewAsType(source, R.id.txt_voltage_state, "field 'txtVoltageState'", TextView.class);
    target.txtMaxTemp = Utils.findRequiredViewAsType(source, R.id.txt_max_temp, "field 'txtMaxTemp'", TextView.class);
    target.txtCurrent = Utils.findRequiredViewAsType(source, R.id.txt_current, "field 'txtCurrent'", TextView.class);
    target.txtAlarm = Utils.findRequiredViewAsType(source, R.id.txt_alarm, "field 'txtAlarm'", TextView.class);
    target.txtSoh = Utils.findRequiredViewAsType(source, R.id.txt_soh, "field 'txtSoh'", TextView.class);
    target.txtCycles = Utils.findRequiredViewAsType(source, R.id.txt_cycles, "field 'txtCycles'", TextView.class);
    target.txtCharge = Utils.findRequiredViewAsType(source, R.id.txt_charge, "field 'txtCharge'", TextView.class);
    target.txtDischarge = Utils.findRequiredViewAsType(source, R.id.txt_discharge, "field 'txtDischarge'", TextView.class);
    target.txtPrecharge = Utils.findRequiredViewAsType(source, R.id.txt_precharge, "field 'txtPrecharge'", TextView.class);
    // The id progress is bound to the field progressBar, so the id and the field name differ.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled.
    BleHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set; keep both lists matching when views change.
    target.txtSystemdateTime = null;
    target.txtSiNo = null;
    target.speedView = null;
    target.txtSoc = null;
    target.txtVoltageState = null;
    target.txtMaxTemp = null;
    target.txtCurrent = null;
    target.txtAlarm = null;
    target.txtSoh = null;
    target.txtCycles = null;
    target.txtCharge = null;
    target.txtDischarge = null;
    target.txtPrecharge = null;
    target.progressBar = null;
  }
}
