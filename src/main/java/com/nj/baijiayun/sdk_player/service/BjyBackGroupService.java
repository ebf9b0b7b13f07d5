/*
 * Holds one process-wide video player in a static field. It is created lazily with looping and
 * breakpoint resume on, and background audio off. The floating window and FullCanBackPlayActivity
 * both attach to this same instance, so playback carries over between them. showFloatingWindow
 * builds an EasyFloat window tagged "player" whose video view reuses that player with a float
 * controller. Its close event dismisses the window and stops the player, while its full-screen
 * event opens FullCanBackPlayActivity. As a bound service it only returns an empty binder and adds
 * nothing to the lifecycle.
 */
package com.nj.baijiayun.sdk_player.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Binder;
import android.os.IBinder;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.ui.component.ComponentManager;
import com.baijiayun.videoplayer.ui.component.FloatControllerComponent;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.nj.baijiayun.sdk_player.R;
import com.nj.baijiayun.sdk_player.ui.FullCanBackPlayActivity;

public class BjyBackGroupService extends Service {

    /**
     * Only getPlayer assigns this field and nothing here clears it, so once created the same
     * player is handed to every caller.
     */
    private static IBJYVideoPlayer sharedPlayer;


    public class ServiceBinder extends Binder {

    }

    /**
     * There is no locking, and the context of the first call alone reaches
     * setSupportBreakPointPlay; contexts passed on later calls are ignored.
     */
    public static IBJYVideoPlayer getPlayer(Context context) {
        if (sharedPlayer == null) {
            sharedPlayer = createPlayer(context);
        }
        return sharedPlayer;
    }

    private static IBJYVideoPlayer createPlayer(Context context) {
        return new VideoPlayerFactory.
                Builder()
                .setSupportLooping(true)
                .setSupportBackgroundAudio(false)
                .setSupportBreakPointPlay(true, context)
                .build();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public interface PlayerCloseCallback {
        void onClose();
    }


    /**
     * 显示一个可以左右移动的悬浮窗
     *
     * @param closeCallback 关闭回调
     */
    public static void showFloatingWindow(Activity activity, PlayerCloseCallback closeCallback, Class... classes) {
        EasyFloat.Builder builder = EasyFloat.with(activity);
        // The tag "player" must match the one passed to dismissAppFloat below, or the close event
        // would not find this window.
        builder.setTag("player");
        builder.setSidePattern(SidePattern.RESULT_SIDE);
        // Activity classes passed as varargs go straight to EasyFloat's filter list.
        builder.setFilter(classes);
        builder.setShowPattern(ShowPattern.ALL_TIME);
        builder.invokeView(view -> {
            BJYVideoView videoView = view.findViewById(R.id.plv_video);
            ComponentManager componentManager = new ComponentManager(activity);
            FloatControllerComponent floatControllerComponent = new FloatControllerComponent(activity);
            // The gesture, loading and menu components are dropped and the float controller is
            // registered as "controller_component" before setComponentManager, so the small window
            // carries only the float controls.
            componentManager.removeComponent("gesture_component");
            componentManager.removeComponent("loading_component");
            componentManager.removeComponent("menu_component");
            componentManager.addComponent("controller_component", floatControllerComponent);
            videoView.setComponentManager(componentManager);
            videoView.initPlayer(getPlayer(  view.getContext()));
            videoView.getComponentContainer().dispatchCustomEvent(-80022, null);
            videoView.setComponentEventListener((event, extra) -> {
                // Event -80007 closes the window and stops the shared player. Event -80006 opens
                // the full-screen page on the same player, so playback continues there.
                if (event == -80007) {
                    EasyFloat.dismissAppFloat(view.getContext(),"player");
                    getPlayer(  view.getContext()).stop();
                } else if (event == -80006) {
                    Intent vIntent = new Intent(view.getContext(), FullCanBackPlayActivity.class);
                    // Starting an activity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    vIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext(). startActivity(vIntent);
                }
            });

        });
        builder.setLayout(R.layout.player_floating_view);
        // The window starts at the left edge, 200dp from the top; on a density-2.0 screen that is
        // y = 400px.
        builder.setLocation(0, dpToPx(200));
        builder.registerCallbacks(new FloatingWindowCallback(activity, closeCallback));
        builder.show();

    }

    /**
     * dp转px返回int
     */
    public static int dpToPx(final float dpValue) {
        // This uses the system display density, not one from a given context. For example, with
        // density 3.0, 200dp gives 200*3 + 0.5 = 600.5, truncated to 600; the added 0.5 rounds
        // positive values to the nearest pixel.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


}
