// Stand-in for MPAndroidChart's ValueFormatter (not served by any registry): turns a value into
// its label; subclasses override what they need.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** @deprecated kept for callers written against the older API; uses getFormattedValue(float). */
    @Deprecated
    public String getFormattedValue(float value, Entry entry, int dataSetIndex,
            ViewPortHandler viewPortHandler) {
        return getFormattedValue(value);
    }
}
