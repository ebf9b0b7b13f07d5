/*
 * Finds the target inside the text with indexOf and sets a span over that range. createClickable
 * starts a new SpannableString with one click span; addClickable puts a click span and a colour
 * span on an existing one. The text passed in must be the same string the spannable was made from,
 * or the offsets will not match.
 */
package com.nj.baijiayun.module_public.helper;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Makes parts of a text clickable: the first part creates the SpannableString, further parts are
 * added to it with their colour.
 */
public class SpanUtil {

    public static SpannableString createClickable(String text, String target, ClickableSpan span) {
        SpannableString spannable = new SpannableString(text);
        setSpan(spannable, text, target, span);
        return spannable;
    }

    public static SpannableString createClickableText(String text, String target, ClickableSpan span) {
        return createClickable(text, target, span);
    }

    public static void addClickable(SpannableString spannable, String text, String target, ClickableSpan span, ForegroundColorSpan color) {
        setSpan(spannable, text, target, span);
        setSpan(spannable, text, target, color);
    }

    public static void addClickableText(SpannableString spannable, String text, String target, ClickableSpan span, ForegroundColorSpan color) {
        addClickable(spannable, text, target, span, color);
    }

    private static void setSpan(SpannableString spannable, String text, String target, Object span) {
        // Only the first occurrence of target is marked. For example, text "read the Terms" with
        // target "Terms" gives start 9 and end 14. A target that is not found gives start -1,
        // which is not a valid range.
        int start = text.indexOf(target);
        // With EXCLUSIVE_EXCLUSIVE, text inserted later at either edge of the range is not covered
        // by the span.
        spannable.setSpan(span, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
