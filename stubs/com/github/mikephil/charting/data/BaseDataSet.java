// Stand-in for MPAndroidChart's BaseDataSet (not served by any registry): keeps the label and
// the styling a data set is given.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class BaseDataSet<T extends Entry> {

    private final String label;
    private int color;
    private boolean drawValues = true;
    /**
     * Starts at 0; the library's values start black.
     */
    private int valueTextColor;
    private ValueFormatter valueFormatter;

    public BaseDataSet(String label) {
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
