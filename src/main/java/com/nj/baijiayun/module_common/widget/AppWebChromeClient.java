package com.nj.baijiayun.module_common.widget;

import com.tencent.smtt.sdk.WebChromeClient;

/**
 * The app's chrome client for {@link AppWebView}; screens override the callbacks they follow.
 */
public class AppWebChromeClient extends WebChromeClient {
}
