/*
 * Fills DashSecond's three view fields from a view hierarchy by id and expected type, and clears
 * them again on unbind.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class DashSecond_ViewBinding implements Unbinder {
  private DashSecond target;

  public DashSecond_ViewBinding(DashSecond target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DashSecond_ViewBinding(DashSecond target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.skipSignUp = Utils.findRequiredViewAsType(source, R.id.skipSignUp, "field 'skipSignUp'", Button.class);
    target.alreadyAccount = Utils.findRequiredViewAsType(source, R.id.alreadyAccount, "field 'alreadyAccount'", TextView.class);
    target.signInTxt = Utils.findRequiredViewAsType(source, R.id.signInTxt, "field 'signInTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    DashSecond target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipSignUp = null;
    target.alreadyAccount = null;
    target.signInTxt = null;
  }
}
