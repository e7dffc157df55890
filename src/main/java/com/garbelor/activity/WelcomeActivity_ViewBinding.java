/*
 * Binds WelcomeActivity's signIn button and signUp text view. The one-argument constructor
 * searches from the decor view. The other throws if either id is missing or has the wrong view
 * type. unbind nulls both fields and clears target, so a second call throws IllegalStateException.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbelor.R;

public class WelcomeActivity_ViewBinding implements Unbinder
{
    private WelcomeActivity target;

    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;
        target.signIn = Utils.findRequiredViewAsType(source, R.id.signIn, "field 'signIn'", Button.class);
        target.signUp = Utils.findRequiredViewAsType(source, R.id.signUp, "field 'signUp'", TextView.class);
    }

    public void unbind() {
        final WelcomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.signIn = null;
        target.signUp = null;
    }
}
