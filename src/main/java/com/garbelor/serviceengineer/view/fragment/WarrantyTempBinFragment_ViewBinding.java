/*
 * Connects a WarrantyTempBinFragment to its inflated layout. The constructor looks up the spinner
 * and the nine bin labels by id and stores them in the fragment's fields, and unbind clears them
 * again. The binding keeps its target until unbind, which may run only once.
 */
package com.garbelor.serviceengineer.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class WarrantyTempBinFragment_ViewBinding implements Unbinder {
  private WarrantyTempBinFragment target;

  public WarrantyTempBinFragment_ViewBinding(WarrantyTempBinFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type in the source hierarchy; otherwise
    // ButterKnife fails the binding with a message that names the field.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.txtLess10 = Utils.findRequiredViewAsType(source, R.id.txt_less_10, "field 'txtLess10'", TextView.class);
    target.txtLess19 = Utils.findRequiredViewAsType(source, R.id.txt_less_19, "field 'txtLess19'", TextView.class);
    target.txtLess29 = Utils.findRequiredViewAsType(source, R.id.txt_less_29, "field 'txtLess29'", TextView.class);
    target.txtLess39 = Utils.findRequiredViewAsType(source, R.id.txt_less_39, "field 'txtLess39'", TextView.class);
    target.txtLess49 = Utils.findRequiredViewAsType(source, R.id.txt_less_49, "field 'txtLess49'", TextView.class);
    target.txtLess59 = Utils.findRequiredViewAsType(source, R.id.txt_less_59, "field 'txtLess59'", TextView.class);
    target.txtLess69 = Utils.findRequiredViewAsType(source, R.id.txt_less_69, "field 'txtLess69'", TextView.class);
    target.txtLess79 = Utils.findRequiredViewAsType(source, R.id.txt_less_79, "field 'txtLess79'", TextView.class);
    target.txtGrater80 = Utils.findRequiredViewAsType(source, R.id.txt_grater_80, "field 'txtGrater80'", TextView.class);
  }

  @Override
  public void unbind() {
    WarrantyTempBinFragment target = this.target;
    // A second unbind finds the target already null and throws rather than doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling these fields drops the fragment's references to the old views.
    target.progress = null;
    target.txtLess10 = null;
    target.txtLess19 = null;
    target.txtLess29 = null;
    target.txtLess39 = null;
    target.txtLess49 = null;
    target.txtLess59 = null;
    target.txtLess69 = null;
    target.txtLess79 = null;
    target.txtGrater80 = null;
  }
}
