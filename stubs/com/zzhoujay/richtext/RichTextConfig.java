// Stand-in for the RichText library's configuration (com.zzhoujay.richtext), which no registry
// serves: the HTML source and the tag the rendered text is bound to.
package com.zzhoujay.richtext;

import android.widget.TextView;

public class RichTextConfig {

    final String source;
    final Object tag;

    private RichTextConfig(RichTextConfigBuild build) {
        this.source = build.source;
        this.tag = build.tag;
    }

    public static class RichTextConfigBuild {
        private final String source;
        private Object tag;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        public RichTextConfigBuild bind(Object tag) {
            this.tag = tag;
            return this;
        }

        public RichText into(TextView textView) {
            return RichText.render(new RichTextConfig(this), textView);
        }
    }
}
