/*
 * Assigns DeleteDeviceActivity's header text, back button and swipe refresh layout from a view
 * hierarchy by id and type, and clears those fields on unbind; recycleview_layout is not among
 * them and is found in onCreate instead.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class DeleteDeviceActivity_ViewBinding implements Unbinder {
  private DeleteDeviceActivity target;

  public DeleteDeviceActivity_ViewBinding(DeleteDeviceActivity target) {
    // Searches from the window's decor view so every view in the layout can be reached.
    this(target, target.getWindow().getDecorView());
  }

  public DeleteDeviceActivity_ViewBinding(DeleteDeviceActivity target, View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Fails with an exception if swipe_view is missing or is not a SwipeRefreshLayout.
    target.swipe_view = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipe_view'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DeleteDeviceActivity target = this.target;
    // Once target is cleared, any further unbind call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.back = null;
    target.swipe_view = null;
  }
}
