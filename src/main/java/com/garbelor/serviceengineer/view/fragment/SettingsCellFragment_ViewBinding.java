/*
 * Connects a SettingsCellFragment to the nine views of its inflated layout for ButterKnife, and
 * releases them again. The constructor resolves each id against the source view and stores the
 * result in the fragment's matching field. unbind sets exactly those fields to null. It can run
 * only once, because it clears its own reference first and throws if called again.
 */
package com.garbelor.serviceengineer.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class SettingsCellFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind. A null value here is the already-released marker.
     */
    private SettingsCellFragment target;

    public SettingsCellFragment_ViewBinding(SettingsCellFragment target, View source) {
        this.target = target;

        // If an id is missing from the inflated view, or names a view of another type, the lookup
        // throws with the quoted field name. The ids here must therefore match the fragment's
        // @BindView annotations and its layout.
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.txtCelloverVolt = Utils.findRequiredViewAsType(source, R.id.txt_cellover_volt, "field 'txtCelloverVolt'", TextView.class);
        target.txtCelloverWar = Utils.findRequiredViewAsType(source, R.id.txt_cellover_war, "field 'txtCelloverWar'", TextView.class);
        target.txtCellunderVolt = Utils.findRequiredViewAsType(source, R.id.txt_cellunder_volt, "field 'txtCellunderVolt'", TextView.class);
        target.txtCellunderWar = Utils.findRequiredViewAsType(source, R.id.txt_cellunder_war, "field 'txtCellunderWar'", TextView.class);
        target.txtCelloverDeviationLimit = Utils.findRequiredViewAsType(source, R.id.txt_cell_over_deviation_limit, "field 'txtCelloverDeviationLimit'", TextView.class);
        target.txtCelloverDeviationRecovery = Utils.findRequiredViewAsType(source, R.id.txt_cell_over_deviation_recovery, "field 'txtCelloverDeviationRecovery'", TextView.class);
        target.txtCellBlanc = Utils.findRequiredViewAsType(source, R.id.txt_cell_blanc, "field 'txtCellBlanc'", TextView.class);
        target.txtCellBlancStart = Utils.findRequiredViewAsType(source, R.id.txt_cell_blanc_start, "field 'txtCellBlancStart'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingsCellFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared. A repeat call therefore fails at
        // the check above instead of clearing an already-cleared fragment.
        this.target = null;

        target.progress = null;
        target.txtCelloverVolt = null;
        target.txtCelloverWar = null;
        target.txtCellunderVolt = null;
        target.txtCellunderWar = null;
        target.txtCelloverDeviationLimit = null;
        target.txtCelloverDeviationRecovery = null;
        target.txtCellBlanc = null;
        target.txtCellBlancStart = null;
    }
}
