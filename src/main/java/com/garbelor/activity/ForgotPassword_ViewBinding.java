/*
 * Looks up the three views of ForgotPassword by id, assigns them to its fields, and clears those
 * fields again on unbind.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class ForgotPassword_ViewBinding implements Unbinder {
  private ForgotPassword target;

  public ForgotPassword_ViewBinding(ForgotPassword target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as it
    // does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPassword_ViewBinding(ForgotPassword target, View source) {
    this.target = target;

    // The lookup fails at once if the layout lacks this id or the view has a different class.
    target.reset_btn = Utils.findRequiredViewAsType(source, R.id.reset_btn, "field 'reset_btn'", Button.class);
    target.signInforgot = Utils.findRequiredViewAsType(source, R.id.signInforgot, "field 'signInforgot'", TextView.class);
    target.forgetEditDia = Utils.findRequiredViewAsType(source, R.id.forgetEditDia, "field 'forgetEditDia'", EditText.class);
  }

  @Override
  public void unbind() {
    ForgotPassword target = this.target;
    // Calling unbind twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reset_btn = null;
    target.signInforgot = null;
    target.forgetEditDia = null;
  }
}
