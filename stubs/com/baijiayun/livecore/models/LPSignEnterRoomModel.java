// Stand-in for the live SDK's enter-room parameters (com.baijiayun.livecore.models.LPSignEnterRoomModel).
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;

import java.io.Serializable;

public class LPSignEnterRoomModel implements Serializable {
    public final long roomId;
    public final String name;
    public final String number;
    public final String avatar;
    public final int groupId;
    public final LPConstants.LPUserType type;
    public final String password;

    public LPSignEnterRoomModel(long roomId, String name, String number, String avatar, int groupId,
                                LPConstants.LPUserType type, String password) {
        this.roomId = roomId;
        this.name = name;
        this.number = number;
        this.avatar = avatar;
        this.groupId = groupId;
        this.type = type;
        this.password = password;
    }
}
