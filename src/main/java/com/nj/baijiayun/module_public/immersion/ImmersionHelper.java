/*
 * One shared instance stores a status-bar colour and an icon mode, both set through chained
 * setters. Once registered as an activity-lifecycle callback, it applies both to each activity's
 * window in onActivityCreated. The settings are read when an activity is created, so a later
 * change only affects activities created after it. The other callbacks do nothing.
 */
package com.nj.baijiayun.module_public.immersion;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorInt;

/**
 * The status bar of every screen: its colour, and dark or light icons on it. init() applies them to
 * each activity as it is created; a screen may set its own afterwards.
 */
public class ImmersionHelper implements Application.ActivityLifecycleCallbacks {

    private static final ImmersionHelper INSTANCE = new ImmersionHelper();

    private boolean darkFont;
    /**
     * Stays 0 until it is set, and a colour int of 0 is fully transparent.
     */
    private int statusBarColor;

    public static ImmersionHelper getInstance() {
        return INSTANCE;
    }

    public ImmersionHelper setDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public ImmersionHelper setStatusBarColor(@ColorInt int statusBarColor) {
        this.statusBarColor = statusBarColor;
        return this;
    }

    public void init(Application application) {
        // Unregistering first means a repeated init does not register this callback twice, which
        // would apply the settings twice to each activity.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getWindow().setStatusBarColor(statusBarColor);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar flag changes, and the decor view's other flags are kept. When
        // darkFont is true the flag is set, giving dark icons; when it is false the flag is
        // cleared.
        decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
