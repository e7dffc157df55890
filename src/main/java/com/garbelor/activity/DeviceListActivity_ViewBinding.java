/*
 * Connects DeviceListActivity's eleven @BindView fields to views looked up under a root view, and
 * sets them all back to null on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. findRequiredViewAsType is given each field's name for its error when an
 * id is missing or has another type. unbind works once: it clears target first, so a second call
 * throws IllegalStateException.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class DeviceListActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the null check at the top of unbind relies on this.
   */
  private DeviceListActivity target;

  public DeviceListActivity_ViewBinding(DeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Writes straight into the activity's fields, so those fields must stay visible from this
   * package rather than private.
   */
  public DeviceListActivity_ViewBinding(DeviceListActivity target, View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.addProduct = Utils.findRequiredViewAsType(source, R.id.addProduct, "field 'addProduct'", ImageView.class);
    target.removeProduct = Utils.findRequiredViewAsType(source, R.id.removeProduct, "field 'removeProduct'", ImageView.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.swipe_view = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipe_view'", SwipeRefreshLayout.class);
    target.linearlayout1 = Utils.findRequiredViewAsType(source, R.id.linearlayout1, "field 'linearlayout1'", LinearLayout.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
    target.search_inverter = Utils.findRequiredViewAsType(source, R.id.search_inverter, "field 'search_inverter'", EditText.class);
    target.ivLogout = Utils.findRequiredViewAsType(source, R.id.ivLogout, "field 'ivLogout'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeviceListActivity target = this.target;
    // Reading target into a local and clearing the field before nulling the views makes any repeat
    // call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.back = null;
    target.addProduct = null;
    target.removeProduct = null;
    target.remove = null;
    target.search = null;
    target.swipe_view = null;
    target.linearlayout1 = null;
    target.search_layout = null;
    target.search_inverter = null;
    target.ivLogout = null;
  }
}
