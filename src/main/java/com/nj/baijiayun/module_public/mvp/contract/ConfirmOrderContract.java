package com.nj.baijiayun.module_public.mvp.contract;

import com.nj.baijiayun.module_common.base.BasePresenter;
import com.nj.baijiayun.module_common.base.BaseView;

/**
 * The confirm-order screen and its presenter; the screen calls no presenter member.
 */
public interface ConfirmOrderContract {

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
