// Stands in for EasyFloat (com.lzf.easyfloat), the floating-window library, which no registry serves:
// shows a layout in an overlay window of its own, known by its tag, that the user can drag; it hides
// over the filtered screens and is removed again by tag.
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EasyFloat {

    private static final Map<String, Builder> FLOATS = new HashMap<>();

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Removes the float shown under this tag, if any. */
    public static void dismissAppFloat(Context context, String tag) {
        Builder shown = FLOATS.remove(tag);
        if (shown == null) {
            return;
        }
        Application app = (Application) context.getApplicationContext();
        app.unregisterActivityLifecycleCallbacks(shown.filterWatcher);
        ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).removeView(shown.view);
        if (shown.callbacks != null) {
            shown.callbacks.dismiss();
        }
    }

    public static class Builder {

        private final Activity activity;
        private String tag;
        private SidePattern sidePattern;
        private List<Class<?>> filter = Arrays.asList();
        private ShowPattern showPattern = ShowPattern.ALL_TIME;
        private OnInvokeView invokeView;
        private int layoutId;
        private int x;
        private int y;
        private OnFloatCallbacks callbacks;
        private View view;
        private Application.ActivityLifecycleCallbacks filterWatcher;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        /** Screens over which the float is hidden. */
        public Builder setFilter(Class<?>... classes) {
            filter = Arrays.asList(classes);
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder invokeView(OnInvokeView invokeView) {
            this.invokeView = invokeView;
            return this;
        }

        public Builder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setLocation(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public void show() {
            if (FLOATS.containsKey(tag)) {
                failed("a float with tag " + tag + " is already shown");
                return;
            }
            // A missing overlay permission just fails here, through createdResult with false;
            // EasyFloat itself asks the user for the permission before showing.
            if (showPattern == ShowPattern.ALL_TIME && Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(activity)) {
                failed("no permission to draw over other apps");
                return;
            }
            Application app = activity.getApplication();
            view = LayoutInflater.from(app).inflate(layoutId, null);
            if (invokeView != null) {
                invokeView.invoke(view);
            }
            WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = x;
            params.y = y;
            view.setOnTouchListener(new Dragger(windowManager, params));
            filterWatcher = new FilterWatcher();
            app.registerActivityLifecycleCallbacks(filterWatcher);
            view.setVisibility(filter.contains(activity.getClass()) ? View.GONE : View.VISIBLE);
            windowManager.addView(view, params);
            FLOATS.put(tag, this);
            if (callbacks != null) {
                callbacks.createdResult(true, null, view);
            }
        }

        private void failed(String msg) {
            if (callbacks != null) {
                callbacks.createdResult(false, msg, null);
            }
        }

        /** Moves the float with the finger; with RESULT_SIDE it ends at the nearer side. */
        private class Dragger implements View.OnTouchListener {
            private final WindowManager windowManager;
            private final WindowManager.LayoutParams params;
            private float lastX;
            private float lastY;

            Dragger(WindowManager windowManager, WindowManager.LayoutParams params) {
                this.windowManager = windowManager;
                this.params = params;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        params.x += (int) (event.getRawX() - lastX);
                        params.y += (int) (event.getRawY() - lastY);
                        windowManager.updateViewLayout(v, params);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (sidePattern == SidePattern.RESULT_SIDE) {
                            int screenWidth = v.getResources().getDisplayMetrics().widthPixels;
                            // On release the float jumps to the nearer side at once, where
                            // EasyFloat animates the move.
                            params.x = params.x + v.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - v.getWidth();
                            windowManager.updateViewLayout(v, params);
                        }
                        break;
                    default:
                        return false;
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            }
        }

        /** Hides the float while a filtered screen is in front. */
        private class FilterWatcher implements Application.ActivityLifecycleCallbacks {
            @Override
            public void onActivityResumed(Activity resumed) {
                view.setVisibility(filter.contains(resumed.getClass()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        }
    }
}
