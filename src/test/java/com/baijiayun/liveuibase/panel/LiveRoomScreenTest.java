/*
 * Each test opens the room activity the way LiveSDKWithUI.enterRoom launches it, then drives the
 * room's live objects directly: online users, speak queue, class start and end, and awards. It
 * checks the main video container, the placeholder texts and the speaker list. The router view
 * model is fetched from the activity's own store, so its liveRoom is the room the screen shows,
 * and values set on it reach the screen. Room ids come from a counter starting at 13_000, a range
 * apart from the graphic-live test's.
 */
package com.baijiayun.liveuibase.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import org.robolectric.RuntimeEnvironment;

import com.baijiayun.live.ui.LiveRoomTripleActivity;
import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.LiveServer;
import com.baijiayun.livecore.context.LPConstants.LPUserType;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPInteractionAwardModel;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveConfigModel;
import com.baijiayun.livecore.wrapper.LPVideoView;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.graphiclive.GraphicLiveFragment;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The live room screen as LiveRoomLauncher opens it: main video area and speaker list. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomScreenTest {
    /**
     * Each test object takes the next id, so server state set for one test's room never reaches
     * another's.
     */
    private static long lastRoomId = 13_000;
    private final long roomId = ++lastRoomId;
    private LiveRoomTripleActivity activity;
    private RouterViewModel router;
    private LiveRoom room;

    private void enter(long roomId, LPUserType type) {
        Application app = RuntimeEnvironment.getApplication();
        LiveSDKWithUI.enterRoom(app, new LPSignEnterRoomModel(roomId, "Ann", "100", "", -1, type, ""));
        // enterRoom starts the activity by intent; building the activity from that intent gives it
        // the same extras as a real launch.
        Intent intent = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(LiveRoomTripleActivity.class, intent).setup().get();
        // ViewModelProvider.get returns the instance already in the activity's store for this
        // class, so the factory only matters when the activity has not made one yet.
        router = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(RouterViewModel.class);
        room = router.liveRoom;
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ViewGroup mainVideo() {
        return activity.findViewById(R.id.videoContainer);
    }

    /**
     * The speaker's video view is the first child of its item's video container; its stream is
     * null while nothing plays on it, as the local item shows before class starts.
     */
    private static String stream(View item) {
        return ((LPVideoView) ((ViewGroup) item.findViewById(R.id.item_speak_video_container)).getChildAt(0)).getStream();
    }

    @Test
    public void enteringShowsMainVideoSpeakersAndGraphicLiveWhenTheRoomIsOne() {
        // Graphic live is turned on in the server config before entering, so the graphic-live
        // fragment is added next to the main video and speaker fragments.
        LiveServer.room(roomId).roomInfo.graphicLiveConfig = new LPGraphicLiveConfigModel(1, "Host", null);
        enter(roomId, LPUserType.Student);
        FragmentManager fragments = activity.getSupportFragmentManager();
        assertTrue(fragments.findFragmentById(com.baijiayun.live.ui.R.id.live_room_main_video) instanceof MainVideoFragment);
        assertTrue(fragments.findFragmentById(com.baijiayun.live.ui.R.id.live_room_speak_list) instanceof BaseSpeakFragment);
        assertTrue(fragments.findFragmentById(com.baijiayun.live.ui.R.id.live_room_graphic_live) instanceof GraphicLiveFragment);
        assertEquals("Ann", room.getCurrentUser().getName());
        // With no teacher in the room, the main area shows the placeholder "老师不在教室" ("teacher not
        // in the classroom").
        assertEquals("老师不在教室", text(R.id.item_status_placeholder_tv));

        // Room roomId + 100_000 has no graphic-live config, so its container holds no fragment and
        // is hidden; the offset keeps it clear of the counter's ids.
        enter(roomId + 100_000, LPUserType.Student);
        assertNull(activity.getSupportFragmentManager().findFragmentById(com.baijiayun.live.ui.R.id.live_room_graphic_live));
        assertEquals(View.GONE, activity.findViewById(com.baijiayun.live.ui.R.id.live_room_graphic_live).getVisibility());
    }

    @Test
    public void placeholderFollowsTheTeacherUntilTheTeacherVideoTakesTheMainArea() {
        // The room's custom teacher label becomes the suffix on the teacher's name, giving
        // "Li(Tutor)".
        LiveServer.room(roomId).roomInfo.customizeTeacherLabel = "Tutor";
        enter(roomId, LPUserType.Student);
        assertEquals("老师不在教室", text(R.id.item_status_placeholder_tv));
        assertEquals("", text(R.id.item_local_speaker_name));

        // Li joins, becomes presenter, class starts and Li publishes audio only; the placeholder
        // switches to "摄像头已关闭" ("camera is off"), Li's audio plays and the main area holds no
        // video.
        LPUserModel li = new LPUserModel("t1", "t1", "Li", LPUserType.Teacher);
        room.getOnlineUserVM().onUserIn(li);
        room.getSpeakQueueVM().onPresenterChange("t1");
        room.onClassStart();
        room.getSpeakQueueVM().onMediaPublish(new LPMediaModel(li, false, true));
        idle();
        assertEquals("摄像头已关闭", text(R.id.item_status_placeholder_tv));
        assertEquals("Li(Tutor)", text(R.id.item_local_speaker_name));
        assertTrue(room.getPlayer().isPlayingAudio("t1"));
        assertEquals(0, mainVideo().getChildCount());

        // Once Li's video is on, Li's video view takes the main area on stream t1 and the
        // placeholder leaves the screen.
        room.getSpeakQueueVM().onMediaPublish(new LPMediaModel(li, true, true));
        idle();
        assertEquals(1, mainVideo().getChildCount());
        assertEquals("t1", stream(mainVideo().getChildAt(0)));
        assertNull(activity.findViewById(R.id.item_status_placeholder_tv));

        // With video and audio off, the video leaves the main area and the placeholder returns
        // inside the router's main video item, still named "Li(Tutor)".
        room.getSpeakQueueVM().onMediaPublish(new LPMediaModel(li, false, false));
        idle();
        assertEquals(0, mainVideo().getChildCount());
        assertSame(router.getMainVideoItem().getView(), activity.findViewById(R.id.item_status_placeholder_tv).getParent());
        assertEquals("Li(Tutor)", text(R.id.item_local_speaker_name));
    }

    @Test
    public void localPresenterCameraStartsWithClassGoesFullScreenAndClassEndResetsIt() {
        enter(roomId, LPUserType.Teacher);
        // Making the local user ("100") presenter puts the local video view in the main area, but
        // with no stream until class starts.
        room.getSpeakQueueVM().onPresenterChange("100");
        idle();
        assertEquals(1, mainVideo().getChildCount());
        View local = mainVideo().getChildAt(0);
        assertNull(stream(local));

        // Class start attaches both camera and microphone, and the local view plays the "camera"
        // stream.
        room.onClassStart();
        idle();
        assertTrue(room.getRecorder().isVideoAttached());
        assertTrue(room.getRecorder().isAudioAttached());
        assertEquals("camera", stream(local));

        // Auto full screen moves the same view out of the main area into the activity's content
        // root.
        router.getActionAutoMainVideo2FullScreen().setValue(true);
        assertSame(activity.findViewById(android.R.id.content), local.getParent());

        // Class end detaches the local view and turns the main item back into a placeholder; with
        // no custom label, the teacher suffix is "老师" ("teacher").
        room.onClassEnd();
        idle();
        assertNull(local.getParent());
        assertEquals(0, mainVideo().getChildCount());
        assertTrue(router.getMainVideoItem().isPlaceholderItem());
        assertEquals("摄像头已关闭", text(R.id.item_status_placeholder_tv));
        assertEquals("Ann(老师)", text(R.id.item_local_speaker_name));
    }

    @Test
    public void speakersJoinLeaveGetAwardsAndClassEndClearsThem() {
        enter(roomId, LPUserType.Student);
        ViewGroup list = activity.findViewById(com.baijiayun.live.ui.R.id.live_speak_container);
        LPUserModel bob = new LPUserModel("b1", "b1", "Bob", LPUserType.Student);
        LPUserModel cat = new LPUserModel("c1", "c1", "Cat", LPUserType.Student);
        room.onClassStart();
        // Cat publishes video only and Bob both; the list follows publish order, so c1 is at
        // position 0 and b1 at position 1.
        room.getSpeakQueueVM().onMediaPublish(new LPMediaModel(cat, true, false));
        room.getSpeakQueueVM().onMediaPublish(new LPMediaModel(bob, true, true));
        idle();
        assertEquals(2, list.getChildCount());
        assertEquals("c1", stream(list.getChildAt(0)));
        assertEquals("b1", stream(list.getChildAt(1)));

        // An award of 3 to c1 shows "奖励 3" ("award 3") on Cat's item.
        room.onAward(new LPInteractionAwardModel(false, "c1",
                Collections.singletonMap("c1", new LPInteractionAwardModel.AwardUser(3, "Cat"))));
        idle();
        TextView award = list.getChildAt(0).findViewById(R.id.item_speak_award);
        assertEquals(View.VISIBLE, award.getVisibility());
        assertEquals("奖励 3", award.getText().toString());

        // Cat turning both video and audio off removes her item, so Bob moves to position 0.
        room.getSpeakQueueVM().onMediaPublish(new LPMediaModel(cat, false, false));
        idle();
        assertEquals(1, list.getChildCount());
        assertEquals("b1", stream(list.getChildAt(0)));

        // Attaching local video puts the local camera item at the front; only video is attached,
        // not audio.
        router.getActionAttachLocalVideo().setValue(true);
        idle();
        assertEquals(2, list.getChildCount());
        assertEquals("camera", stream(list.getChildAt(0)));
        assertTrue(room.getRecorder().isVideoAttached());
        assertFalse(room.getRecorder().isAudioAttached());

        // Class end clears every speaker item.
        room.onClassEnd();
        idle();
        assertEquals(0, list.getChildCount());
    }
}
