// Stand-in for the live SDK's page of graphic-live posts.
package com.baijiayun.livecore.models.graphiclive;

import java.util.List;

public class LPGraphicLiveDataModel {
    /** Pages count from 1 (oldest posts); asking for page 0 gives the newest page. */
    public int page;
    public List<LPGraphicLiveContentModel> list;
}
