/*
 * Ignores the characters it replaces. getSize reserves width for the text plus padding, and draw
 * paints a rounded rectangle and then the text over it. Both work on a copy of the line's Paint,
 * so the typeface change never reaches the surrounding text. Setters only store values; colours
 * become ints in build(), so call build() again after any colour setter.
 */
package com.nj.baijiayun.module_public.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Draws its own text as a tag in place of the characters it covers: a rounded background with
 * the text inside and a small gap after it. Colours are resource ids, resolved by build().
 */
public class TagSpan extends ReplacementSpan {

    private final Context context;
    private final float density;
    private String text;
    /**
     * Until the setters and build() change them, the tag is black text on a transparent
     * background.
     */
    private int textColorRes = android.R.color.black;
    private int backgroundColorRes = android.R.color.transparent;
    private boolean bold;
    /**
     * Resolved colour ints, filled by build(); the constructor already calls it once.
     */
    private int textColor;
    private int backgroundColor;

    public TagSpan(Context context, String text) {
        this.context = context;
        this.text = text;
        density = context.getResources().getDisplayMetrics().density;
        build();
    }

    public TagSpan setText(String text) {
        this.text = text;
        return this;
    }

    public TagSpan setTextColor(@ColorRes int color) {
        textColorRes = color;
        return this;
    }

    public TagSpan setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public TagSpan setBackgroundColor(@ColorRes int color) {
        backgroundColorRes = color;
        return this;
    }

    public TagSpan build() {
        textColor = ContextCompat.getColor(context, textColorRes);
        backgroundColor = ContextCompat.getColor(context, backgroundColorRes);
        return this;
    }

    private Paint tagPaint(Paint paint) {
        Paint tag = new Paint(paint);
        tag.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return tag;
    }

    /**
     * 4dp in pixels; e.g. at density 2 it is 8px. The same value serves as the corner radius.
     */
    private float padding() {
        return 4 * density;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence chars, int start, int end, Paint.FontMetricsInt fm) {
        Paint tag = tagPaint(paint);
        if (fm != null) {
            tag.getFontMetricsInt(fm);
        }
        // Text width plus three paddings: one before the text, one after it inside the tag, and
        // one as the gap after the tag. E.g. text of 40px at density 2 gives 40 + 24 = 64.
        return Math.round(tag.measureText(text) + 3 * padding());
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence chars, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint tag = tagPaint(paint);
        // The background covers only two paddings, leaving the third from getSize as empty space
        // after the tag.
        float width = tag.measureText(text) + 2 * padding();
        tag.setColor(backgroundColor);
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), padding(), padding(), tag);
        tag.setColor(textColor);
        canvas.drawText(text, x + padding(), y, tag);
    }
}
