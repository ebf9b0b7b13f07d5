package com.nj.baijiayun.sdk_player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Size;

import com.baijiayun.videoplayer.ui.widget.BJYVideoView;

/**
 * The app's video view for the shared player: it also tells a callback the size of each video
 * prepared on it.
 */
public class NjBjyVideoView extends BJYVideoView {

    public interface VideoSizeCallBack {
        void onVideoSize(Size size);
    }

    private VideoSizeCallBack videoSizeCallBack;

    public NjBjyVideoView(Context context) {
        super(context);
    }

    public NjBjyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSizeCallBack(VideoSizeCallBack videoSizeCallBack) {
        this.videoSizeCallBack = videoSizeCallBack;
    }

    @Override
    protected void onVideoSizeChanged(Size size) {
        super.onVideoSizeChanged(size);
        if (videoSizeCallBack != null) {
            videoSizeCallBack.onVideoSize(size);
        }
    }
}
