/*
 * A full-screen playback page that attaches its NjBjyVideoView to the shared player from
 * BjyBackGroupService instead of making its own. With a "videoPath" extra it loads that local
 * file. Otherwise it resumes what the shared player already holds, applies the stored video size
 * and sends a -80006 custom event. Back press and the -80006 and -80007 component events all end
 * the page through pauseAndFinish. That method pauses only local-file playback, so other playback
 * keeps running on the shared player after the page closes.
 */
package com.nj.baijiayun.sdk_player.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baijiahulian.common.utils.StringUtils;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.nj.baijiayun.sdk_player.R;
import com.nj.baijiayun.sdk_player.utils.PlayerUtils;
import com.nj.baijiayun.sdk_player.service.BjyBackGroupService;
import com.nj.baijiayun.sdk_player.widget.NjBjyVideoView;

public class FullCanBackPlayActivity extends AppCompatActivity {

    private NjBjyVideoView videoView;

    private boolean localFlag = false;

    private void registerListener() {
        videoView.setComponentEventListener((event, extra) -> {

            if (event == -80006) {
                pauseAndFinish();
            } else if (event == -80007) {
                pauseAndFinish();
            }
        });
    }

    private String videoPath;


    /**
     * True only when a non-empty "videoPath" extra was given at creation.
     */
    public boolean isPlayLocalPathVideo() {
        return !StringUtils.isEmpty(videoPath);
    }

    @Override
    public void onBackPressed() {
        pauseAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_can_back_play);
        videoView = findViewById(R.id.plv_video);
        videoPath = getIntent().getStringExtra("videoPath");
        IBJYVideoPlayer player = BjyBackGroupService.getPlayer(this);
        registerListener();
        videoView.initPlayer(player);
        PlayerUtils.bindVideoView(videoView);
        if (!StringUtils.isEmpty(videoPath)) {
            player.setupLocalVideoWithFilePath(videoPath);
            // Returning here skips the -80006 dispatch at the end, so only the resume path sends
            // it.
            return;
        } else {
            // Either branch leaves the player playing; an already playing player is paused and
            // then played again.
            if (!player.isPlaying()) {
                player.play();
            }else{
                player.pause();
                player.play();
            }
            if (!isPlayLocalPathVideo())
                videoView.updateVideoSize(PlayerUtils.getVideoSize());
        }
        Bundle objectBundle = new Bundle();
        // The "bool_data" flag goes with the -80006 event to the view's components.
        objectBundle.putBoolean("bool_data", true);
        videoView.getComponentContainer().dispatchCustomEvent(-80006, objectBundle);

    }



    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 暂停并结束当前页面
     */
    private void pauseAndFinish() {
        // The null check guards against a view with no player attached. finish runs in every case,
        // and the pause applies only to local files.
        if (videoView.getVideoPlayer() != null) {
            if (isPlayLocalPathVideo())
                videoView.getVideoPlayer().pause();
        }
        finish();

    }
}
