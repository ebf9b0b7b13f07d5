// Stand-in for the RichText library (com.zzhoujay.richtext), which no registry serves: it renders
// HTML into a TextView with android.text.Html. It fetches no images, so it keeps no image cache.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichText {

    private static final Map<Object, List<RichText>> BOUND = new HashMap<>();
    private static File cacheDir;

    private final CharSequence text;

    private RichText(CharSequence text) {
        this.text = text;
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** Remembers the folder for the image cache (this stand-in loads no images). */
    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "richText");
    }

    /** Forgets every text bound to a tag. */
    public static synchronized void recycle() {
        BOUND.clear();
    }

    static RichText render(RichTextConfig config, TextView textView) {
        RichText richText = new RichText(Html.fromHtml(config.source, Html.FROM_HTML_MODE_LEGACY));
        textView.setText(richText.text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (config.tag != null) {
            synchronized (RichText.class) {
                BOUND.computeIfAbsent(config.tag, k -> new ArrayList<>()).add(richText);
            }
        }
        return richText;
    }
}
