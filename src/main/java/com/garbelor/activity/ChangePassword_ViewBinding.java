/*
 * Looks up six ChangePassword views by resource id, covering the button, header, back arrow and
 * the three password fields, and assigns them to its fields. Unbind clears them again.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class ChangePassword_ViewBinding implements Unbinder {
  private ChangePassword target;

  /**
   * Searches from the window's decor view, which requires setContentView to have run on the
   * activity.
   */
  public ChangePassword_ViewBinding(ChangePassword target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent or the view is of another type, and the error message
   * names the field.
   */
  public ChangePassword_ViewBinding(ChangePassword target, View source) {
    this.target = target;

    target.changePasswordBtn = Utils.findRequiredViewAsType(source, R.id.changePasswordBtn, "field 'changePasswordBtn'", Button.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.currentPassword = Utils.findRequiredViewAsType(source, R.id.currentPassword, "field 'currentPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", EditText.class);
    target.reEnterpassword = Utils.findRequiredViewAsType(source, R.id.reEnterpassword, "field 'reEnterpassword'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePassword target = this.target;
    // The target reference is dropped before the fields are nulled, so any later unbind call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePasswordBtn = null;
    target.headerText = null;
    target.back = null;
    target.currentPassword = null;
    target.newPassword = null;
    target.reEnterpassword = null;
  }
}
