/*
 * Looks up the three DashFirst controls by resource id and stores them in its fields. Unbind
 * clears them again.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class DashFirst_ViewBinding implements Unbinder {
  private DashFirst target;

  /**
   * Searches from the window's decor view, so setContentView must already have run.
   */
  public DashFirst_ViewBinding(DashFirst target) {
    this(target, target.getWindow().getDecorView());
  }

  public DashFirst_ViewBinding(DashFirst target, View source) {
    this.target = target;

    target.skipSignUp = Utils.findRequiredViewAsType(source, R.id.skipSignUp, "field 'skipSignUp'", Button.class);
    target.alreadyAccount = Utils.findRequiredViewAsType(source, R.id.alreadyAccount, "field 'alreadyAccount'", TextView.class);
    target.signInTxt = Utils.findRequiredViewAsType(source, R.id.signInTxt, "field 'signInTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    DashFirst target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipSignUp = null;
    target.alreadyAccount = null;
    target.signInTxt = null;
  }
}
