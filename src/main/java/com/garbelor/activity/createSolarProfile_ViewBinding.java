/*
 * Fills the activity's view fields by looking each one up by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. unbind
 * may run once only: it clears target, and a second call throws.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class createSolarProfile_ViewBinding implements Unbinder {
  private createSolarProfile target;

  public createSolarProfile_ViewBinding(createSolarProfile target) {
    this(target, target.getWindow().getDecorView());
  }

  public createSolarProfile_ViewBinding(createSolarProfile target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted field
    // description is what the error names when a view is missing or of another type.
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.yourName = Utils.findRequiredViewAsType(source, R.id.yourName, "field 'yourName'", EditText.class);
    target.edit_phoneno = Utils.findRequiredViewAsType(source, R.id.edit_phoneno, "field 'edit_phoneno'", EditText.class);
    target.edit_email_id = Utils.findRequiredViewAsType(source, R.id.edit_email_id, "field 'edit_email_id'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.edt_city = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edt_city'", EditText.class);
    target.edt_state = Utils.findRequiredViewAsType(source, R.id.edt_state, "field 'edt_state'", EditText.class);
    target.edt_pincode = Utils.findRequiredViewAsType(source, R.id.edt_pincode, "field 'edt_pincode'", EditText.class);
    target.edt_latitude = Utils.findRequiredViewAsType(source, R.id.edt_latitude, "field 'edt_latitude'", EditText.class);
    target.edt_longitude = Utils.findRequiredViewAsType(source, R.id.edt_longitude, "field 'edt_longitude'", EditText.class);
    target.edt_plant_capacity = Utils.findRequiredViewAsType(source, R.id.edt_plant_capacity, "field 'edt_plant_capacity'", EditText.class);
    target.spPlantType = Utils.findRequiredViewAsType(source, R.id.spPlantType, "field 'spPlantType'", Spinner.class);
    target.spPropertyType = Utils.findRequiredViewAsType(source, R.id.spPropertyType, "field 'spPropertyType'", Spinner.class);
  }

  @Override
  public void unbind() {
    createSolarProfile target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets each bound field back to null, so the activity no longer refers to those views.
    target.next = null;
    target.headerText = null;
    target.back = null;
    target.yourName = null;
    target.edit_phoneno = null;
    target.edit_email_id = null;
    target.address = null;
    target.edt_city = null;
    target.edt_state = null;
    target.edt_pincode = null;
    target.edt_latitude = null;
    target.edt_longitude = null;
    target.edt_plant_capacity = null;
    target.spPlantType = null;
    target.spPropertyType = null;
  }
}
