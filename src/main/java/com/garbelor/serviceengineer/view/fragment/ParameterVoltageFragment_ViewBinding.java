/*
 * Binds and releases the six views of a ParameterVoltageFragment through ButterKnife. The
 * constructor looks each view up by id in the inflated source view and writes it into the
 * fragment's field of the same name, and unbind clears those same fields. This class shares the
 * fragment's package, which lets it assign those fields directly.
 */
package com.garbelor.serviceengineer.view.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class ParameterVoltageFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and set to null by unbind. A null here marks the binding as already
     * released.
     */
    private ParameterVoltageFragment target;

    public ParameterVoltageFragment_ViewBinding(ParameterVoltageFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is missing or the view
        // has another type. Fields assigned before the failing lookup keep their views.
        target.rvVoltage = Utils.findRequiredViewAsType(source, R.id.rv_voltage, "field 'rvVoltage'", GridView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.txtPackvolt = Utils.findRequiredViewAsType(source, R.id.txt_packvolt, "field 'txtPackvolt'", TextView.class);
        target.txtMaxVolt = Utils.findRequiredViewAsType(source, R.id.txt_max_volt, "field 'txtMaxVolt'", TextView.class);
        target.txtMinVolt = Utils.findRequiredViewAsType(source, R.id.txt_min_volt, "field 'txtMinVolt'", TextView.class);
        target.txtDiffVolt = Utils.findRequiredViewAsType(source, R.id.txt_diff_volt, "field 'txtDiffVolt'", TextView.class);
    }

    @Override
    public void unbind() {
        ParameterVoltageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a second unbind call fails at the check
        // above.
        this.target = null;

        target.rvVoltage = null;
        target.progressBar = null;
        target.txtPackvolt = null;
        target.txtMaxVolt = null;
        target.txtMinVolt = null;
        target.txtDiffVolt = null;
    }
}
