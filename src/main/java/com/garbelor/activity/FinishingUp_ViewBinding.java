/*
 * Looks up the three views of FinishingUp by id, assigns them to its fields, and clears those
 * fields again on unbind.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class FinishingUp_ViewBinding implements Unbinder {
  private FinishingUp target;

  public FinishingUp_ViewBinding(FinishingUp target) {
    // Uses the activity window's decor view as the root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FinishingUp_ViewBinding(FinishingUp target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is not of the given class,
    // instead of leaving the field null.
    target.skipDashboard = Utils.findRequiredViewAsType(source, R.id.skipDashboard, "field 'skipDashboard'", Button.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    FinishingUp target = this.target;
    // A second unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipDashboard = null;
    target.headerText = null;
    target.back = null;
  }
}
