package com.nj.baijiayun.module_public;

import com.nj.baijiayun.module_public.mvp.contract.MessageContract;
import com.nj.baijiayun.module_public.mvp.contract.MessageDetailContract;
import com.nj.baijiayun.module_public.mvp.presenter.MessageDetailPresenter;
import com.nj.baijiayun.module_public.mvp.presenter.MessagePresenter;
import com.nj.baijiayun.module_public.ui.MessageActivity;
import com.nj.baijiayun.module_public.ui.MessageDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The bindings of this module's injected screens.
 */
@Module
public abstract class PublicModule {

    @ContributesAndroidInjector
    abstract MessageActivity messageActivity();

    @Binds
    abstract MessageContract.Presenter messagePresenter(MessagePresenter presenter);

    @ContributesAndroidInjector
    abstract MessageDetailActivity messageDetailActivity();

    @Binds
    abstract MessageDetailContract.Presenter messageDetailPresenter(MessageDetailPresenter presenter);
}
