// Stands in for a page of video comments of the vendor's playback SDK (com.baijiayun.playback.bean.models).
package com.baijiayun.playback.bean.models;

import java.util.ArrayList;
import java.util.List;

public class LPCommentDataModel {

    /** How many comments the video has in all. */
    public int total;
    public List<LPCommentItemModel> comments = new ArrayList<>();

    public static class LPCommentItemModel {
        public String id;
        public String userName;
        public String avatar;
        public String content;
        /** Milliseconds since the epoch. */
        public long createTime;
        public int likeCount;
        /** Whether the asking user likes it. */
        public boolean isLike;
    }
}
