/*
 * Binds the three view fields of WifiConfigruation from a view tree, by default the activity's
 * decor view. Each lookup fails with the field's name if its id is missing or the view has the
 * wrong type. unbind nulls those fields and clears the target, so calling it twice throws
 * IllegalStateException.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class WifiConfigruation_ViewBinding implements Unbinder {
  private WifiConfigruation target;

  public WifiConfigruation_ViewBinding(WifiConfigruation target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiConfigruation_ViewBinding(WifiConfigruation target, View source) {
    this.target = target;

    target.skipfornow = Utils.findRequiredViewAsType(source, R.id.skipfornow, "field 'skipfornow'", Button.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    WifiConfigruation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipfornow = null;
    target.headerText = null;
    target.back = null;
  }
}
