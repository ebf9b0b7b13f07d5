package com.nj.baijiayun.sdk_player.utils;

import android.util.Size;

import com.nj.baijiayun.sdk_player.widget.NjBjyVideoView;

/**
 * The size of the video on the shared player, kept for the views that show that player later: the
 * view where the video was prepared writes it, a view that joins the player reads it.
 */
public class PlayerUtils {

    private static Size videoSize;

    /** Shows the stored size on a view that joins the shared player. */
    public static void bindVideoView(NjBjyVideoView videoView) {
        videoView.updateVideoSize(videoSize);
    }

    public static void updateVideoSize(Size size) {
        videoSize = size;
    }

    public static Size getVideoSize() {
        return videoSize;
    }
}
