// Stand-in for MPAndroidChart's Description (not served by any registry): only its
// ComponentBase settings are used.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
