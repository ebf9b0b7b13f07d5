package com.nj.baijiayun.module_public.mvp.contract;

import com.nj.baijiayun.module_common.base.BaseView;

/**
 * The quick (one-tap) login screen.
 */
public interface QuickLoginView extends BaseView {
    void closeVerifyPage();

    boolean checkAgreeProtocolPass();
}
