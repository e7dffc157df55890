/*
 * Connects DeviceListD's only bound field, llGarbeLor, to the LinearLayout with that id, looked up
 * under the window's decor view unless another root is passed. unbind nulls the field, and a
 * second unbind throws IllegalStateException.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class DeviceListD_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; the null check there relies on it.
   */
  private DeviceListD target;

  public DeviceListD_ViewBinding(DeviceListD target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceListD_ViewBinding(DeviceListD target, View source) {
    this.target = target;

    target.llGarbeLor = Utils.findRequiredViewAsType(source, R.id.llGarbeLor, "field 'llGarbeLor'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeviceListD target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGarbeLor = null;
  }
}
