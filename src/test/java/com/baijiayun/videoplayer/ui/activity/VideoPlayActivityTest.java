/*
 * Opens VideoPlayActivity for video 1001 with a token and checks its comment list: paging,
 * sending, liking and deleting, plus how load failures are reported. open builds the activity from
 * an intent and drains the main looper. row drains the looper again before fetching a view holder,
 * so adapter changes have been laid out. PlaybackStore.get() is state shared across these tests;
 * its offline flag is switched on around a single click and reset in finally.
 */
package com.baijiayun.videoplayer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.playback.dataloader.PlaybackStore;
import com.baijiayun.videoplayer.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    /**
     * The video id and token travel as the intent extras videoId and token; a refused token is
     * reported as a toast.
     */
    private static VideoPlayActivity open(String token) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("videoId", 1001L).putExtra("token", token);
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        // Pending layout runs first; otherwise a row just added may have no bound view holder yet.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void commentsPageSendLikeAndDelete() {
        VideoPlayActivity activity = open("pb-1001");
        RecyclerView list = activity.findViewById(R.id.comment_list);
        View loadMore = activity.findViewById(R.id.comment_load_more);
        // The first page holds 10 comments; load more adds the remaining 2, and with nothing left
        // its button hides.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("讲得很清楚", text(row(list, 0), R.id.comment_content));
        loadMore.performClick();
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(View.GONE, loadMore.getVisibility());

        EditText input = activity.findViewById(R.id.comment_input);
        input.setText("例题二没听懂");
        activity.findViewById(R.id.comment_send).performClick();
        // Sending reloads from the first page: the new comment is first, the list is back to 10,
        // the input is empty and load more shows again.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("例题二没听懂", text(row(list, 0), R.id.comment_content));
        assertEquals("", input.getText().toString());
        assertEquals(View.VISIBLE, loadMore.getVisibility());

        row(list, 1).findViewById(R.id.comment_like).performClick();
        assertEquals("已赞", text(row(list, 1), R.id.comment_like));
        // Deleting the sent comment moves the earlier top comment back to row 0; it is the one
        // liked above while it sat in row 1.
        row(list, 0).findViewById(R.id.comment_delete).performClick();
        assertEquals("讲得很清楚", text(row(list, 0), R.id.comment_content));

        // A second activity with the same token loads again from the store, and the like given
        // above still shows as selected on that comment.
        VideoPlayActivity again = open("pb-1001");
        RecyclerView reloaded = again.findViewById(R.id.comment_list);
        assertEquals("讲得很清楚", text(row(reloaded, 0), R.id.comment_content));
        assertTrue(row(reloaded, 0).findViewById(R.id.comment_like).isSelected());
    }

    @Test
    public void aFailedLoadMoreLoadsTheSamePageAgain() {
        VideoPlayActivity activity = open("pb-1001");
        RecyclerView list = activity.findViewById(R.id.comment_list);
        // The store is offline for this one click only, and finally restores it even if the click
        // throws.
        PlaybackStore.get().offline = true;
        try {
            activity.findViewById(R.id.comment_load_more).performClick();
        } finally {
            PlaybackStore.get().offline = false;
        }
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        // The failed page leaves the list at 10, and the next click fetches the same page again,
        // reaching 12.
        assertEquals(10, list.getAdapter().getItemCount());

        activity.findViewById(R.id.comment_load_more).performClick();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void aRefusedRequestIsShownAsAMessage() {
        // The store refuses the token "wrong", and the refusal text becomes the latest toast.
        open("wrong");
        assertEquals("token 无效", ShadowToast.getTextOfLatestToast());
    }
}
