package com.nj.baijiayun.module_public.temple;

import android.os.Bundle;

import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.widget.AppWebView;
import com.nj.baijiayun.module_public.R;

/**
 * The web page (route /public/web_view): shows the page at the "url" extra, with the "title" extra
 * in the title bar.
 */
public class BaseAppWebViewActivity extends BaseAppActivity {

    @Override
    public boolean needAutoInject() {
        return false;
    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_agreement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        AppWebView webView = findViewById(R.id.wv_content);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void registerListener() {
    }
}
