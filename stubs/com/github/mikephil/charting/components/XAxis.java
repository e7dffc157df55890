// Stand-in for MPAndroidChart's XAxis (not served by any registry): keeps label rotation and
// position.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private float labelRotationAngle;
    /**
     * Null until set, where the library defaults to TOP.
     */
    private XAxisPosition position;

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
