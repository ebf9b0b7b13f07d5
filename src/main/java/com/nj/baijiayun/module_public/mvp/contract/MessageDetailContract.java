package com.nj.baijiayun.module_public.mvp.contract;

import com.nj.baijiayun.module_common.base.BasePresenter;
import com.nj.baijiayun.module_common.base.BaseView;
import com.nj.baijiayun.module_public.bean.MessageDetailBean;

import java.util.List;

/**
 * The paged messages of one category and their presenter.
 */
public interface MessageDetailContract {

    interface MessageDetailView extends BaseView {

        void setMessageDetailList(List<MessageDetailBean> messageDetails, boolean isRefresh);

        void loadFinish(boolean haveMore);
    }

    abstract class Presenter extends BasePresenter<MessageDetailView> {

        /** isRefresh loads the first page, else the page after the last one loaded. */
        public abstract void getMessageDetail(boolean isRefresh, int type);
    }
}
