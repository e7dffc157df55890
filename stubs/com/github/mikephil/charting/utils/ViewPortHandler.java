// Stand-in for MPAndroidChart's ViewPortHandler (not served by any registry): only used as a
// parameter type of ValueFormatter.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
