package com.nj.baijiayun.module_common.helper;

import com.nj.baijiayun.refresh.smartrv.NxRefreshLayout;

/**
 * Ends a refresh layout's load: stops refreshing and loading more, and leaves load-more on only
 * while more pages remain.
 */
public class RefreshHelper {

    public static void finishLoad(boolean haveMore, NxRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(haveMore);
    }
}
