package com.nj.baijiayun.module_common.helper;

import android.app.Activity;
import android.util.TypedValue;

import com.nj.baijiayun.refresh.smartrv.NxRefreshLayout;

/**
 * Readies a screen's refresh layout, and ends its loads: stops refreshing and loading more, and
 * leaves load-more on only while more pages remain.
 */
public class RefreshHelper {

    /** Pull to refresh and load-more on, the spinner in the screen's accent colour. */
    public static void initRefreshLayout(Activity activity, NxRefreshLayout refreshLayout) {
        TypedValue accent = new TypedValue();
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, accent, true);
        refreshLayout.setColorSchemeColors(accent.data);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }

    public static void finishLoad(boolean haveMore, NxRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(haveMore);
    }
}
