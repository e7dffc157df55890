/*
 * Binds AddCustomerActivity's fields to views in its layout and sends taps on the back and submit
 * views to onBackClicked and onBtnSubmitClicked. The one-argument constructor searches from the
 * window's decor view. The two clickable views are kept in fields so unbind can remove their
 * listeners after clearing every bound field. Calling unbind a second time throws.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbelor.R;

public class AddCustomerActivity_ViewBinding implements Unbinder {
  private AddCustomerActivity target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View backView;

  private View btnSubmitView;

  public AddCustomerActivity_ViewBinding(AddCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCustomerActivity_ViewBinding(AddCustomerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a fast double tap runs onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtAltMobile = Utils.findRequiredViewAsType(source, R.id.edt_alt_mobile, "field 'edtAltMobile'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.edtPincode = Utils.findRequiredViewAsType(source, R.id.edt_pincode, "field 'edtPincode'", EditText.class);
    target.edtArea = Utils.findRequiredViewAsType(source, R.id.edt_area, "field 'edtArea'", EditText.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edtCity'", EditText.class);
    target.edtDistrict = Utils.findRequiredViewAsType(source, R.id.edt_district, "field 'edtDistrict'", EditText.class);
    target.edtState = Utils.findRequiredViewAsType(source, R.id.edt_state, "field 'edtState'", EditText.class);
    // Submit uses the same debounced wiring, so a quick double tap starts a single addCustomer
    // request before the progress dialog appears.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onBtnSubmitClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.headerText = null;
    target.edtName = null;
    target.edtMobile = null;
    target.edtAltMobile = null;
    target.edtEmail = null;
    target.edtAddress = null;
    target.edtPincode = null;
    target.edtArea = null;
    target.edtCity = null;
    target.edtDistrict = null;
    target.edtState = null;
    target.btnSubmit = null;

    // Removing the listeners stops the views from calling into the activity after its fields have
    // been cleared.
    backView.setOnClickListener(null);
    backView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
