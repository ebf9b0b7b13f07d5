/*
 * Sets up the application process: it supplies the Dagger root component, moves WebView data for
 * secondary processes, and starts Umeng, verification, share, AutoSize and status-bar styling.
 * Most of this is gated by the stored privacy-agreement flag, read from
 * CommonConstants.SP_FILE_NAME with a default of false, so a fresh install runs only the steps
 * placed before that check. initSdk runs ChannelUtils setup before the base class, third-party
 * SDKs and AutoSize, because the SDK step reads the channel.
 */
package com.lorlarel.xuedawangxiao;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.live.ui.LiveRoomSingleActivity;
import com.baijiayun.live.ui.LiveRoomTripleActivity;
import com.baijiayun.liveuibase.base.LiveRoomBaseActivity;
import com.baijiayun.videoplayer.ui.activity.PBRoomActivity;
import com.baijiayun.videoplayer.ui.activity.VideoPlayActivity;
import com.nj.baijiayun.basic.utils.DeviceUtils;
import com.nj.baijiayun.basic.utils.PreferenceUtils;
import com.nj.baijiayun.basic.utils.ScreenUtils;
import com.nj.baijiayun.logger.log.AppLogger;
import com.nj.baijiayun.module_common.constants.CommonConstants;
import com.nj.baijiayun.module_main.SplashActivity;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.immersion.ImmersionHelper;
import com.nj.baijiayun.module_public.helper.videoplay.XDVideoPlayActivity;
import com.lorlarel.lib_share.ShareManager;
import com.lorlarel.lib_verification.VerificationManager;
import com.umeng.analytics.UmengHelper;

import androidx.core.content.ContextCompat;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import java.io.File;

import me.jessyan.autosize.AutoSizeConfig;

