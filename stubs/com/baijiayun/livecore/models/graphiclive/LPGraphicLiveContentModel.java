// Stand-in for the live SDK's graphic-live post: HTML text and pictures the host posted.
package com.baijiayun.livecore.models.graphiclive;

import java.util.List;

public class LPGraphicLiveContentModel {
    public String graphicId;
    /** "yyyy-MM-dd HH:mm:ss" */
    public String createTime;
    public String content;
    public List<String> imageUrls;

    public LPGraphicLiveContentModel(String graphicId, String createTime, String content, List<String> imageUrls) {
        this.graphicId = graphicId;
        this.createTime = createTime;
        this.content = content;
        this.imageUrls = imageUrls;
    }
}
