package com.nj.baijiayun.module_public.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baijiayun.videoplayer.bean.SectionItem;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;

/**
 * The video view of the public video page.
 */
public class XDVideoView extends BJYVideoView {

    public XDVideoView(Context context) {
        super(context);
    }

    public XDVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The item of a plain video: its URL and its title. The id names the video to the page, which
     * reports progress under it; the player needs only the address.
     */
    public static VideoItem createVideoItem(String id, String url, String name) {
        VideoItem videoItem = new VideoItem();
        videoItem.url = url;
        SectionItem videoInfo = new SectionItem();
        videoInfo.title = name;
        videoItem.videoInfo = videoInfo;
        return videoItem;
    }
}
