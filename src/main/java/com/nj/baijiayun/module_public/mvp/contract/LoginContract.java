package com.nj.baijiayun.module_public.mvp.contract;

import com.nj.baijiayun.module_common.base.BasePresenter;
import com.nj.baijiayun.module_common.base.BaseView;
import com.nj.baijiayun.module_public.bean.LoginBean;

/**
 * Login by SMS code (LoginPresenter) or by password (Presenter); both answer the same screen view.
 */
public interface LoginContract {

    interface LoginView extends BaseView {
        void loginSuccess(LoginBean loginBean);

        /** Only the SMS login screen sends codes. */
        default void sendCodeSuccess() {
        }
    }

    abstract class LoginPresenter extends BasePresenter<LoginView> {
        public abstract void start();

        public abstract void sendCode(String phone);

        public abstract void login(String phone, String smsCode);
    }

    abstract class Presenter extends BasePresenter<LoginView> {
        public abstract void login(String phone, String password);
    }
}
