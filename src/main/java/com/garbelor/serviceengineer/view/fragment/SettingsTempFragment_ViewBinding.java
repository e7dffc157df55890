/*
 * Binds the progress bar and nine temperature text views of the temperature settings fragment, and
 * unbinds them. The constructor fills each field from the inflated layout. unbind clears its own
 * target and then nulls the same ten fields, so the two lists must be kept in step.
 */
package com.garbelor.serviceengineer.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class SettingsTempFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is the only sign that unbinding has
   * already happened.
   */
  private SettingsTempFragment target;

  public SettingsTempFragment_ViewBinding(SettingsTempFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type stops binding with an IllegalStateException that
    // names the field in quotes.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.txtChargeoverTemp = Utils.findRequiredViewAsType(source, R.id.txt_chargeover_temp, "field 'txtChargeoverTemp'", TextView.class);
    target.txtChargeoverWar = Utils.findRequiredViewAsType(source, R.id.txt_chargeover_war, "field 'txtChargeoverWar'", TextView.class);
    target.txtDisTempProt = Utils.findRequiredViewAsType(source, R.id.txt_dis_temp_prot, "field 'txtDisTempProt'", TextView.class);
    target.txtDisTempWar = Utils.findRequiredViewAsType(source, R.id.txt_dis_temp_war, "field 'txtDisTempWar'", TextView.class);
    target.txtChgUnderProt = Utils.findRequiredViewAsType(source, R.id.txt_chg_under_prot, "field 'txtChgUnderProt'", TextView.class);
    target.txtChgUnderWar = Utils.findRequiredViewAsType(source, R.id.txt_chg_under_war, "field 'txtChgUnderWar'", TextView.class);
    target.txtDisUnderProt = Utils.findRequiredViewAsType(source, R.id.txt_dis_under_prot, "field 'txtDisUnderProt'", TextView.class);
    target.txtDisUnderWar = Utils.findRequiredViewAsType(source, R.id.txt_dis_under_war, "field 'txtDisUnderWar'", TextView.class);
    target.txtfetOverTempLimit = Utils.findRequiredViewAsType(source, R.id.txt_fet_over_temp_limit, "field 'txtfetOverTempLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsTempFragment target = this.target;
    // Calling unbind twice throws instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means a later call fails at the check above.
    this.target = null;

    target.progress = null;
    target.txtChargeoverTemp = null;
    target.txtChargeoverWar = null;
    target.txtDisTempProt = null;
    target.txtDisTempWar = null;
    target.txtChgUnderProt = null;
    target.txtChgUnderWar = null;
    target.txtDisUnderProt = null;
    target.txtDisUnderWar = null;
    target.txtfetOverTempLimit = null;
  }
}
