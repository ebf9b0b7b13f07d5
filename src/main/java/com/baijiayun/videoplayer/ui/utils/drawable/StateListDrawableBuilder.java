/*
 * Builds a StateListDrawable from optional selected and normal drawables; build adds whichever are
 * set, selected first.
 */
package com.baijiayun.videoplayer.ui.utils.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Builds a drawable that shows one drawable while its view is selected and another otherwise.
 */
public class StateListDrawableBuilder {

    private Drawable normal;
    private Drawable selected;

    public StateListDrawableBuilder normal(Drawable drawable) {
        normal = drawable;
        return this;
    }

    public StateListDrawableBuilder selected(Drawable drawable) {
        selected = drawable;
        return this;
    }

    public Drawable build() {
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match, and the empty state set added
        // below matches every state, so selected must come first or it would never show.
        if (selected != null) {
            drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        }
        if (normal != null) {
            drawable.addState(new int[0], normal);
        }
        return drawable;
    }
}
