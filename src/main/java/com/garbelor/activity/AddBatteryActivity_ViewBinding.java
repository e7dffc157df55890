/*
 * Connects AddBatteryActivity's annotated fields to the views in its layout, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument constructor looks up each id and fails if a view is missing or has the wrong type.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class AddBatteryActivity_ViewBinding implements Unbinder {
  private AddBatteryActivity target;

  public AddBatteryActivity_ViewBinding(AddBatteryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBatteryActivity_ViewBinding(AddBatteryActivity target, View source) {
    this.target = target;

    target.proceed = Utils.findRequiredViewAsType(source, R.id.proceed, "field 'proceed'", Button.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.noLivgaurdBattery = Utils.findRequiredViewAsType(source, R.id.noLivgaurdBattery, "field 'noLivgaurdBattery'", LinearLayout.class);
    target.scanImg = Utils.findRequiredViewAsType(source, R.id.scanImg, "field 'scanImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddBatteryActivity target = this.target;
    // Because target is set to null here, a second unbind call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proceed = null;
    target.headerText = null;
    target.back = null;
    target.noLivgaurdBattery = null;
    target.scanImg = null;
  }
}
