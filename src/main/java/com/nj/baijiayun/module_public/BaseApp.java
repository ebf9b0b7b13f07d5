package com.nj.baijiayun.module_public;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.manager.AppManager;
import com.nj.baijiayun.basic.utils.AppUtils;

import dagger.android.DaggerApplication;

/**
 * The app's base: dagger-android injects it, it keeps the running activities for AppManager, then
 * runs initSdk() (routes) and onInit(). initOtherSDK() is for the SDKs that may start only once the
 * user has agreed to the privacy policy; the subclass decides when.
 */
public abstract class BaseApp extends DaggerApplication {

    private static BaseApp instance;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        AppUtils.init(this);
        super.onCreate();
        registerActivityLifecycleCallbacks(AppManager.getInstance());
        initSdk();
        onInit();
    }

    public void initSdk() {
        if (isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
    }

    /** Where a subclass starts the SDKs that read device data; called once the user has agreed. */
    protected void initOtherSDK() {
    }

    protected void onInit() {
    }

    public abstract boolean isDebug();
}
