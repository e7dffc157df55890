// Stand-in for speedviewlib 1.5.2's Section (not served by any registry): one coloured arc of a
// speedometer, from startOffset to endOffset (fractions of the dial).
package com.github.anastr.speedviewlib.components;

public class Section {

    public enum Style {
        SQUARE,
        ROUND
    }

    /**
     * Nothing reads these back, where the library's Section exposes each as a property.
     */
    private final float startOffset;
    private final float endOffset;
    private final int color;
    private final Style style;

    public Section(float startOffset, float endOffset, int color, Style style) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.color = color;
        this.style = style;
    }
}
