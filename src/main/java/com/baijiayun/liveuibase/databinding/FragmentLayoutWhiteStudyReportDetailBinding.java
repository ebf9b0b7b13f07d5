/*
 * Holds typed references to a layout's three child views. bind finds them by id under the given
 * root, stopping at the first missing one and naming its resource in the exception; the root is
 * cast to LinearLayout only after all three are found.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.livecore.ppt.BJWebViewImpl;
import com.baijiayun.liveuibase.R;

/** Binds the study report page: its toolbar (back, title) and the report's web view. */
public final class FragmentLayoutWhiteStudyReportDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Declared as a TextView, so the view with id toolbar_back_iv must be a TextView or subclass,
     * or the lookup throws ClassCastException.
     */
    @NonNull
    public final TextView toolbarBackIv;
    @NonNull
    public final TextView toolbarTitleTv;
    @NonNull
    public final BJWebViewImpl detailWebView;

    private FragmentLayoutWhiteStudyReportDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView toolbarBackIv, @NonNull TextView toolbarTitleTv, @NonNull BJWebViewImpl detailWebView) {
        this.rootView = rootView;
        this.toolbarBackIv = toolbarBackIv;
        this.toolbarTitleTv = toolbarTitleTv;
        this.detailWebView = detailWebView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLayoutWhiteStudyReportDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar_back_iv;
            TextView toolbarBackIv = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackIv == null) {
                break missingId;
            }
            id = R.id.toolbar_title_tv;
            TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleTv == null) {
                break missingId;
            }
            id = R.id.detail_web_view;
            // BJWebViewImpl comes from the live SDK; the lookup succeeds only if the view with
            // this id is that class or a subclass.
            BJWebViewImpl detailWebView = ViewBindings.findChildViewById(rootView, id);
            if (detailWebView == null) {
                break missingId;
            }
            return new FragmentLayoutWhiteStudyReportDetailBinding((LinearLayout) rootView, toolbarBackIv,
                    toolbarTitleTv, detailWebView);
        }
        // Reached only through a break; id still holds the failed lookup, e.g. detail_web_view
        // when the first two were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
