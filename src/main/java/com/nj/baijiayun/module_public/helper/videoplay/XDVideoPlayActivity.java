/*
 * Video player screen reached through the "/public/video" route. onCreate reads the URL, name and
 * id extras, builds the player, loads the item, and records the latest position and duration as
 * playback advances. onStop posts those values in a VideoProgressEvent when an id is present.
 * requestLayout resizes the view for the new orientation and forwards that orientation to the
 * view's components.
 */
package com.nj.baijiayun.module_public.helper.videoplay;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.ui.activity.BaseActivity;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.nj.baijiayun.basic.bus.EventDispatcher;
import com.nj.baijiayun.basic.utils.ScreenUtils;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.widget.XDVideoView;

@Route(path = "/public/video")
public class XDVideoPlayActivity extends BaseActivity {

    private XDVideoView videoView;

    private String videoUrl;
    private String videoName;

    private VideoPlayerConfig playerConfig;

    /**
     * The "1" default is always replaced in onCreate, and getStringExtra returns null when the
     * caller omitted video_id.
     */
    private String videoId = "1";
    private int playPosition;
    private int duration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_activity_video);
        videoUrl = getIntent().getStringExtra("video_url");
        videoName = getIntent().getStringExtra("video_name");
        videoId = getIntent().getStringExtra("video_id");

        // A default-constructed config, so the background-audio, looping and break-point flags
        // take the config's defaults.
        playerConfig = new VideoPlayerConfig();
        videoView = findViewById(R.id.xd_video);
        videoView.initPlayer(new VideoPlayerFactory.Builder()
                .setSupportBackgroundAudio(playerConfig.supportBackgroundAudio)
                .setSupportLooping(playerConfig.supportLooping)
                .setSupportBreakPointPlay(playerConfig.supportBreakPointPlay)
                .setContext(this)
                .setLifecycle(getLifecycle())
                .build()
        );

        // isLandscape comes from BaseActivity. Code -80007 returns to portrait when in landscape
        // and closes the screen otherwise. Code -80006 switches to the opposite orientation.
        videoView.setComponentEventListener((eventCode, bundle) -> {
            switch (eventCode) {
                case -80007:
                    if (isLandscape) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        finish();
                    }
                    break;
                case -80006:
                    setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
            }
        });
        videoView.getVideoPlayer().setupOnlineVideoWithVideoItem(XDVideoView.createVideoItem(videoId, videoUrl, videoName));
        // Only the latest values are kept, and onStop reports them; both stay 0 if playback never
        // reported a time.
        videoView.getVideoPlayer().addOnPlayingTimeChangeListener((position, totalDuration) -> {
            playPosition = position;
            duration = totalDuration;
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is released after the base class finishes its own teardown.
        videoView.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 没有视频 id 时不发送播放进度
        if (videoId != null) {
            // Integer.valueOf throws NumberFormatException unless the id is a decimal integer
            // string.
            EventDispatcher.getInstance().post(new VideoProgressEvent(playPosition, duration, Integer.valueOf(videoId)));
        }
    }

    @Override
    protected void requestLayout(boolean landscape) {
        super.requestLayout(landscape);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        if (landscape) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = ScreenUtils.getScreenWidth();
            // In portrait the height follows a 16:9 ratio; for example, a 1080 px width gives 1080
            // * 9 / 16f = 607.5, truncated to 607.
            layoutParams.height = (int) (layoutParams.width * 9 / 16f);
        }
        videoView.setLayoutParams(layoutParams);
        // Sends the same -80006 code that the toggle event uses, carrying the new landscape flag
        // in a pooled Bundle so the view's components can update.
        videoView.sendCustomEvent(-80006, BundlePool.obtain(landscape));
    }


}
