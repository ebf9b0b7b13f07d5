/*
 * Sends a course entry request to the matching room screen. enterRoom picks a template from the
 * live type, builds the same sign-in model for each template, and passes it to the live,
 * interactive-class or one-to-one UI. enterPlaybackRoom opens recorded playback with a token.
 * openVideo and openVideoWithId pass a URL, a title and an optional id in a Bundle to the
 * "/public/video" route. The holder class creates the shared instance on first use, and the
 * constructor sets the SDK environment prefix before any method can run on that instance.
 */
package com.nj.baijiayun.module_public.helper.videoplay;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.groupclassui.InteractiveClassUI;
import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.baijiayun.videoplayer.ui.playback.PBRoomUI;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_public.BaseApp;

public class LiveRoomLauncher {


    /**
     * The JVM initializes this nested class only on the first getInstance call, so the single
     * instance is built lazily, and class initialization makes that step thread-safe.
     */
    private static class InstanceHolder {
        private static final LiveRoomLauncher instance = new LiveRoomLauncher();
    }

    public static LiveRoomLauncher getInstance() {
        return InstanceHolder.instance;
    }

    public LiveRoomLauncher() {
        // This is a static field on LiveSDK, so every construction, including direct calls to this
        // public constructor, overwrites it for the whole process.
        LiveSDK.customEnvironmentPrefix = "your-domain-prefix";
    }

    private final String liveType = "zhibo";
    private final String vodType = "shipin";
    private final String playbackType = "huifang";


    private void enterLiveRoom(Context context, String name, String roomId, String url, int type, String userId, String roomPassword) {
        // Long.parseLong throws NumberFormatException when roomId is not a decimal number. The url
        // argument receives the avatar that enterRoom passes, and the int role is mapped to an SDK
        // user type.
        LPSignEnterRoomModel paramEnter = new LPSignEnterRoomModel(Long.parseLong(roomId), name, userId, url, -1, LPConstants.LPUserType.from(type), roomPassword);
        LiveSDKWithUI.enterRoom(context, paramEnter);
    }

    /**
     * 进入一对一房间
     */
    private void enterOne2OneRoom(Context context, String name, String roomId, String url, int type, String userId, String roomPassword) {
        LPSignEnterRoomModel paramEnter = new LPSignEnterRoomModel(Long.parseLong(roomId), name, userId, url, -1, LPConstants.LPUserType.from(type), roomPassword);
        LiveSDKWithUI.enterRoomWithOne2OneTemplate(context, paramEnter);
    }

    private void enterInteractiveClassRoom(Context context, String name, String roomId, String url, int type, String userId, String roomPassword) {
        LPSignEnterRoomModel paramEnter = new LPSignEnterRoomModel(Long.parseLong(roomId), name, userId, url, -1, LPConstants.LPUserType.from(type), roomPassword);
        InteractiveClassUI.enterRoom(context, paramEnter);
    }

    public void enterPlaybackRoom(Context context, String token, String roomId, String name, String url) {
        // The failure message from the SDK is dropped, and the user only sees a generic "open
        // failed" toast built on the caller's context.
        PBRoomUI.enterPBRoom(context, token, roomId, "-1", new VideoPlayerConfig(false, false, true, name, url), new PBRoomUI.OnEnterPBRoomFailedListener() {
            @Override
            public void onEnterPBRoomFailed(String message) {
                ToastUtil.show(context, "打开失败");

            }
        });
    }

    /**
     * 类型 1、2、3 进入普通直播间, 4 进入互动课堂, 6 进入一对一房间, 其他类型提示不支持
     */
    public void enterRoom(Context context, int live_type, String user_name, String room_id, String avatar, int role, String userId, String roomPassword) {
        // Types 1, 2 and 3 share the standard live template, while 5 and any other value fall to
        // the default branch. For example, live_type 5 shows the "not supported" toast, which uses
        // the application instance rather than the passed context.
        switch (live_type) {
            case 1:
            case 2:
            case 3:
                enterLiveRoom(context, user_name, room_id, avatar, role, userId, roomPassword);
                break;
            case 4:
                enterInteractiveClassRoom(context, user_name, room_id, avatar, role, userId, roomPassword);
                break;
            case 6:
                enterOne2OneRoom(context, user_name, room_id, avatar, role, userId, roomPassword);
                break;
            default:
                ToastUtil.show(BaseApp.getInstance(), "暂不支持进入此课程");
                break;
        }
    }

    /**
     * No video_id is put in the Bundle, so the player activity reads a null id and posts no
     * progress event when it stops.
     */
    public void openVideo(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("video_url", url);
        bundle.putString("video_name", title);
        // The route path and the Bundle keys must match XDVideoPlayActivity's @Route and its
        // getStringExtra keys, or the extras arrive as null.
        ARouter.getInstance().build("/public/video").with(bundle).navigation();
    }

    public void openVideoWithId(String url, String title,String videoId) {
        Bundle bundle = new Bundle();
        bundle.putString("video_url", url);
        bundle.putString("video_name", title);
        bundle.putString("video_id", videoId);
        ARouter.getInstance().build("/public/video").with(bundle).navigation();
    }
}
