/*
 * Checks FullCanBackPlayActivity's two ways of playing on the shared player from
 * BjyBackGroupService. With a videoPath extra, it plays that local file, and back both pauses and
 * finishes. Opened through the /player/full ARouter route while the shared player holds a paused
 * stream, it resumes that stream and sizes the picture to the view's width. Back then finishes but
 * leaves the stream playing. setUp clears the static sharedPlayer so each test starts with a new
 * player.
 */
package com.nj.baijiayun.sdk_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.nj.baijiayun.sdk_player.service.BjyBackGroupService;
import com.nj.baijiayun.sdk_player.ui.FullCanBackPlayActivity;
import com.nj.baijiayun.sdk_player.utils.PlayerUtils;
import com.nj.baijiayun.sdk_player.widget.NjBjyVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FullCanBackPlayActivityTest {

    private static final String STREAM = "http://127.0.0.1/videos/intro.mp4";
    private static final String LOCAL = "/sdcard/Download/lesson2.mp4";

    private final Application app = RuntimeEnvironment.getApplication();
    private IBJYVideoPlayer shared;

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(BjyBackGroupService.class, "sharedPlayer", null);
        // Registers a duration of 60000 ms (60 s) for STREAM, so metadata lookups for that URL
        // return a value.
        ShadowMediaMetadataRetriever.addMetadata(STREAM, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        shared = BjyBackGroupService.getPlayer(app);
    }

    @Test
    public void aLocalFilePlaysOnTheSharedPlayerAndBackPausesIt() {
        Intent intent = new Intent(app, FullCanBackPlayActivity.class).putExtra("videoPath", LOCAL);
        FullCanBackPlayActivity activity = Robolectric.buildActivity(FullCanBackPlayActivity.class, intent).setup().get();
        NjBjyVideoView videoView = activity.findViewById(R.id.plv_video);

        assertSame(shared, videoView.getVideoPlayer());
        assertTrue(shared.isPlaying());

        // In the local-file case, back pauses the shared player, unlike the stream case below.
        activity.onBackPressed();
        assertFalse(shared.isPlaying());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSharedStreamResumesAtItsSizeAndKeepsPlayingAfterBack() {
        VideoItem item = new VideoItem();
        item.url = STREAM;
        shared.setupOnlineVideoWithVideoItem(item);
        shared.pause();
        // 640x360 is 16:9, so a picture filling the view's width w must be w * 9 / 16 tall. With w
        // = 1080 that is 607 in integer arithmetic.
        PlayerUtils.updateVideoSize(new Size(640, 360));

        ARouter.getInstance().build("/player/full").navigation(app);
        // Idling the main looper runs any work the navigation queued before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FullCanBackPlayActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built from the intent the route produced, so the test covers what the
        // route put into it.
        FullCanBackPlayActivity activity = Robolectric.buildActivity(FullCanBackPlayActivity.class, intent).setup().get();
        // A second idle lets posted work, such as layout, finish before widths and heights are
        // compared.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup videoView = activity.findViewById(R.id.plv_video);
        View picture = videoView.getChildAt(0);

        assertTrue(shared.isPlaying());
        assertEquals(videoView.getWidth(), picture.getWidth());
        assertEquals(videoView.getWidth() * 9 / 16, picture.getHeight());

        // Here back is the controller's button, not onBackPressed as in the first test, and for a
        // stream it keeps playback going.
        videoView.findViewById(R.id.bjy_controller_back).performClick();
        assertTrue(shared.isPlaying());
        assertTrue(activity.isFinishing());
    }
}
