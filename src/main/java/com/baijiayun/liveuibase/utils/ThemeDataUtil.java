/*
 * Loads the product button background through ContextCompat, so the drawable resolves against the
 * given context's resources and theme.
 */
package com.baijiayun.liveuibase.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.baijiayun.liveuibase.R;

/** Drawables in the product's theme colour. */
public class ThemeDataUtil {

    public static Drawable getDrawableProductButtonBg(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.bjy_base_product_button_bg);
    }
}
