/*
 * Starts a RichText build from server HTML and returns the builder, so the caller can set further
 * options and finish it.
 */
package com.nj.baijiayun.module_public.helper;

import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;

/**
 * Rich text from the server's HTML.
 */
public final class RichTextUtil {

    private RichTextUtil() {
    }

    public static RichTextConfig.RichTextConfigBuild from(String html) {
        return RichText.fromHtml(html);
    }
}
