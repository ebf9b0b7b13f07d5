// Stand-in for the vendor's live SDK entry (com.baijiayun.livecore.LiveSDK): entering a room gives
// a LiveRoom that holds the room's state here, with the room's server side in LiveServer.
package com.baijiayun.livecore;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;

public class LiveSDK {
    /** Prefix of the vendor's private deployment; the stand-in talks to no server. */
    public static String customEnvironmentPrefix;

    public static LiveRoom enterRoom(LPSignEnterRoomModel model) {
        return new LiveRoom(model, LiveServer.room(model.roomId));
    }
}
