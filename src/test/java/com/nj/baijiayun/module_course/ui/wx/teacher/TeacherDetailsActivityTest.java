/*
 * Checks the teacher details page against a local backend: it opens the page for a teacher id,
 * waits for the name to load, and then checks the text, the intro player and its controller
 * buttons. The page and the tests share one static player from BjyBackGroupService. Each test
 * resets that player in setUp, so one test's playback state cannot leak into the next. setUp also
 * registers fake size metadata for the intro video URL, so the video size can be checked without
 * real media.
 */
package com.nj.baijiayun.module_course.ui.wx.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.sdk_player.service.BjyBackGroupService;
import com.nj.baijiayun.sdk_player.ui.FullCanBackPlayActivity;
import com.nj.baijiayun.sdk_player.utils.PlayerUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TeacherDetailsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private IBJYVideoPlayer shared;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // Clearing the static sharedPlayer before getPlayer means each test gets a player built
        // for its own application, not one left over from an earlier test.
        ReflectionHelpers.setStaticField(BjyBackGroupService.class, "sharedPlayer", null);
        shared = BjyBackGroupService.getPlayer(app);
        // ShadowMediaMetadataRetriever matches metadata by data source, so this string must be
        // exactly the URL the player reads. Only then can the later check see a size of 1280 by
        // 720.
        String mp4 = "https://media.example/teachers/1/intro.mp4";
        ShadowMediaMetadataRetriever.addMetadata(mp4, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(mp4, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Opens the page as the /course/teacher_info route does and waits for the teacher. */
    private TeacherDetailsActivity open(String teacherId) throws InterruptedException {
        Intent intent = new Intent(app, TeacherDetailsActivity.class).putExtra("teacherId", teacherId);
        TeacherDetailsActivity activity = Robolectric.buildActivity(TeacherDetailsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_teacher_name);
        // The page loads the teacher asynchronously. The loop sleeps 10 ms and drains the main
        // looper on each pass until the name is non-empty or 10 seconds pass. It returns either
        // way, so a timeout shows up as failed assertions rather than an exception.
        long end = System.currentTimeMillis() + 10_000;
        while (name.length() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static String text(TeacherDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void introVideoIsLoadedPausedAndOpensFullScreen() throws Exception {
        TeacherDetailsActivity activity = open("1");

        assertEquals("王老师", text(activity, R.id.tv_teacher_name));
        assertEquals("授课年级： 高一", text(activity, R.id.tv_grade));
        assertEquals("授课科目： 数学", text(activity, R.id.tv_subject));
        assertEquals("十年高中数学教学经验，擅长函数与几何。", text(activity, R.id.tv_basic_info));
        View player = activity.findViewById(R.id.playerview);
        assertEquals(View.VISIBLE, player.getVisibility());
        // The intro video is loaded but not started, so the shared player reports paused rather
        // than playing.
        assertEquals(PlayerStatus.STATE_PAUSED, shared.getPlayerStatus());
        assertEquals(new Size(1280, 720), PlayerUtils.getVideoSize());

        player.findViewById(R.id.bjy_controller_full).performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullCanBackPlayActivity.class.getName(), full.getComponent().getClassName());
    }

    @Test
    public void withoutAVideoThePlayerStaysHiddenAndStopped() throws Exception {
        // The shared player is given an earlier video first. Its stopped state at the end then
        // shows that the page stopped it, not that nothing was ever loaded.
        shared.setupLocalVideoWithFilePath("/sdcard/Download/lesson2.mp4");
        TeacherDetailsActivity activity = open("2");

        assertEquals("李老师", text(activity, R.id.tv_teacher_name));
        View player = activity.findViewById(R.id.playerview);
        assertEquals(View.GONE, player.getVisibility());
        assertEquals(PlayerStatus.STATE_STOPPED, shared.getPlayerStatus());

        // The player view is GONE here, but a direct click on its back button still runs the
        // handler and finishes the page.
        player.findViewById(R.id.bjy_controller_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
