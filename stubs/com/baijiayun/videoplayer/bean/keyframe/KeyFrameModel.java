// Stands in for a video's key frames of the vendor's player SDK (com.baijiayun.videoplayer.bean.keyframe):
// marked moments with a picture and a description, in time order.
package com.baijiayun.videoplayer.bean.keyframe;

import java.io.Serializable;
import java.util.List;

public class KeyFrameModel implements Serializable {

    /** Null when the video has no key frames. */
    public List<KeyFrameInfo> list;

    public static class KeyFrameInfo extends KeyFrameBean {
        /** "HH:mm:ss" from the start of the video. */
        public String timeOffset;
        public String description;
        public String imageUrl;
    }
}
