/*
 * Binds a layout with no children to look up: the root itself is the single bound view, so
 * itemGraphicIv and getRoot return one object.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

/** Binds a picture tile: the layout is the picture view itself. */
public final class BjyBaseItemGridGraphicContentBinding implements ViewBinding {
    @NonNull
    private final ImageFilterView rootView;
    @NonNull
    public final ImageFilterView itemGraphicIv;

    private BjyBaseItemGridGraphicContentBinding(@NonNull ImageFilterView rootView) {
        this.rootView = rootView;
        this.itemGraphicIv = rootView;
    }

    @Override
    @NonNull
    public ImageFilterView getRoot() {
        return rootView;
    }

    @NonNull
    public static BjyBaseItemGridGraphicContentBinding bind(@NonNull View rootView) {
        // Any other root type throws NullPointerException, the same type the other bindings use
        // for missing views, instead of failing at the cast.
        if (!(rootView instanceof ImageFilterView)) {
            throw new NullPointerException("rootView is not an ImageFilterView");
        }
        return new BjyBaseItemGridGraphicContentBinding((ImageFilterView) rootView);
    }
}
