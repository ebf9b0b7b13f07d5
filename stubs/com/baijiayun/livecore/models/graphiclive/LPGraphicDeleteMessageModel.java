// Stand-in for the live SDK's notice that the host deleted a graphic-live post.
package com.baijiayun.livecore.models.graphiclive;

public class LPGraphicDeleteMessageModel {
    public String graphicId;

    public LPGraphicDeleteMessageModel(String graphicId) {
        this.graphicId = graphicId;
    }
}
