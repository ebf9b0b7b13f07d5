// Stand-in for the live SDK's graphic-live settings of a room (host name and avatar, on/off).
package com.baijiayun.livecore.models.graphiclive;

public class LPGraphicLiveConfigModel {
    /** 1: the room is a graphic-live room. */
    public int status;
    public String hostNickname;
    public String hostAvatarUrl;

    public LPGraphicLiveConfigModel() {
    }

    public LPGraphicLiveConfigModel(int status, String hostNickname, String hostAvatarUrl) {
        this.status = status;
        this.hostNickname = hostNickname;
        this.hostAvatarUrl = hostAvatarUrl;
    }
}
