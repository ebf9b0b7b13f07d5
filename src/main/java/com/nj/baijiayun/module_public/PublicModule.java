/*
 * Tells Dagger which activities get their own injector and which concrete presenter fills each
 * contract's presenter type. Each @ContributesAndroidInjector method generates a subcomponent for
 * that activity. Each @Binds method lets a field of the abstract presenter type receive the
 * concrete class, which Dagger builds through its @Inject constructor. The login contract has two
 * separate presenter types, so each gets its own binding.
 */
package com.nj.baijiayun.module_public;

import com.nj.baijiayun.module_public.mvp.contract.ConfirmOrderContract;
import com.nj.baijiayun.module_public.mvp.contract.FeedBackContract;
import com.nj.baijiayun.module_public.mvp.contract.MessageContract;
import com.nj.baijiayun.module_public.mvp.contract.MessageDetailContract;
import com.nj.baijiayun.module_public.mvp.presenter.ConfirmOrderPresenter;
import com.nj.baijiayun.module_public.mvp.presenter.FeedBackPresenter;
import com.nj.baijiayun.module_public.mvp.presenter.MessageDetailPresenter;
import com.nj.baijiayun.module_public.mvp.presenter.MessagePresenter;
import com.nj.baijiayun.module_public.ui.ConfirmOrderActivity;
import com.nj.baijiayun.module_public.ui.FeedBackActivity;
import com.nj.baijiayun.module_public.ui.MessageActivity;
import com.nj.baijiayun.module_public.ui.MessageDetailActivity;
import com.nj.baijiayun.module_public.mvp.contract.LoginContract;
import com.nj.baijiayun.module_public.mvp.presenter.LoginByPasswordPresenter;
import com.nj.baijiayun.module_public.mvp.presenter.LoginPresenter;
import com.nj.baijiayun.module_public.ui.LoginByPasswordActivity;
import com.nj.baijiayun.module_public.ui.NewLoginActivity;
import com.nj.baijiayun.module_public.ui.QuickLoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The bindings of this module's injected screens.
 */
@Module
public abstract class PublicModule {

    @ContributesAndroidInjector
    abstract FeedBackActivity feedBackActivity();

    @Binds
    abstract FeedBackContract.Presenter feedBackPresenter(FeedBackPresenter presenter);

    @ContributesAndroidInjector
    abstract ConfirmOrderActivity confirmOrderActivity();

    @Binds
    abstract ConfirmOrderContract.Presenter confirmOrderPresenter(ConfirmOrderPresenter presenter);

    @ContributesAndroidInjector
    abstract MessageActivity messageActivity();

    @Binds
    abstract MessageContract.Presenter messagePresenter(MessagePresenter presenter);

    @ContributesAndroidInjector
    abstract MessageDetailActivity messageDetailActivity();

    @Binds
    abstract MessageDetailContract.Presenter messageDetailPresenter(MessageDetailPresenter presenter);

    @ContributesAndroidInjector
    abstract NewLoginActivity newLoginActivity();

    /**
     * LoginContract.LoginPresenter and LoginContract.Presenter are distinct types, so these two
     * bindings do not clash even though both presenters answer the same LoginView.
     */
    @Binds
    abstract LoginContract.LoginPresenter loginPresenter(LoginPresenter presenter);

    @ContributesAndroidInjector
    abstract LoginByPasswordActivity loginByPasswordActivity();

    @Binds
    abstract LoginContract.Presenter loginByPasswordPresenter(LoginByPasswordPresenter presenter);

    /**
     * QuickLoginActivity gets an injector here but no presenter binding.
     */
    @ContributesAndroidInjector
    abstract QuickLoginActivity quickLoginActivity();
}
