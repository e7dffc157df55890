// Stand-in for speedviewlib 1.5.2's PointerSpeedometer (not served by any registry): keeps the
// speed and the sections it is given; draws nothing.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.anastr.speedviewlib.components.Section;

import java.util.ArrayList;
import java.util.List;

public class PointerSpeedometer extends View {

    private final List<Section> sections = new ArrayList<>();
    private float speed;

    public PointerSpeedometer(Context context) {
        super(context);
    }

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void speedTo(float speed) {
        speedTo(speed, 2000L);
    }

    /** Moves straight to the speed; there is no animation, so the duration is not used. */
    public void speedTo(float speed, long moveDuration) {
        // Any value is kept as given, unclamped, where the library's gauge limits the speed to its
        // minimum and maximum, 0 to 100 by default.
        this.speed = speed;
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    public List<Section> getSections() {
        return sections;
    }

    /** Replaces the sections with count equal sections of the dial. */
    public void makeSections(int count, int color, Section.Style style) {
        sections.clear();
        for (int i = 0; i < count; i++) {
            sections.add(new Section((float) i / count, (float) (i + 1) / count, color, style));
        }
        invalidate();
    }
}
