/*
 * ButterKnife binder for GarbeLorListServiceAdapter.MyViewHolder. It is created through
 * ButterKnife.bind in the holder's constructor, looks up both TextViews by ID, and clears them and
 * its target in unbind.
 */
package com.garbelor.serviceengineer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

/**
 * Fills the holder's fields by view ID. unbind clears them again.
 */
public class GarbeLorListServiceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there uses it to refuse a second call.
   */
  private GarbeLorListServiceAdapter.MyViewHolder target;

  public GarbeLorListServiceAdapter$MyViewHolder_ViewBinding(
      GarbeLorListServiceAdapter.MyViewHolder target, View source) {
    // Stored so that unbind can null the same holder's fields.
    this.target = target;

    // Throws, naming the field, if the layout lacks the ID or the view is not a TextView.
    target.txtProductname = Utils.findRequiredViewAsType(source, R.id.txt_productname, "field 'txtProductname'", TextView.class);
    target.txtSerialnumber = Utils.findRequiredViewAsType(source, R.id.txt_serialnumber, "field 'txtSerialnumber'", TextView.class);
  }

  @Override
  public void unbind() {
    GarbeLorListServiceAdapter.MyViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtProductname = null;
    target.txtSerialnumber = null;
  }
}
