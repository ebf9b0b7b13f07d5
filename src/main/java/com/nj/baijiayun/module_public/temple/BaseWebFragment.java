package com.nj.baijiayun.module_public.temple;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.widget.AppWebView;
import com.nj.baijiayun.module_public.R;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * A page that is one web view (id web_view in its layout): it reads its arguments (initParms),
 * then loads getUrl(). Links open in the same view. With needMultipleStatus() a loading view shows
 * while a page loads and the no-data view when it fails (a tap reloads).
 */
public abstract class BaseWebFragment extends Fragment {

    private AppWebView webView;
    private View loadingView;
    private View noDataView;

    protected abstract int bindContentViewLayoutId();

    public abstract String getUrl();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.common_fragment_base, container, false);
        inflater.inflate(bindContentViewLayoutId(), root.findViewById(R.id.common_content), true);
        loadingView = root.findViewById(R.id.common_loading);
        noDataView = root.findViewById(R.id.common_no_data);
        noDataView.setOnClickListener(v -> {
            noDataView.setVisibility(View.GONE);
            reloadPage();
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initParms(getArguments());
        webView = view.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (needMultipleStatus()) {
                    loadingView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (needMultipleStatus() && request.isForMainFrame()) {
                    noDataView.setVisibility(View.VISIBLE);
                }
            }
        });
        loadUrl();
    }

    @Override
    public void onDestroyView() {
        webView.destroy();
        super.onDestroyView();
    }

    /** The page's arguments, before anything loads. */
    public void initParms(Bundle parms) {
    }

    /** Runs just before the page's address loads. */
    public void beforeLoadUrl() {
    }

    public void loadUrl() {
        webView.loadUrl(getUrl());
    }

    public void reloadPage() {
        webView.reload();
    }

    public AppWebView getWebView() {
        return webView;
    }

    public boolean needMultipleStatus() {
        return true;
    }

    /** Back was pressed on this page: true when the page took it, false leaves it to the screen. */
    public boolean onBackPressedSupport() {
        return false;
    }
}
