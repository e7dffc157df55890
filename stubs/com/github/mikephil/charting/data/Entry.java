// Stand-in for MPAndroidChart's Entry (not served by any registry): holds an x and a y value.
package com.github.mikephil.charting.data;

public class Entry extends BaseEntry {

    /**
     * No getter reads x, unlike the library.
     */
    private final float x;

    public Entry(float x, float y) {
        super(y);
        this.x = x;
    }
}
