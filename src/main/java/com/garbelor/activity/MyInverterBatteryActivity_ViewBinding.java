/*
 * Wires MyInverterBatteryActivity's header text and back icon to their views under a root view,
 * and clears both on unbind. Unbind can run only once: it nulls the target, and a second call
 * throws.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class MyInverterBatteryActivity_ViewBinding implements Unbinder {
  private MyInverterBatteryActivity target;

  public MyInverterBatteryActivity_ViewBinding(MyInverterBatteryActivity target) {
    // Uses the activity window's decor view as root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MyInverterBatteryActivity_ViewBinding(MyInverterBatteryActivity target, View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyInverterBatteryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.back = null;
  }
}
