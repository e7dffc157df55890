// Stand-in for MPAndroidChart's YAxis (not served by any registry): keeps its top space.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        /**
         * There is no RIGHT, unlike the library.
         */
        LEFT
    }

    private float spaceTop;

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }
}
