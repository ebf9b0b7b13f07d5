package com.nj.baijiayun.module_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The app's X5 web view; it also shows HTML text handed to it directly.
 */
public class AppWebView extends WebView {

    public AppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadRichText(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
