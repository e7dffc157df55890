/*
 * Looks up nine CreateProfile views by resource id and assigns them to its fields: the buttons,
 * the header, the change-password link and the form inputs. Unbind nulls them again. profile_image
 * is not among them.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class CreateProfile_ViewBinding implements Unbinder {
  private CreateProfile target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public CreateProfile_ViewBinding(CreateProfile target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or mismatched view type throws, naming the field, which stops binding before
   * the remaining fields are set.
   */
  public CreateProfile_ViewBinding(CreateProfile target, View source) {
    this.target = target;

    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.changePassword = Utils.findRequiredViewAsType(source, R.id.changePassword, "field 'changePassword'", TextView.class);
    target.yourName = Utils.findRequiredViewAsType(source, R.id.yourName, "field 'yourName'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.edt_city = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edt_city'", EditText.class);
    target.edt_state = Utils.findRequiredViewAsType(source, R.id.edt_state, "field 'edt_state'", EditText.class);
    target.edt_pincode = Utils.findRequiredViewAsType(source, R.id.edt_pincode, "field 'edt_pincode'", EditText.class);
  }

  @Override
  public void unbind() {
    CreateProfile target = this.target;
    // Clearing target first means a second unbind throws rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in CreateProfile that touches these fields would find null.
    target.next = null;
    target.headerText = null;
    target.back = null;
    target.changePassword = null;
    target.yourName = null;
    target.address = null;
    target.edt_city = null;
    target.edt_state = null;
    target.edt_pincode = null;
  }
}
