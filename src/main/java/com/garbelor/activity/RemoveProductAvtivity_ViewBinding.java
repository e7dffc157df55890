/*
 * Connects RemoveProductAvtivity's declared view fields to the views in its layout and later
 * clears them. The first constructor looks up views under the window's decor view, and the second
 * does the lookups against a given root, failing if any id is missing or has the wrong type.
 * unbind releases the references and can run only once.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class RemoveProductAvtivity_ViewBinding implements Unbinder {
  private RemoveProductAvtivity target;

  @UiThread
  public RemoveProductAvtivity_ViewBinding(RemoveProductAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoveProductAvtivity_ViewBinding(RemoveProductAvtivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and be of the stated class, and the quoted field name
    // appears in the error if it does not.
    target.proceed = Utils.findRequiredViewAsType(source, R.id.proceed, "field 'proceed'", Button.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.txtOldEnter = Utils.findRequiredViewAsType(source, R.id.txtOldEnter, "field 'txtOldEnter'", TextView.class);
    target.etEnterOldSerialNo = Utils.findRequiredViewAsType(source, R.id.etEnterOldSerialNo, "field 'etEnterOldSerialNo'", EditText.class);
    target.imgOldInv = Utils.findRequiredViewAsType(source, R.id.imgOldInv, "field 'imgOldInv'", ImageView.class);
    target.txtNewEnter = Utils.findRequiredViewAsType(source, R.id.txtNewEnter, "field 'txtNewEnter'", TextView.class);
    target.etEnterNewSerialNo = Utils.findRequiredViewAsType(source, R.id.etEnterNewSerialNo, "field 'etEnterNewSerialNo'", EditText.class);
    target.imgNewInv = Utils.findRequiredViewAsType(source, R.id.imgNewInv, "field 'imgNewInv'", ImageView.class);
    target.spPlantType = Utils.findRequiredViewAsType(source, R.id.spPlantType, "field 'spPlantType'", Spinner.class);
    target.ivOldLoggerImage = Utils.findRequiredViewAsType(source, R.id.ivOldLoggerImage, "field 'ivOldLoggerImage'", ImageView.class);
    target.ivNewLoggerImage = Utils.findRequiredViewAsType(source, R.id.ivNewLoggerImage, "field 'ivNewLoggerImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveProductAvtivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of writing nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proceed = null;
    target.headerText = null;
    target.back = null;
    target.txtOldEnter = null;
    target.etEnterOldSerialNo = null;
    target.imgOldInv = null;
    target.txtNewEnter = null;
    target.etEnterNewSerialNo = null;
    target.imgNewInv = null;
    target.spPlantType = null;
    target.ivOldLoggerImage = null;
    target.ivNewLoggerImage = null;
  }
}
