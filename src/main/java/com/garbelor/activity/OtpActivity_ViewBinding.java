/*
 * Connects OtpActivity's seven annotated fields to views found under a root view, and clears them
 * again on unbind. The constructor looks each id up and casts the view to the field's widget type.
 * Unbind takes the target once and nulls it so that a second call throws, then nulls every field.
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

public class OtpActivity_ViewBinding implements Unbinder {
  private OtpActivity target;

  public OtpActivity_ViewBinding(OtpActivity target) {
    // Uses the window's decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public OtpActivity_ViewBinding(OtpActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when an id is missing from the layout.
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.textotp = Utils.findRequiredViewAsType(source, R.id.textotp, "field 'textotp'", TextView.class);
    target.resendOtp = Utils.findRequiredViewAsType(source, R.id.resendOtp, "field 'resendOtp'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirmPassword, "field 'confirmPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    OtpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.next = null;
    target.headerText = null;
    target.back = null;
    target.textotp = null;
    target.resendOtp = null;
    target.password = null;
    target.confirmPassword = null;
  }
}
