/*
 * Pairs the message-categories view with its abstract presenter. The screen calls
 * getMessageClassify on the presenter and receives the category list back through
 * setMessageClassify.
 */
package com.nj.baijiayun.module_public.mvp.contract;

import com.nj.baijiayun.module_common.base.BasePresenter;
import com.nj.baijiayun.module_common.base.BaseView;
import com.nj.baijiayun.module_public.bean.MessageClassifyBean;

import java.util.List;

/**
 * The message categories screen and its presenter.
 */
public interface MessageContract {

    interface MessageView extends BaseView {

        /**
         * Receives the whole list to show; in each item, is_read 1 marks a category that still
         * holds unread messages.
         */
        void setMessageClassify(List<MessageClassifyBean> messageClassifies);
    }

    abstract class Presenter extends BasePresenter<MessageView> {

        public abstract void getMessageClassify();
    }
}
