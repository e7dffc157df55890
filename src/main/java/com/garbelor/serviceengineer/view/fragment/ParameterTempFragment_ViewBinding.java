/*
 * ButterKnife.bind in the fragment's onCreateView creates this binding, which writes the two view
 * fields. On unbind it clears them again, so the fragment stops holding the destroyed views.
 */
package com.garbelor.serviceengineer.view.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

/**
 * Binds the temperature screen's views into the fragment's fields. Each lookup throws if the
 * layout lacks that id or holds a view of another type.
 */
public class ParameterTempFragment_ViewBinding implements Unbinder {

    private ParameterTempFragment target;

    public ParameterTempFragment_ViewBinding(ParameterTempFragment target, View source) {
        this.target = target;

        target.rvTemp = Utils.findRequiredViewAsType(source, R.id.rv_temp, "field 'rvTemp'", GridView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ParameterTempFragment target = this.target;
        // unbind works once: the target is dropped before the fields, so a second call finds null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTemp = null;
        target.progressBar = null;
    }
}
