// Stand-in for MPAndroidChart's BarDataSet (not served by any registry): bar entries plus the
// bar border settings.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    /**
     * Starts at 0, where the library starts black.
     */
    private int barBorderColor;
    private float barBorderWidth;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setBarBorderColor(int color) {
        barBorderColor = color;
    }

    public void setBarBorderWidth(float width) {
        barBorderWidth = width;
    }
}
