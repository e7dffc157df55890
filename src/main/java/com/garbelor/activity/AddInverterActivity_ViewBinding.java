/*
 * Binds AddInverterActivity's @BindView fields to the views with matching ids and clears them
 * again. Construction from the activity alone searches the window's decor view. Each lookup fails
 * fast if a required view is missing or of the wrong type. unbind nulls every bound field and the
 * stored target.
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

public class AddInverterActivity_ViewBinding implements Unbinder {
  private AddInverterActivity target;

  public AddInverterActivity_ViewBinding(AddInverterActivity target) {
    // The decor view is the root of the whole window, so the ids are found anywhere in the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AddInverterActivity_ViewBinding(AddInverterActivity target, View source) {
    this.target = target;

    target.proceed = Utils.findRequiredViewAsType(source, R.id.proceed, "field 'proceed'", Button.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.imgLogger = Utils.findRequiredViewAsType(source, R.id.logger, "field 'imgLogger'", ImageView.class);
    target.ivLoggerImage = Utils.findRequiredViewAsType(source, R.id.ivLoggerImage, "field 'ivLoggerImage'", ImageView.class);
    target.ivInverterImage = Utils.findRequiredViewAsType(source, R.id.ivInverterImage, "field 'ivInverterImage'", ImageView.class);
    target.imgInv = Utils.findRequiredViewAsType(source, R.id.imgInv, "field 'imgInv'", ImageView.class);
    target.etloggerNo = Utils.findRequiredViewAsType(source, R.id.etloggerNo, "field 'etloggerNo'", EditText.class);
    target.txtlogger = Utils.findRequiredViewAsType(source, R.id.txtlogger, "field 'txtlogger'", TextView.class);
  }

  @Override
  public void unbind() {
    AddInverterActivity target = this.target;
    // A second unbind throws, because the first one cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proceed = null;
    target.headerText = null;
    target.back = null;
    target.imgLogger = null;
    target.ivLoggerImage = null;
    target.ivInverterImage = null;
    target.imgInv = null;
    target.etloggerNo = null;
    target.txtlogger = null;
  }
}
