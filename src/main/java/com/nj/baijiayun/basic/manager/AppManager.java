package com.nj.baijiayun.basic.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are running, in the order they were created. The application registers it
 * for the activity lifecycle, so every screen is in it from onCreate to onDestroy.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** Another name for {@link #getInstance()}. */
    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /** Finishes every running activity of that class. */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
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
}
