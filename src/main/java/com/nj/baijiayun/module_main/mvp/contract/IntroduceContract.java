/*
 * Introduce page contract: the view takes banners plus the list callbacks it inherits, while the
 * presenter only fetches banners for a position.
 */
package com.nj.baijiayun.module_main.mvp.contract;

import com.nj.baijiayun.module_common.base.BasePresenter;
import com.nj.baijiayun.module_main.bean.coursehome.HomeBannerBean;

import java.util.List;

/**
 * The introduce page: its banners come from the server.
 */
public interface IntroduceContract {

    interface View extends ListContract.View {
        void showBanners(List<HomeBannerBean> list);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestBanners(String position);
    }
}
