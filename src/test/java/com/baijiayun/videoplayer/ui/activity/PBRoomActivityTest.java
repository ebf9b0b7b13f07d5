/*
 * Enters the playback room through PBRoomUI.enterPBRoom and, when that starts PBRoomActivity,
 * builds the activity from the started intent and drains the main looper. The enter helper returns
 * null when no activity was started. Each failure message goes into failures, so the tests can
 * count rejected entries alongside what the room shows.
 */
package com.baijiayun.videoplayer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.baijiayun.videoplayer.ui.playback.PBRoomUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PBRoomActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> failures = new ArrayList<>();

    private PBRoomActivity enter(String token, String roomId) {
        // The callback appends each failure text, and the tests compare the count of those texts.
        PBRoomUI.enterPBRoom(app, token, roomId, "-1", new VideoPlayerConfig(false, false, true, "王同学", "u1"), failures::add);
        Intent started = shadowOf(app).getNextStartedActivity();
        // A refused token or room id starts nothing, so there is no activity to build.
        if (started == null) {
            return null;
        }
        assertEquals(PBRoomActivity.class.getName(), started.getComponent().getClassName());
        PBRoomActivity activity = Robolectric.buildActivity(PBRoomActivity.class, started).setup().get();
        // Idling runs the work posted during setup, so the title and controls are read only after
        // it has run.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theRoomPlaysItsRecording() {
        PBRoomActivity activity = enter("room-2001", "2001");
        assertEquals("直播回放：第一讲", ((TextView) activity.findViewById(R.id.bjy_controller_title)).getText().toString());
        // The play control shows the pause label, and the error view is hidden.
        assertEquals("暂停", ((TextView) activity.findViewById(R.id.bjy_controller_play)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.pb_room_error).getVisibility());
        assertEquals(0, failures.size());
    }

    @Test
    public void aBadRoomIdOrTokenFails() {
        // A non-numeric room id and an empty token are each refused before any screen starts,
        // adding one failure apiece.
        assertNull(enter("room-2001", "abc"));
        assertNull(enter("", "2001"));
        assertEquals(2, failures.size());

        // A well-formed token that the room refuses still opens the activity, which then shows its
        // error view.
        PBRoomActivity refused = enter("room-9999", "2001");
        assertEquals(View.VISIBLE, refused.findViewById(R.id.pb_room_error).getVisibility());
    }
}
