package com.baijiayun.videoplayer.ui.utils.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Builds a filled rectangle with round corners; the fill is Constants.DEFAULT_COLOR unless set.
 */
public class DrawableBuilder {

    private int solidColor = Constants.DEFAULT_COLOR;
    private float[] radii;

    public DrawableBuilder solidColor(int color) {
        solidColor = color;
        return this;
    }

    public DrawableBuilder cornerRadius(int radius) {
        return cornerRadii(radius, radius, radius, radius);
    }

    /** Radii of the corners clockwise from the top left. */
    public DrawableBuilder cornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        return this;
    }

    public Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        if (radii != null) {
            drawable.setCornerRadii(radii);
        }
        return drawable;
    }
}