public class BjyApp extends BaseApp {
    private static final String PACKAGE_NAME = "com.lorlarel.xuedawangxiao";

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // Binds this instance as the Application inside the component. DaggerApplication uses the
        // returned injector to fill its own injector fields.
        return DaggerAppComponent.builder().application(this).build();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // super must run first because the preference read below needs an attached base context.
        // The suffix must also be set before any WebView is created in this process.
        super.attachBaseContext(base);
        setWebViewDataDirectorySuffix();
    }

    @Override
    public void initSdk() {
        ChannelUtils.init(getApplicationContext());
        super.initSdk();
        initThirdPartySdks();
        initAutoSize();

        // Status-bar text is dark only if the stored dark-font flag is true; a missing flag counts
        // as false.
        ImmersionHelper.getInstance()
                .setDarkFont(PreferenceUtils.getBoolean(this, CommonConstants.SP_FILE_NAME, CommonConstants.KEY_DARK_FONT, false))
                .setStatusBarColor(ContextCompat.getColor(this, R.color.mask_protect_eyes))
                .init(this);

    }

    private void initAutoSize() {
        try {
            // Looked up by name so the class need not be present; if it is absent, the exception
            // is printed and the rest of the setup still runs.
            Class loginAuthActivityCls = Class.forName("com.cmic.sso.sdk.activity.LoginAuthActivity");
            AutoSizeConfig.getInstance().getExternalAdaptManager().addCancelAdaptOfActivity(loginAuthActivityCls);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Activities listed here are excluded from AutoSize scaling.
        AutoSizeConfig.getInstance().getExternalAdaptManager()
                .addCancelAdaptOfActivity(SplashActivity.class)
                .addCancelAdaptOfActivity(PBRoomActivity.class)
                .addCancelAdaptOfActivity(VideoPlayActivity.class)
                .addCancelAdaptOfActivity(LiveRoomBaseActivity.class)
                .addCancelAdaptOfActivity(LiveRoomSingleActivity.class)
                .addCancelAdaptOfActivity(GroupClassActivity.class)
                .addCancelAdaptOfActivity(LiveRoomTripleActivity.class)
                .addCancelAdaptOfActivity(XDVideoPlayActivity.class)
        ;

        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeConfig.getInstance().setLog(isDebug());

        AppLogger.debug("baseOn w--->" + AutoSizeConfig.getInstance().getScreenWidth());
        AppLogger.debug("baseOn h--->" + AutoSizeConfig.getInstance().getScreenHeight());

        AutoSizeConfig.getInstance().setBaseOnWidth(true);
        //在平板模式将像素转为dp
        if (ScreenUtils.isTablet(getBaseContext())) {
            // On tablets the design width follows the screen's actual width converted to dp,
            // rather than a fixed design value.
            AutoSizeConfig.getInstance().setDesignWidthInDp(ScreenUtils.pxToDp(AutoSizeConfig.getInstance().getScreenWidth()));
        }
    }

    @Override
    public boolean isDebug() {
        // Fixed by the build and false in the shown BuildConfig, so false reaches AutoSize logging
        // and the verification and Umeng init calls.
        return BuildConfig.DEBUG;
    }

    private void setWebViewDataDirectorySuffix() {
        // This runs only after privacy agreement, only on Android 9 and above, and only in
        // processes whose name differs from PACKAGE_NAME. Android 9 forbids processes of one app
        // from sharing a WebView data directory.
        if (PreferenceUtils.getBoolean(BjyApp.this, CommonConstants.SP_FILE_NAME, CommonConstants.KEY_AGREED_PRIVACY, false)) {
            // android 9.0及以上，webview多进程问题
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (!PACKAGE_NAME.equals(DeviceUtils.getProcessName(this))) {//判断不等于默认进程名称
                    WebView.setDataDirectorySuffix("xdzx");
                }
            }
        }
    }

    private void initBaseSdk() {
        BaseSdkInitializer.init();
    }

    private void initThirdPartySdks() {
        // The Umeng pre-init runs regardless of agreement. The init, with the same key and
        // channel, runs only after agreement.
        String channel = ChannelUtils.getChannel(getApplicationContext());
        UmengHelper.getInstance().preInit(this, "YOUR_UMENG_APP_KEY", channel);

        // initBaseSdk sits before the agreement check, so base SDK setup runs on every launch.
        initBaseSdk();
        if (PreferenceUtils.getBoolean(BjyApp.this, CommonConstants.SP_FILE_NAME, CommonConstants.KEY_AGREED_PRIVACY, false)) {
            initOtherSDK();
            VerificationManager.getInstance().init(BjyApp.this, isDebug());
            UmengHelper.getInstance().init(this, "YOUR_UMENG_APP_KEY", channel, isDebug());

            ShareManager.getInstance().configWeChat("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_ORIGINAL_ID");
            ShareManager.getInstance().configUmeng("YOUR_WECHAT_APP_ID", "YOUR_UMENG_APP_KEY");

            saveImei();
        }
    }

    public String getVideoDownLoadPath() {
        // Prefers the app-specific external directory FileDownload; getExternalFilesDir returns
        // null when shared storage is unavailable.
        File file = getExternalFilesDir("FileDownload");
        String path = null;
        if (file != null) {
            path = file.getAbsolutePath();
        }
        // The fixed fallback path is used only when no path was found and the storage state is
        // mounted. With no files dir and unmounted storage, the method returns null.
        if (TextUtils.isEmpty(path) && "mounted".equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.lorlarel.xuedawangxiao/files/";
        }
        return path;
    }

    @Override
    protected void onInit() {
        super.onInit();
    }

    public void saveImei() {
        // The device IMEI goes into the separate sp_imei preference file under key imei.
        PreferenceUtils.putString(this, "sp_imei", "imei", DeviceUtils.getImei(this));
        String channel = ChannelUtils.getChannel(getApplicationContext());
        PreferenceUtils.putString(this, CommonConstants.SP_FILE_NAME, CommonConstants.KEY_IMEI,
                channel);
    }
}
