/*
 * Looks up the next button, the header text and the back image of an AddThirdPartyBattery screen
 * by resource id and stores them in that activity's fields. Unbind releases them again.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class AddThirdPartyBattery_ViewBinding implements Unbinder {
  private AddThirdPartyBattery target;

  /**
   * Uses the window's decor view as the search root, so the activity must already have called
   * setContentView; a view that cannot be found or has the wrong type makes findRequiredViewAsType
   * throw, naming the field.
   */
  public AddThirdPartyBattery_ViewBinding(AddThirdPartyBattery target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddThirdPartyBattery_ViewBinding(AddThirdPartyBattery target, View source) {
    this.target = target;

    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddThirdPartyBattery target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.headerText = null;
    target.back = null;
  }
}
