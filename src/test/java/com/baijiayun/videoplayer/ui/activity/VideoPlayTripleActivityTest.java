/*
 * Runs VideoPlayTripleActivity in landscape for video 1001 and checks how the PPT image, the
 * outline list and the key-frame list follow the player's time. It also checks how the video and
 * PPT swap containers, and what happens when the activity leaves the foreground. open builds the
 * activity through a stored ActivityController, so later steps can pause, stop and restart it, and
 * then advances the main looper clock by one second. Playback time moves only when idle advances
 * that virtual clock. BJYPlayerSDK.supportPiP is static, so tearDown sets it back to true after
 * each test.
 */
package com.baijiayun.videoplayer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.bumptech.glide.request.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class VideoPlayTripleActivityTest {

    /**
     * Kept so that the floating-window tests can drive this same activity through its lifecycle.
     */
    private ActivityController<VideoPlayTripleActivity> controller;

    @After
    public void tearDown() {
        BJYPlayerSDK.supportPiP = true;
    }

    private VideoPlayTripleActivity open() {
        VideoPlayerConfig config = new VideoPlayerConfig(false, false, false, null, "u1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayTripleActivity.class)
                .putExtra("videoId", 1001L).putExtra("token", "pb-1001").putExtra("videoPlayerConfig", config);
        controller = Robolectric.buildActivity(VideoPlayTripleActivity.class, intent).setup();
        // One second of virtual time lets the first outline row and the first slide be chosen
        // before the tests read them.
        idle(1_000);
        return controller.get();
    }

    private static void idle(long millis) {
        // idleFor advances the main looper's virtual clock and runs every task due within that
        // span; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static IBJYVideoPlayer player(VideoPlayTripleActivity activity) {
        // Read by reflection from the activity's private field; the return type fixes the cast to
        // IBJYVideoPlayer.
        return ReflectionHelpers.getField(activity, "bjyVideoPlayer");
    }

    /** The picture the PPT image (right top until switched) was last asked to load. */
    private static String pptUrl(VideoPlayTripleActivity activity) {
        View ppt = ((ViewGroup) activity.findViewById(R.id.right_top_container)).getChildAt(0);
        // Glide keeps its current request in this view tag, and the request's model field holds
        // what it was asked to load, returned as text.
        Request request = (Request) ppt.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return String.valueOf((Object) ReflectionHelpers.getField(request, "model"));
    }

    /** The outline rows (page 0 of the PPT pager). */
    private static RecyclerView outline(VideoPlayTripleActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    private static boolean marked(RecyclerView list, int position) {
        // The selected state marks the row the player is currently on.
        return list.findViewHolderForAdapterPosition(position).itemView.isSelected();
    }

    @Test
    public void thePptFollowsThePlayingTimeAndSwitchesWithTheVideo() {
        VideoPlayTripleActivity activity = open();
        RecyclerView outline = outline(activity);
        assertEquals(3, outline.getAdapter().getItemCount());
        // Row 1 shows how outline titles are bound; at one second row 0 is marked and slide 1 is
        // loaded.
        assertEquals("函数的定义", ((TextView) outline.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content_tv)).getText().toString());
        assertTrue(marked(outline, 0));
        assertTrue(pptUrl(activity).endsWith("/f1001_s1_1.png"));

        // Five more seconds move the mark to row 1 and the PPT to slide 2 together, with row 0
        // unmarked.
        idle(5_000);
        assertTrue(marked(outline, 1));
        assertFalse(marked(outline, 0));
        assertTrue(pptUrl(activity).endsWith("/f1001_s1_2.png"));

        ViewGroup left = activity.findViewById(R.id.left_container);
        ViewGroup rightTop = activity.findViewById(R.id.right_top_container);
        BJYVideoView video = (BJYVideoView) ((ViewGroup) left.getChildAt(0)).getChildAt(0);
        // The switch button moves the same BJYVideoView instance into the right-top container and
        // puts an ImageView on the left; a second click swaps them back.
        activity.findViewById(R.id.switch_iv).performClick();
        assertSame(video, rightTop.getChildAt(0));
        assertTrue(((ViewGroup) left.getChildAt(0)).getChildAt(0) instanceof ImageView);
        activity.findViewById(R.id.switch_iv).performClick();
        assertSame(video, ((ViewGroup) left.getChildAt(0)).getChildAt(0));
    }

    @Test
    public void aTapOnTheOutlineSeeksThere() {
        VideoPlayTripleActivity activity = open();
        RecyclerView outline = outline(activity);
        // Tapping row 2 seeks the player to 60, and the mark and slide 3 follow without waiting
        // for playback.
        outline.findViewHolderForAdapterPosition(2).itemView.performClick();
        // idle(0) runs the seek and selection work the click posted.
        idle(0);
        assertEquals(60, player(activity).getCurrentPosition());
        assertTrue(marked(outline, 2));
        assertTrue(pptUrl(activity).endsWith("/f1001_s1_3.png"));
    }

    @Test
    public void keyFramesMarkThePlayingTimeAndSeekOnTap() {
        VideoPlayTripleActivity activity = open();
        RecyclerView frames = activity.findViewById(R.id.keyframe_recycler);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.keyframe_recycler_container).getVisibility());
        assertEquals(3, frames.getAdapter().getItemCount());

        // At four seconds key frame 0 is marked; tapping frame 1 seeks to 40, and one second later
        // frame 1 is marked instead of frame 0.
        idle(3_000);
        assertTrue(frames.findViewHolderForAdapterPosition(0).itemView.isSelected());
        frames.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(400);
        assertEquals(40, player(activity).getCurrentPosition());
        idle(1_000);
        assertTrue(frames.findViewHolderForAdapterPosition(1).itemView.isSelected());
        assertFalse(frames.findViewHolderForAdapterPosition(0).itemView.isSelected());

        // Scrolling to row 2 lets the list bind it, so findViewHolderForAdapterPosition has a
        // holder to return; its name keeps its line breaks.
        frames.scrollToPosition(2);
        idle(0);
        assertEquals("例题：求函数的极限与连续性\n解法一\n小结", ((TextView) frames.findViewHolderForAdapterPosition(2)
                .itemView.findViewById(R.id.key_frame_name_tv)).getText().toString());
    }

    private static List<View> windows() {
        // The window manager's shadow lists every view added to it, and that is where the floating
        // window appears.
        ShadowWindowManagerImpl windowManager = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        return windowManager.getViews();
    }

    @Test
    public void leavingPlaysInAFloatingWindowAndComingBackTakesTheVideoBack() {
        // With overlay permission granted, stopping the activity moves the video into a floating
        // window.
        ShadowSettings.setCanDrawOverlays(true);
        VideoPlayTripleActivity activity = open();
        ViewGroup left = activity.findViewById(R.id.left_container);
        BJYVideoView video = (BJYVideoView) ((ViewGroup) left.getChildAt(0)).getChildAt(0);

        controller.pause().stop();
        // The last view added is taken as the floating window, and it must hold the same video
        // view instance.
        View floating = windows().get(windows().size() - 1);
        assertSame(video, ((ViewGroup) floating.findViewById(R.id.video_container)).getChildAt(0));
        assertTrue(player(activity).isPlaying());
        // After a pause and then a play, the window's play button ends unselected.
        player(activity).pause();
        player(activity).play();
        assertFalse(floating.findViewById(R.id.play_iv).isSelected());

        // Returning to the foreground removes the window and puts the video back in the left
        // container.
        controller.restart().start().resume();
        assertFalse(windows().contains(floating));
        assertSame(video, ((ViewGroup) left.getChildAt(0)).getChildAt(0));
    }

    @Test
    public void withoutOverlayPermissionItAsksAndCanBeTurnedOff() {
        // Without permission, stopping shows a dialog and the video stays where it was.
        ShadowSettings.setCanDrawOverlays(false);
        VideoPlayTripleActivity activity = open();
        ViewGroup left = activity.findViewById(R.id.left_container);
        BJYVideoView video = (BJYVideoView) ((ViewGroup) left.getChildAt(0)).getChildAt(0);
        controller.pause().stop();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertSame(video, ((ViewGroup) left.getChildAt(0)).getChildAt(0));

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Once the negative-button click has run, supportPiP is false; tearDown resets it for the
        // other tests.
        idle(0);
        assertFalse(BJYPlayerSDK.supportPiP);
    }
}
