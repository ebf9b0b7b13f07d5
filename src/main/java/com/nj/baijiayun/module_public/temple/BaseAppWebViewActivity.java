package com.nj.baijiayun.module_public.temple;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The web page (route /public/web_view): shows the page at the "url" extra, with the "title" extra
 * as its title.
 */
public class BaseAppWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
