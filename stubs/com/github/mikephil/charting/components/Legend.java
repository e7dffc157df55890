// Stand-in for MPAndroidChart's Legend (not served by any registry): only its ComponentBase
// settings are used.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
