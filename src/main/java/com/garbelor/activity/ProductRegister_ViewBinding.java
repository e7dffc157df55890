/*
 * Connects ProductRegister's four annotated views to the views found under a root view, casting
 * each to its field type, and nulls them on unbind. Unbind works once: it clears the stored target
 * first, so a repeated call throws.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class ProductRegister_ViewBinding implements Unbinder {
  private ProductRegister target;

  public ProductRegister_ViewBinding(ProductRegister target) {
    // The root is the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductRegister_ViewBinding(ProductRegister target, View source) {
    this.target = target;

    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", ListView.class);
  }

  @Override
  public void unbind() {
    ProductRegister target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.headerText = null;
    target.back = null;
    target.category = null;
  }
}
