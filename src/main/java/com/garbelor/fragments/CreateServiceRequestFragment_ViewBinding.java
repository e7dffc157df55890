/*
 * Binds the views of a service-request form into a CreateServiceRequestFragment and releases them
 * again. The constructor looks up each required view inside the given source view and stores it in
 * the fragment's fields. It also wires the submit button to the fragment's onViewClicked through a
 * debouncing listener. unbind must then run once, clearing those fields and the listener.
 */
package com.garbelor.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbelor.R;

public class CreateServiceRequestFragment_ViewBinding implements Unbinder {
  private CreateServiceRequestFragment target;

  /**
   * Kept separately so that unbind can still detach the click listener after the fragment's
   * btnSubmit field has been set to null.
   */
  private View viewSubmit;

  public CreateServiceRequestFragment_ViewBinding(final CreateServiceRequestFragment target,
                                                  View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtDevicesn = Utils.findRequiredViewAsType(source, R.id.edt_devicesn, "field 'edtDevicesn'", EditText.class);
    target.edtProdtype = Utils.findRequiredViewAsType(source, R.id.edt_prodtype, "field 'edtProdtype'", EditText.class);
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    // Looked up once without a cast, so the same view serves both as the typed field and as the
    // holder of the listener.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // The debouncing listener ignores further clicks that arrive before the current one is
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreateServiceRequestFragment target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtMobile = null;
    target.edtEmail = null;
    target.edtDevicesn = null;
    target.edtProdtype = null;
    target.edtMessage = null;
    target.edtAddress = null;
    target.btnSubmit = null;
    target.layout1 = null;

    // Removing the listener drops the anonymous listener object, which still refers to the
    // fragment.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
