package com.baijiayun.liveuibase.widgets

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * A page's bridge to the app: the page calls `postMessage(json)` on it, and [onMessage] gets the
 * JSON on the main thread.
 */
class JSObj(private val onMessage: (String?) -> Unit) {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun postMessage(data: String?) {
        mainHandler.post { onMessage(data) }
    }
}
