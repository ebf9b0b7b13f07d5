package com.nj.baijiayun.module_main.mvp.contract;

import com.nj.baijiayun.module_common.base.BasePresenter;
import com.nj.baijiayun.module_common.base.BaseView;
import com.nj.baijiayun.module_main.bean.FreeOnlineSubjectBean;

import java.util.List;

/**
 * The free online page: the page settings give the order of its lists, then the subjects come.
 */
public interface FreeOnlineContract {

    interface View extends BaseView {
        void onTabOrderChanged(int order);

        void onSubjectsLoaded(List<FreeOnlineSubjectBean> list);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestPageConfig();

        public abstract void requestSubjects(String subjectId);
    }
}
