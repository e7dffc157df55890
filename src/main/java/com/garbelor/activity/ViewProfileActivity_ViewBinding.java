/*
 * Binds ViewProfileActivity's deactivate button. The one-argument constructor uses the activity's
 * decor view as the search root. The two-argument one finds R.id.deactivate and throws if it is
 * missing or is not a Button. unbind nulls the field and works once; a second call throws
 * IllegalStateException.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class ViewProfileActivity_ViewBinding implements Unbinder
{
    private ViewProfileActivity target;

    public ViewProfileActivity_ViewBinding(ViewProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ViewProfileActivity_ViewBinding(ViewProfileActivity target, View source) {
        this.target = target;
        target.deactivate = Utils.findRequiredViewAsType(source, R.id.deactivate, "field 'deactivate'", Button.class);
    }

    public void unbind() {
        final ViewProfileActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.deactivate = null;
    }
}
