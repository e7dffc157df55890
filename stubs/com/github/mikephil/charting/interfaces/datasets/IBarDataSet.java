// Stand-in for MPAndroidChart's IBarDataSet (not served by any registry): the type of the data
// sets a BarData holds.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
