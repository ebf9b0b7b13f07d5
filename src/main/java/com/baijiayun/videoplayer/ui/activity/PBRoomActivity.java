/*
 * Reads the config extra, builds a player from it tied to this activity's lifecycle, and hands the
 * player to the video view before opening the room. This way the view's components and the status
 * listener are in place when loading begins. The error view follows the player's status, and the
 * video view's component events are watched for back.
 */
package com.baijiayun.videoplayer.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;

/**
 * The playback room, entered through PBRoomUI: plays the recording of a live class room (extras
 * roomId, token, videoPlayerConfig); a room the servers refuse shows an error. Back closes it.
 */
public class PBRoomActivity extends BaseActivity {

    public static final String ROOM_ID = "roomId";
    public static final String TOKEN = "token";
    public static final String CONFIG = "videoPlayerConfig";

    private BJYVideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bjy_pb_activity_pb_room);
        Object extra = getIntent().getSerializableExtra(CONFIG);
        // A missing extra, or one of another type, falls back to a default config instead of
        // failing.
        VideoPlayerConfig config = extra instanceof VideoPlayerConfig ? (VideoPlayerConfig) extra : new VideoPlayerConfig();
        IBJYVideoPlayer player = new VideoPlayerFactory.Builder()
                .setSupportBackgroundAudio(config.supportBackgroundAudio)
                .setSupportLooping(config.supportLooping)
                .setSupportBreakPointPlay(config.supportBreakPointPlay)
                .setContext(this)
                .setLifecycle(getLifecycle())
                .build();
        videoView = findViewById(R.id.pb_room_video);
        videoView.initPlayer(player);
        videoView.setComponentEventListener((eventCode, bundle) -> {
            // -80007 is the event the controller's back button sends.
            if (eventCode == -80007) {
                finish();
            }
        });
        View error = findViewById(R.id.pb_room_error);
        player.addOnPlayerStatusChangeListener(status ->
                error.setVisibility(status == PlayerStatus.STATE_ERROR ? View.VISIBLE : View.GONE));
        // A missing room id reads as 0 and a missing token as null; both are passed on unchanged.
        player.setupOnlineVideoWithRoom(getIntent().getLongExtra(ROOM_ID, 0), getIntent().getStringExtra(TOKEN));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.onDestroy();
    }
}
