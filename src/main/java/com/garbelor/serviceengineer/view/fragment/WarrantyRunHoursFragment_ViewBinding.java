/*
 * Binds the progress bar and the two run-hour text views of the run hours fragment, and nulls them
 * in unbind. Construction throws an IllegalStateException naming the field if any id is missing or
 * has another view type.
 */
package com.garbelor.serviceengineer.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class WarrantyRunHoursFragment_ViewBinding implements Unbinder {
  private WarrantyRunHoursFragment target;

  public WarrantyRunHoursFragment_ViewBinding(WarrantyRunHoursFragment target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.txtChgRunHrs = Utils.findRequiredViewAsType(source, R.id.txt_chg_run_hrs, "field 'txtChgRunHrs'", TextView.class);
    target.txtDisRunHrs = Utils.findRequiredViewAsType(source, R.id.txt_dis_run_hrs, "field 'txtDisRunHrs'", TextView.class);
  }

  @Override
  public void unbind() {
    WarrantyRunHoursFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so calling unbind again fails at the check above.
    this.target = null;

    target.progress = null;
    target.txtChgRunHrs = null;
    target.txtDisRunHrs = null;
  }
}
