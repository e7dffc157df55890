/*
 * Implements Unbinder and copies views from a root view into this activity's @BindView fields.
 * Each field is looked up by its resource id and cast to the declared type. unbind later sets
 * those fields to null, and can run only once per binding.
 */
package com.garbelor.serviceengineer.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.garbelor.R;

public class BattaryListServiceEnggActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks this binding as already cleared.
     */
    private BattaryListServiceEnggActivity target;

    /**
     * Binds from the window's decor view, so the content view must be set before this runs.
     */
    public BattaryListServiceEnggActivity_ViewBinding(BattaryListServiceEnggActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of the wrong type fails at bind time, and
     * the quoted field name appears in the error.
     */
    public BattaryListServiceEnggActivity_ViewBinding(BattaryListServiceEnggActivity target, View source) {
        this.target = target;

        target.topAppBar = Utils.findRequiredViewAsType(source, R.id.topAppBar, "field 'topAppBar'", MaterialToolbar.class);
        target.rvBattary = Utils.findRequiredViewAsType(source, R.id.rv_battary, "field 'rvBattary'", RecyclerView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.internetLayoutParent = Utils.findRequiredViewAsType(source, R.id.internet_layout_parent, "field 'internetLayoutParent'", ConstraintLayout.class);
        target.rvSmart = Utils.findRequiredViewAsType(source, R.id.rv_smart, "field 'rvSmart'", RecyclerView.class);
        target.rvBle = Utils.findRequiredViewAsType(source, R.id.rv_ble, "field 'rvBle'", RecyclerView.class);
        target.rvSolar = Utils.findRequiredViewAsType(source, R.id.rv_solar, "field 'rvSolar'", RecyclerView.class);
        target.txtSmart = Utils.findRequiredViewAsType(source, R.id.txt_smart, "field 'txtSmart'", TextView.class);
        target.txtBle = Utils.findRequiredViewAsType(source, R.id.txt_ble, "field 'txtBle'", TextView.class);
        target.txtSolar = Utils.findRequiredViewAsType(source, R.id.txt_solar, "field 'txtSolar'", TextView.class);
        target.txtBattery = Utils.findRequiredViewAsType(source, R.id.txt_battery, "field 'txtBattery'", TextView.class);
        target.linearSolar = Utils.findRequiredViewAsType(source, R.id.linear_solar, "field 'linearSolar'", LinearLayout.class);
        target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
    }

    /**
     * Clears the reference to the activity before nulling its fields, so a second call hits the
     * check below and throws.
     */
    @Override
    public void unbind() {
        BattaryListServiceEnggActivity target = this.target;
        // Calling unbind twice is an error rather than a silent repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same thirteen fields the constructor set, so the activity keeps no references
        // to its views after unbinding.
        target.topAppBar = null;
        target.rvBattary = null;
        target.progress = null;
        target.internetLayoutParent = null;
        target.rvSmart = null;
        target.rvBle = null;
        target.rvSolar = null;
        target.txtSmart = null;
        target.txtBle = null;
        target.txtSolar = null;
        target.txtBattery = null;
        target.linearSolar = null;
        target.swipeView = null;
    }
}
