/*
 * Assigns SignUpActivity's annotated view fields from the inflated layout and clears them again on
 * unbind. ButterKnife.bind(this) in SignUpActivity constructs it with the window's decor view. The
 * fields must stay non-private so this class, in the same package, can set them.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Uses the whole window as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the layout or
    // its view is not the declared type.
    target.signup = Utils.findRequiredViewAsType(source, R.id.signup, "field 'signup'", Button.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumber, "field 'mobileNumber'", EditText.class);
    target.emailId = Utils.findRequiredViewAsType(source, R.id.emailId, "field 'emailId'", EditText.class);
    target.llPrivacy = Utils.findRequiredViewAsType(source, R.id.llPrivacy, "field 'llPrivacy'", LinearLayout.class);
    target.llCommunication = Utils.findRequiredViewAsType(source, R.id.llCommunication, "field 'llCommunication'", LinearLayout.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    target.subscribe = Utils.findRequiredViewAsType(source, R.id.subscribe, "field 'subscribe'", CheckBox.class);
    target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", CheckBox.class);
    target.signInTxt = Utils.findRequiredViewAsType(source, R.id.signInTxt, "field 'signInTxt'", TextView.class);
    target.terms = Utils.findRequiredViewAsType(source, R.id.terms, "field 'terms'", TextView.class);
    target.privacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacyPolicy, "field 'privacyPolicy'", TextView.class);
    target.llWebvewTearms = Utils.findRequiredViewAsType(source, R.id.llWebvewTearms, "field 'llWebvewTearms'", LinearLayout.class);
    target.llSignup = Utils.findRequiredViewAsType(source, R.id.llSignup, "field 'llSignup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.signup = null;
    target.mobileNumber = null;
    target.emailId = null;
    target.llPrivacy = null;
    target.llCommunication = null;
    target.imgClose = null;
    target.subscribe = null;
    target.privacy = null;
    target.signInTxt = null;
    target.terms = null;
    target.privacyPolicy = null;
    target.llWebvewTearms = null;
    target.llSignup = null;
  }
}
