// Stand-in for MPAndroidChart's ComponentBase (not served by any registry): keeps the enabled
// flag and text colour of a chart component.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;
    /**
     * Starts at 0, where the library uses black.
     */
    private int textColor;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
