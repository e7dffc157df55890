/*
 * Binds the five annotated view fields of YourInverterBattery from a view tree, by default the
 * activity's decor view. Each lookup fails with the field's name if its id is missing or the view
 * has another type. The RecyclerView field is left alone because the activity finds it itself.
 * unbind nulls the five fields and clears the target, so a second call throws
 * IllegalStateException.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class YourInverterBattery_ViewBinding implements Unbinder {
  private YourInverterBattery target;

  public YourInverterBattery_ViewBinding(YourInverterBattery target) {
    this(target, target.getWindow().getDecorView());
  }

  public YourInverterBattery_ViewBinding(YourInverterBattery target, View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.addProduct = Utils.findRequiredViewAsType(source, R.id.addProduct, "field 'addProduct'", ImageView.class);
    target.inverterTxt = Utils.findRequiredViewAsType(source, R.id.inverterTxt, "field 'inverterTxt'", TextView.class);
    target.batteriesTxt = Utils.findRequiredViewAsType(source, R.id.batteriesTxt, "field 'batteriesTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    YourInverterBattery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.back = null;
    target.addProduct = null;
    target.inverterTxt = null;
    target.batteriesTxt = null;
  }
}
