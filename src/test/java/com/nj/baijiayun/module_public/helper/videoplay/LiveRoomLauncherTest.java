/*
 * Checks LiveRoomLauncher's routing: which live room screen each room type opens, what enter-room
 * data it carries, and what happens when a type is unsupported or a playback room cannot open. It
 * also checks that a video goes through the video route to XDVideoPlayActivity with its extras.
 * Each check reads the intents the launcher starts from the application.
 */
package com.nj.baijiayun.module_public.helper.videoplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.live.ui.LiveRoomSingleActivity;
import com.baijiayun.live.ui.LiveRoomTripleActivity;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.liveuibase.base.LiveRoomBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomLauncherTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Enters a room of that type as a teacher (role 1); answers the screen it opened, if any. */
    private Intent enter(int type) {
        // The user role passed is 1, which the first test expects to become a Teacher user type in
        // the room model.
        LiveRoomLauncher.getInstance().enterRoom(app, type, "学员1", "21010201", "a.png", 1, "7", "sign");
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachRoomTypeGroupOpensItsRoomAndOthersAreRefused() {
        // Room type 3 opens the triple-view live room, type 4 the group class room and type 6 the
        // single room.
        Intent live = enter(3);
        assertEquals(LiveRoomTripleActivity.class.getName(), live.getComponent().getClassName());
        LPSignEnterRoomModel model = (LPSignEnterRoomModel) live.getSerializableExtra(LiveRoomBaseActivity.EXTRA_ENTER_ROOM_MODEL);
        assertEquals(21010201L, model.roomId);
        assertEquals("7", model.number);
        assertEquals("a.png", model.avatar);
        assertEquals(LPConstants.LPUserType.Teacher, model.type);
        assertEquals("sign", model.password);
        assertEquals(GroupClassActivity.class.getName(), enter(4).getComponent().getClassName());
        assertEquals(LiveRoomSingleActivity.class.getName(), enter(6).getComponent().getClassName());

        // Type 5 starts nothing, so getNextStartedActivity returns null and a toast is shown.
        assertNull(enter(5));
        assertEquals("暂不支持进入此课程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPlaybackRoomThatCannotOpenToasts() {
        LiveRoomLauncher.getInstance().enterPlaybackRoom(app, "", "2001", "学员1", "1");
        // Drains the main looper so any posted result runs before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("打开失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideoOpensThroughTheVideoRoute() {
        LiveRoomLauncher.getInstance().openVideoWithId("https://media.example/v/1.mp4", "第1讲", "12");
        shadowOf(Looper.getMainLooper()).idle();
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(XDVideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://media.example/v/1.mp4", video.getStringExtra("video_url"));
        assertEquals("第1讲", video.getStringExtra("video_name"));
        assertEquals("12", video.getStringExtra("video_id"));
    }
}
