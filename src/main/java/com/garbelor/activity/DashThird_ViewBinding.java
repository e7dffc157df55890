/*
 * Looks up DashThird's skipSignUp, alreadyAccount and signInTxt views by id and type and assigns
 * them to its fields; unbind nulls them along with the stored target.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class DashThird_ViewBinding implements Unbinder {
  private DashThird target;

  public DashThird_ViewBinding(DashThird target) {
    // Uses the window's decor view as the search root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DashThird_ViewBinding(DashThird target, View source) {
    this.target = target;

    target.skipSignUp = Utils.findRequiredViewAsType(source, R.id.skipSignUp, "field 'skipSignUp'", Button.class);
    target.alreadyAccount = Utils.findRequiredViewAsType(source, R.id.alreadyAccount, "field 'alreadyAccount'", TextView.class);
    target.signInTxt = Utils.findRequiredViewAsType(source, R.id.signInTxt, "field 'signInTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    DashThird target = this.target;
    // Unbinding twice is rejected with IllegalStateException because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipSignUp = null;
    target.alreadyAccount = null;
    target.signInTxt = null;
  }
}
