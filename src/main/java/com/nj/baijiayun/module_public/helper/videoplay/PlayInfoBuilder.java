/*
 * Wraps one RoomTokenInfo in a PlayInfo holding exactly one token entry and one room entry. The
 * token object itself is added as the room entry, since it extends RoomInfo.
 */
package com.nj.baijiayun.module_public.helper.videoplay;

import com.nj.baijiayun.basic.utils.StringUtils;

public class PlayInfoBuilder {

    public static PlayInfo buildPlayInfo(RoomTokenInfo roomTokenInfo) {
        PlayInfo playInfo = new PlayInfo();
        //build bjytokendata
        BjyTokenData bjyTokenData = new BjyTokenData();
        // An empty sub type falls back to "zhibo"; any other value is copied unchanged.
        bjyTokenData.setSub_type(StringUtils.isEmpty(roomTokenInfo.getSubType()) ? "zhibo" : roomTokenInfo.getSubType());
        bjyTokenData.setToken(roomTokenInfo.getToken());
        bjyTokenData.setTypeLive();
        bjyTokenData.setRoom_id(roomTokenInfo.getRoomId());

        playInfo.getTokenInfos().add(bjyTokenData);
        playInfo.getRoomInfos().add(roomTokenInfo);
        return playInfo;
    }
}
