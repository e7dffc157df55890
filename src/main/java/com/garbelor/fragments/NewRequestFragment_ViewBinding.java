/*
 * Connects NewRequestFragment to its inflated layout. The constructor finds each required view by
 * id, casts it to the field's type and assigns it straight into the fragment's fields. It also
 * attaches debounced click listeners that call the fragment's three handler methods.
 * ButterKnife.bind in the fragment creates this object, and unbind later reverses every
 * assignment; the three stored view references exist so unbind can detach those listeners.
 */
package com.garbelor.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbelor.R;

public class NewRequestFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private NewRequestFragment target;

  private View datePickerView;

  private View timePickerView;

  private View btnSubmitView;

  public NewRequestFragment_ViewBinding(final NewRequestFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from the layout, so a
    // layout change fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.date_picker, "field 'datePicker' and method 'onDatePickerClicked'");
    // castView checks that the view is an EditText and reports the field name if it is not.
    target.datePicker = Utils.castView(view, R.id.date_picker, "field 'datePicker'", EditText.class);
    datePickerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDatePickerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_picker, "field 'timePicker' and method 'onTimePickerClicked'");
    target.timePicker = Utils.castView(view, R.id.time_picker, "field 'timePicker'", EditText.class);
    timePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimePickerClicked();
      }
    });
    // Views without click handlers are found and cast in one step.
    target.edtSerialno = Utils.findRequiredViewAsType(source, R.id.edt_serialno, "field 'edtSerialno'", EditText.class);
    target.edtCustid = Utils.findRequiredViewAsType(source, R.id.edt_custid, "field 'edtCustid'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.spinTypeVoc = Utils.findRequiredViewAsType(source, R.id.spin_type_voc, "field 'spinTypeVoc'", Spinner.class);
    target.spinSubType = Utils.findRequiredViewAsType(source, R.id.spin_sub_type, "field 'spinSubType'", Spinner.class);
    target.spinLocationType = Utils.findRequiredViewAsType(source, R.id.spin_location_type, "field 'spinLocationType'", Spinner.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.edtLandmark = Utils.findRequiredViewAsType(source, R.id.edt_landmark, "field 'edtLandmark'", EditText.class);
    target.edtPincode = Utils.findRequiredViewAsType(source, R.id.edt_pincode, "field 'edtPincode'", EditText.class);
    target.edtArea = Utils.findRequiredViewAsType(source, R.id.edt_area, "field 'edtArea'", EditText.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edtCity'", EditText.class);
    target.edtDistrict = Utils.findRequiredViewAsType(source, R.id.edt_district, "field 'edtDistrict'", EditText.class);
    target.edtState = Utils.findRequiredViewAsType(source, R.id.edt_state, "field 'edtState'", EditText.class);
    target.spinJsStatus = Utils.findRequiredViewAsType(source, R.id.spin_js_status, "field 'spinJsStatus'", Spinner.class);
    target.edtJobsheet = Utils.findRequiredViewAsType(source, R.id.edt_jobsheet, "field 'edtJobsheet'", EditText.class);
    target.edtJsId = Utils.findRequiredViewAsType(source, R.id.edt_js_id, "field 'edtJsId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Submit is debounced too, which cuts down duplicate onViewClicked calls from quick repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewRequestFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that belong to a destroyed
    // layout.
    target.datePicker = null;
    target.timePicker = null;
    target.edtSerialno = null;
    target.edtCustid = null;
    target.edtName = null;
    target.spinTypeVoc = null;
    target.spinSubType = null;
    target.spinLocationType = null;
    target.edtAddress = null;
    target.edtLandmark = null;
    target.edtPincode = null;
    target.edtArea = null;
    target.edtCity = null;
    target.edtDistrict = null;
    target.edtState = null;
    target.spinJsStatus = null;
    target.edtJobsheet = null;
    target.edtJsId = null;
    target.btnSubmit = null;
    target.layout1 = null;

    // Removing the listeners breaks the views' references back to the fragment held by the
    // anonymous listener classes.
    datePickerView.setOnClickListener(null);
    datePickerView = null;
    timePickerView.setOnClickListener(null);
    timePickerView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
