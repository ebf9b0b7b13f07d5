/*
 * Shows an agreement page whose content comes from the server. initView reads the content id and
 * title from the launching intent and configures the web view. processLogic then fetches the
 * agreement through PublicService and shows the reply either as a URL or as rich text. The web
 * view client and chrome client keep the progress bar in step with page loading. Network images
 * stay blocked until the first page finishes loading.
 */
package com.nj.baijiayun.module_public.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.nj.baijiayun.basic.rxlife.RxLifeUtil;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.widget.AppWebChromeClient;
import com.nj.baijiayun.module_common.widget.AppWebView;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.response.AgreementResponse;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @function 协议
 */
@Route(path = "/public/agreement")
public class AgreementActivity extends BaseAppActivity {

    /**
     * Server id of the agreement to fetch; it is 0 when the intent has no "content_id" extra.
     */
    private int contentId;
    private ProgressBar progressBar;
    private AppWebView webView;
    /**
     * Type codes compared against the response's type field; only TYPE_H5 is checked, and any
     * other value is loaded as rich text.
     */
    public final int TYPE_H5 = 1;
    public final int TYPE_RICH_TEXT = 2;
    private String pageTitle = "";


    @Override
    public boolean needAutoInject() {
        return false;
    }

    @Override
    protected void registerListener() {

    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_agreement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        contentId = getIntent().getIntExtra("content_id", 0);
        // getStringExtra returns null when the "title" extra is missing, so the page title can be
        // null here.
        pageTitle = getIntent().getStringExtra("title");
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.wv_content);

        setPageTitle(pageTitle);
        // Must run after webView has been looked up above, and before loadAgreement uses the view.
        initWebView();
    }

    private void initWebView() {
        final WebSettings webSettings = webView.getSettings();
        // 让 WebView 能够执行 JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 关闭屏幕缩放
        webSettings.setSupportZoom(false);
        // 设置内置的缩放控件, 若为false, 则该WebView不可缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        // Drops these named JavaScript interfaces so page scripts cannot call them through the
        // bridge.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Defers network images so text renders first; onPageFinished turns this off again.
        webSettings.setBlockNetworkImage(true);

        webView.setWebViewClient(new BridgeWebViewClient(webView) {

            @Override
            public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
                super.doUpdateVisitedHistory(webView, url, isReload);
            }

            @Override
            public void onLoadResource(WebView webView, String url) {
                super.onLoadResource(webView, url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                //加载完毕，关闭无图模式
                AgreementActivity.this.webView.getSettings().setBlockNetworkImage(false);
                if (!AgreementActivity.this.webView.getSettings().getLoadsImagesAutomatically()) {
                    AgreementActivity.this.webView.getSettings().setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(webView, url);
                // The view is already made visible in onPageStarted; this covers a view that is
                // still GONE when loading ends.
                if (webView.getVisibility() == View.GONE) {
                    webView.setVisibility(View.VISIBLE);
                }
                // The bar is hidden here as well as at progress 100, so it goes away even if no
                // 100 report arrives.
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                // Each new load, including links followed inside the page, shows the bar again
                // until onPageFinished or progress 100.
                progressBar.setVisibility(View.VISIBLE);
                AgreementActivity.this.webView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);

            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                // 证书无效时不继续加载
                sslErrorHandler.cancel();

            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }
        });

        webView.setWebChromeClient(new AppWebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                Logger.log("onProgressChanged" + newProgress);
                // At 100 the bar is hidden instead of filled. For example, a report of 40 moves
                // the bar to 40, and a report of 100 hides it.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                }
            }


            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Fetching starts only here, so the intent fields and views from initView are already set
        // when the request is built.
        loadAgreement();
    }

    private void loadAgreement() {

        // Binding to the activity lifecycle through RxLifeUtil ties the request to this screen, so
        // the observer is not left working for an activity that has gone.
        HttpManager.getInstance().getRetrofit().create(PublicService.class)
                .getAgreement(contentId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .as(RxLifeUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<AgreementResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(AgreementResponse value) {
                        closeLoadV();
                        // The content string is used as a URL when the type equals 1 and as markup
                        // otherwise. For example, type 2 goes to loadRichText.
                        if (value.getData().getType() == TYPE_H5) {
                            webView.loadUrl(value.getData().getContent());
                        } else {
                            webView.loadRichText(value.getData().getContent());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The loading view is closed on success, on completion and on failure, so
                        // whichever callback arrives last leaves it closed.
                        closeLoadV();
                    }

                    @Override
                    public void onFail(Exception e) {
                        closeLoadV();
                        // The exception's own message is shown directly, and it may be null.
                        showToastMsg(e.getMessage());
                    }

                    @Override
                    public void onPreRequest() {
                        // Shows the loading view that the success, completion and failure
                        // callbacks close.
                        showLoadV();
                    }
                });

    }

}
