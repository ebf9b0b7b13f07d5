package com.nj.baijiayun.module_common.base;

/**
 * A presenter holds its screen while the screen lives: the base screen hands itself over in
 * onCreate and takes itself back in onDestroy.
 */
public abstract class BasePresenter<V extends BaseView> {

    protected V mView;

    public void takeView(V view) {
        mView = view;
    }

    public void dropView() {
        mView = null;
    }
}
