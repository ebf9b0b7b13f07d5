/*
 * Checks the floating video window that BjyBackGroupService adds through the window manager. Each
 * test clears the service's static sharedPlayer so getPlayer builds a new shared player, then
 * loads an online item into it. The first test checks that the float shows that same player and
 * that its full-screen button starts FullCanBackPlayActivity in a new task while playback goes on.
 * It also checks that closing removes the view, stops playback and runs the callback. The second
 * test shows that without overlay permission no window is added.
 */
package com.nj.baijiayun.sdk_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.nj.baijiayun.sdk_player.service.BjyBackGroupService;
import com.nj.baijiayun.sdk_player.ui.FullCanBackPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private IBJYVideoPlayer shared;

    @Before
    public void setUp() {
        // Clearing the static field by reflection before getPlayer gives each test its own player
        // rather than one kept from an earlier test.
        ReflectionHelpers.setStaticField(BjyBackGroupService.class, "sharedPlayer", null);
        shared = BjyBackGroupService.getPlayer(app);
        VideoItem item = new VideoItem();
        item.url = "http://127.0.0.1/videos/intro.mp4";
        shared.setupOnlineVideoWithVideoItem(item);
    }

    /**
     * Reads the views the shadow window manager currently holds, which is where
     * showFloatingWindow's view appears.
     */
    private List<View> windows() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return windowManager.getViews();
    }

    @Test
    public void theFloatShowsTheSharedPlayerOpensFullScreenAndCloses() {
        ShadowSettings.setCanDrawOverlays(true);
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets the lambda record that the close callback ran, because a lambda
        // cannot assign a local variable.
        boolean[] closed = {false};
        BjyBackGroupService.showFloatingWindow(activity, () -> closed[0] = true);

        // The float is taken as the most recently added window view.
        View floatView = windows().get(windows().size() - 1);
        assertSame(shared, ((BJYVideoView) floatView.findViewById(R.id.plv_video)).getVideoPlayer());
        assertEquals("关闭", ((TextView) floatView.findViewById(R.id.bjy_controller_back)).getText().toString());

        floatView.findViewById(R.id.bjy_controller_full).performClick();
        Intent full = shadowOf(app).getNextStartedActivity();
        assertEquals(FullCanBackPlayActivity.class.getName(), full.getComponent().getClassName());
        // The start is seen on the application's shadow, and starting an activity from a
        // non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((full.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(shared.isPlaying());

        floatView.findViewById(R.id.bjy_controller_back).performClick();
        assertFalse(windows().contains(floatView));
        assertFalse(shared.isPlaying());
        assertTrue(closed[0]);
    }

    @Test
    public void withoutOverlayPermissionNothingIsShown() {
        ShadowSettings.setCanDrawOverlays(false);
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Counting the views first keeps the check independent of any views the activity itself
        // added.
        int before = windows().size();
        BjyBackGroupService.showFloatingWindow(activity, null);

        assertEquals(before, windows().size());
    }
}
