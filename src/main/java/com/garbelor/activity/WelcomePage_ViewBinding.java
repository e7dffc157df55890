/*
 * Fills the four view fields of WelcomePage from a view tree and clears them again. The
 * one-argument constructor searches the activity's whole decor view. Each lookup fails with an
 * error naming the field if the id is absent or the view is of another type. unbind nulls the
 * fields and clears the target, so a second call throws.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

import me.relex.circleindicator.CircleIndicator;

public class WelcomePage_ViewBinding implements Unbinder {
  private WelcomePage target;

  public WelcomePage_ViewBinding(WelcomePage target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomePage_ViewBinding(WelcomePage target, View source) {
    this.target = target;

    target.skipSignUp = Utils.findRequiredViewAsType(source, R.id.skipSignUp, "field 'skipSignUp'", Button.class);
    target.signInTxt = Utils.findRequiredViewAsType(source, R.id.signInTxt, "field 'signInTxt'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    WelcomePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipSignUp = null;
    target.signInTxt = null;
    target.viewPager = null;
    target.indicator = null;
  }
}
