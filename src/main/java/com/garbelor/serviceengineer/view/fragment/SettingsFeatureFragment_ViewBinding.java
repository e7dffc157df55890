/*
 * Wires the ten views of a SettingsFeatureFragment for ButterKnife and releases them. The
 * constructor finds each view by id in the inflated source and assigns it to the fragment's field
 * of the same name. unbind sets the same ten fields back to null. The fields must be
 * package-visible for these direct assignments.
 */
package com.garbelor.serviceengineer.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class SettingsFeatureFragment_ViewBinding implements Unbinder {

    /**
     * Held only between construction and unbind. A null value afterwards marks the binding as
     * spent.
     */
    private SettingsFeatureFragment target;

    public SettingsFeatureFragment_ViewBinding(SettingsFeatureFragment target, View source) {
        this.target = target;

        // If an id is absent from the source view or names a different widget type, the lookup
        // throws an exception quoting the field name given here. Binding stops at the first
        // mismatch, and fields assigned before it keep their views.
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.txtResFun = Utils.findRequiredViewAsType(source, R.id.txt_res_fun, "field 'txtResFun'", TextView.class);
        target.txtResSoc = Utils.findRequiredViewAsType(source, R.id.txt_res_soc, "field 'txtResSoc'", TextView.class);
        target.txtCurrentLinearFactor = Utils.findRequiredViewAsType(source, R.id.txt_current_linear_factor, "field 'txtCurrentLinearFactor'", TextView.class);
        target.txtCurrentMulFactor = Utils.findRequiredViewAsType(source, R.id.txt_current_mul_factor, "field 'txtCurrentMulFactor'", TextView.class);
        target.txtChargingAuthFeature = Utils.findRequiredViewAsType(source, R.id.txt_charging_auth_feature, "field 'txtChargingAuthFeature'", TextView.class);
        target.txtCellConnected = Utils.findRequiredViewAsType(source, R.id.txt_cell_connected, "field 'txtCellConnected'", TextView.class);
        target.txtTempConnected = Utils.findRequiredViewAsType(source, R.id.txt_temp_connected, "field 'txtTempConnected'", TextView.class);
        target.txtSleepModeHrs = Utils.findRequiredViewAsType(source, R.id.txt_sleep_mode_hrs, "field 'txtSleepModeHrs'", TextView.class);
        target.txtSleepModeMin = Utils.findRequiredViewAsType(source, R.id.txt_sleep_mode_min, "field 'txtSleepModeMin'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingsFeatureFragment target = this.target;
        // Guards against a second release. The reference is cleared on the first call, so calling
        // unbind twice throws instead of quietly succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progress = null;
        target.txtResFun = null;
        target.txtResSoc = null;
        target.txtCurrentLinearFactor = null;
        target.txtCurrentMulFactor = null;
        target.txtChargingAuthFeature = null;
        target.txtCellConnected = null;
        target.txtTempConnected = null;
        target.txtSleepModeHrs = null;
        target.txtSleepModeMin = null;
    }
}
