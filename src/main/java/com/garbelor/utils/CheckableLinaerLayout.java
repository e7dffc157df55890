/*
 * LinearLayout implementing Checkable that shows its checked state on a child ImageView with id
 * ok, switching between two drawables. The icon is looked up in onFinishInflate, so setChecked and
 * toggle need the layout to have been inflated with that child present. Otherwise icon is null
 * when setChecked runs.
 */
package com.garbelor.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garbelor.R;

public class CheckableLinaerLayout extends LinearLayout implements Checkable {
    private ImageView icon;
    private boolean checked = false;

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        icon = (ImageView) findViewById(R.id.ok);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // When the icon is not visible, only the flag is stored. The image keeps its old drawable
        // until setChecked is called again while the icon is visible.
        if (icon.getVisibility() == View.VISIBLE) {
            icon.setImageResource(checked ? R.drawable.verifiedcheck : R.drawable.blankcheck);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public CheckableLinaerLayout(Context context) {
        super(context);

    }
    public CheckableLinaerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
