// Stand-in for JsBridge's BridgeWebViewClient (com.github.lzyzsd.jsbridge), which no registry
// serves, typed for the X5 web view: a web view client bound to its web view. No page registers a
// bridge handler, so it passes every callback on to the X5 client unchanged.
package com.github.lzyzsd.jsbridge;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    protected final WebView webView;

    public BridgeWebViewClient(WebView webView) {
        this.webView = webView;
    }
}
