/*
 * Connects a WarratntyErrorCountFragment to its inflated layout. It looks up the spinner and the
 * twelve counter labels by id and writes them into the fragment's package-visible fields, and
 * unbind reverses this. One binding serves one fragment and may be unbound only once.
 */
package com.garbelor.serviceengineer.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class WarratntyErrorCountFragment_ViewBinding implements Unbinder {
  private WarratntyErrorCountFragment target;

  public WarratntyErrorCountFragment_ViewBinding(WarratntyErrorCountFragment target,
      View source) {
    // The target is kept so that unbind can later clear the same fragment's fields.
    this.target = target;

    // Every lookup is required: a missing id, or a view of another type, makes ButterKnife fail
    // with a message naming the field. The layout must therefore define all thirteen ids.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.txtOverVoltEc = Utils.findRequiredViewAsType(source, R.id.txt_over_volt_ec, "field 'txtOverVoltEc'", TextView.class);
    target.txtUnderVoltEc = Utils.findRequiredViewAsType(source, R.id.txt_under_volt_ec, "field 'txtUnderVoltEc'", TextView.class);
    target.txtOverCurrEcChg = Utils.findRequiredViewAsType(source, R.id.txt_over_curr_ec_chg, "field 'txtOverCurrEcChg'", TextView.class);
    target.txtOverCurrEcDis = Utils.findRequiredViewAsType(source, R.id.txt_over_curr_ec_dis, "field 'txtOverCurrEcDis'", TextView.class);
    target.txtOverTempEcChg = Utils.findRequiredViewAsType(source, R.id.txt_over_temp_ec_chg, "field 'txtOverTempEcChg'", TextView.class);
    target.txtOverTempEcDis = Utils.findRequiredViewAsType(source, R.id.txt_over_temp_ec_dis, "field 'txtOverTempEcDis'", TextView.class);
    target.txtUnderTempEcChg = Utils.findRequiredViewAsType(source, R.id.txt_under_temp_ec_chg, "field 'txtUnderTempEcChg'", TextView.class);
    target.txtUnderTempEcDis = Utils.findRequiredViewAsType(source, R.id.txt_under_temp_ec_dis, "field 'txtUnderTempEcDis'", TextView.class);
    target.txtFetOverTempEc = Utils.findRequiredViewAsType(source, R.id.txt_fet_over_temp_ec, "field 'txtFetOverTempEc'", TextView.class);
    target.txtRevPolEc = Utils.findRequiredViewAsType(source, R.id.txt_rev_pol_ec, "field 'txtRevPolEc'", TextView.class);
    target.txtCellDividationEc = Utils.findRequiredViewAsType(source, R.id.txt_cell_dividation_ec, "field 'txtCellDividationEc'", TextView.class);
    target.txtLowSocOc = Utils.findRequiredViewAsType(source, R.id.txt_low_soc_oc, "field 'txtLowSocOc'", TextView.class);
  }

  @Override
  public void unbind() {
    WarratntyErrorCountFragment target = this.target;
    // Guards against a second unbind, because the first one set the target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the binding holds no reference to the fragment after this
    // call.
    this.target = null;

    // Drops the fragment's references to the old views; the fragment must not use these fields
    // until a new binding fills them.
    target.progress = null;
    target.txtOverVoltEc = null;
    target.txtUnderVoltEc = null;
    target.txtOverCurrEcChg = null;
    target.txtOverCurrEcDis = null;
    target.txtOverTempEcChg = null;
    target.txtOverTempEcDis = null;
    target.txtUnderTempEcChg = null;
    target.txtUnderTempEcDis = null;
    target.txtFetOverTempEc = null;
    target.txtRevPolEc = null;
    target.txtCellDividationEc = null;
    target.txtLowSocOc = null;
  }
}
