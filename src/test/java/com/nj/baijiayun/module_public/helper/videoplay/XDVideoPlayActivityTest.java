/*
 * Checks XDVideoPlayActivity opened with the extras the video route passes: the title, the 16:9
 * player height, landscape on full screen, and back closing the page. It also covers the
 * VideoProgressEvent the page posts when it stops. setUp gives the URL a fake 90-second duration
 * and collects every progress event from the EventDispatcher into a list, and tearDown disposes
 * that subscription. The collected list shows that exactly one event is posted for a video id and
 * none without one.
 */
package com.nj.baijiayun.module_public.helper.videoplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nj.baijiayun.basic.bus.EventDispatcher;
import com.nj.baijiayun.module_public.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class XDVideoPlayActivityTest {

    private static final String URL = "http://127.0.0.1/videos/lesson1.mp4";

    /**
     * Filled by the subscription and checked after the activity is stopped.
     */
    private final List<VideoProgressEvent> events = new ArrayList<>();
    private Disposable subscription;

    @Before
    public void setUp() {
        // The duration is in milliseconds, so 90000 arrives in the event as 90 seconds.
        ShadowMediaMetadataRetriever.addMetadata(URL, MediaMetadataRetriever.METADATA_KEY_DURATION, "90000");
        subscription = EventDispatcher.getInstance().toObservable(VideoProgressEvent.class).subscribe(events::add);
    }

    @After
    public void tearDown() {
        // Without dispose, the subscription would keep collecting events after this test ends.
        subscription.dispose();
    }

    /** The Bundle that the /public/video route hands to the page. */
    private static ActivityController<XDVideoPlayActivity> open(String videoId) {
        Bundle bundle = new Bundle();
        bundle.putString("video_url", URL);
        bundle.putString("video_name", "第一讲");
        if (videoId != null) {
            bundle.putString("video_id", videoId);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XDVideoPlayActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(XDVideoPlayActivity.class, intent).setup();
    }

    @Test
    public void playsTheVideoAndPostsItsProgressWhenStopped() {
        ActivityController<XDVideoPlayActivity> controller = open("42");
        View videoView = controller.get().findViewById(R.id.xd_video);
        assertEquals("第一讲", ((TextView) videoView.findViewById(R.id.bjy_controller_title)).getText().toString());
        // The height is the width times 9/16 in integer math. A width of 1080, for example, gives
        // 607.
        assertEquals(videoView.getLayoutParams().width * 9 / 16, videoView.getLayoutParams().height);
        videoView.findViewById(R.id.bjy_controller_full).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());

        // Five seconds of looper time give a position of 5. Pausing and then stopping the activity
        // posts the single event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        controller.pause().stop();

        assertEquals(1, events.size());
        assertEquals(5, events.get(0).getPosition());
        assertEquals(90, events.get(0).getDuration());
        assertEquals(42, events.get(0).getVideoId());
    }

    @Test
    public void withoutAVideoIdNothingIsPostedAndBackInPortraitCloses() {
        ActivityController<XDVideoPlayActivity> controller = open(null);
        // Without a video id, playing and stopping post nothing. Back in portrait closes the page
        // instead of leaving full screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.get().findViewById(R.id.bjy_controller_back).performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop();

        assertTrue(events.isEmpty());
    }
}
