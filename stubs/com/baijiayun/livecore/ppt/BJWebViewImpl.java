// Stand-in for the live SDK's web view (com.baijiayun.livecore.ppt.BJWebViewImpl): the platform
// WebView with the SDK's set-up calls for JavaScript bridges and caching.
package com.baijiayun.livecore.ppt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BJWebViewImpl extends WebView {
    public BJWebViewImpl(Context context) {
        super(context);
    }

    public BJWebViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns JavaScript on and gives the page {@code bridge} as {@code window.<name>}. */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void enableJavaScript(Object bridge, String name) {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(bridge, name);
    }

    public void enableCache() {
        getSettings().setDomStorageEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /** The SDK's base client: pages load inside this view. */
    public static class BJWebViewClient extends WebViewClient {
    }
}
