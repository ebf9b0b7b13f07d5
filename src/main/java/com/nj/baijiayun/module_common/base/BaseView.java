package com.nj.baijiayun.module_common.base;

/**
 * What every screen offers its presenter.
 */
public interface BaseView {

    void showToastMsg(String msg);

    void showLoadV();

    void closeLoadV();

    void showNoDataView();
}
