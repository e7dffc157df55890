/*
 * ButterKnife view binding for ConfigureSolarDevice: the constructor finds headerText and back in
 * the given view, or the window's decor view by default, and assigns them to the activity's
 * fields; unbind clears them.
 */
package com.garbelor.wifi_module;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class ConfigureSolarDevice_ViewBinding implements Unbinder {
  private ConfigureSolarDevice target;

  @UiThread
  public ConfigureSolarDevice_ViewBinding(ConfigureSolarDevice target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigureSolarDevice_ViewBinding(ConfigureSolarDevice target, View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigureSolarDevice target = this.target;
    // A second unbind fails fast because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.back = null;
  }
}
