/*
 * Checks that PlayInfoBuilder turns one RoomTokenInfo into a PlayInfo holding one token entry and
 * one room entry. Defaults are filled in for an empty sub_type and a missing roomId.
 */
package com.nj.baijiayun.module_public.helper.videoplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.nj.baijiayun.module_public.helper.videoplay.cache.RoomTokenCache;

import org.junit.Test;

public class PlayInfoBuilderTest {

    private static RoomTokenInfo parse(String data) {
        // Wraps the data in the same code/msg/data envelope the server answers with, so parsing
        // goes through RoomTokenCache as it does in the app.
        String json = "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
        return new Gson().fromJson(json, RoomTokenCache.class).getData();
    }

    @Test
    public void buildsTokenAndRoomEntriesFromServerJson() {
        RoomTokenInfo room = parse("{\"roomId\":\"21010\",\"userName\":\"李雷\",\"userType\":0,"
                + "\"sub_type\":\"huifang\",\"token\":\"tk-1\"}");

        PlayInfo playInfo = PlayInfoBuilder.buildPlayInfo(room);

        assertEquals(1, playInfo.getTokenInfos().size());
        BjyTokenData token = playInfo.getFirstTokenInfo();
        assertEquals("huifang", token.getSub_type());
        assertEquals("tk-1", token.getToken());
        assertEquals("21010", token.getRoom_id());
        // The token type is TYPE_LIVE even though the sub_type says otherwise, so type and
        // sub_type are set independently.
        assertEquals(BjyTokenData.TYPE_LIVE, token.getType());
        assertEquals(1, playInfo.getRoomInfos().size());
        // The room entry is the parsed object itself, not a copy.
        assertSame(room, playInfo.getFirstRoomInfo());
        assertEquals("李雷", playInfo.getFirstRoomInfo().getUserName());
    }

    @Test
    public void emptySubTypeFallsBackToZhiboAndMissingRoomIdIsZero() {
        // An empty sub_type is replaced, and a missing roomId becomes "0" in both the token and
        // the room entry.
        PlayInfo playInfo = PlayInfoBuilder.buildPlayInfo(parse("{\"sub_type\":\"\",\"token\":\"tk-2\"}"));

        BjyTokenData token = playInfo.getFirstTokenInfo();
        assertEquals("zhibo", token.getSub_type());
        assertEquals("0", token.getRoom_id());
        assertEquals("0", playInfo.getFirstRoomInfo().getRoomId());
    }
}
