/*
 * Finds and clears the two views that WifiSettingSolarActivity marks with @BindView, for the
 * ButterKnife.bind call in onCreate.
 */
package com.garbelor.wifi_module;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class WifiSettingSolarActivity_ViewBinding implements Unbinder {
  private WifiSettingSolarActivity target;

  public WifiSettingSolarActivity_ViewBinding(WifiSettingSolarActivity target) {
    // The one-argument form searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WifiSettingSolarActivity_ViewBinding(WifiSettingSolarActivity target, View source) {
    this.target = target;

    // The required lookups throw if an id is missing or has another view type, and the error
    // message names the field.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    WifiSettingSolarActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.back = null;
  }
}
