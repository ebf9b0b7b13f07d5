package com.nj.baijiayun.module_public.mvp.contract;

import com.nj.baijiayun.module_common.base.BasePresenter;
import com.nj.baijiayun.module_common.base.BaseView;

/**
 * Feedback: the screen holds the text, the presenter sends it.
 */
public interface FeedBackContract {

    interface View extends BaseView {
        String getFeedBack();

        void submitResult();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void submitFeedBack();
    }
}
