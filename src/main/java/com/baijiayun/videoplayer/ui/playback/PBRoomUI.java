package com.baijiayun.videoplayer.ui.playback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baijiayun.videoplayer.ui.activity.PBRoomActivity;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;

/**
 * Entry to the playback room, the recording of a live class.
 */
public class PBRoomUI {

    public interface OnEnterPBRoomFailedListener {
        void onEnterPBRoomFailed(String message);
    }

    /**
     * Opens the room's playback page; a room id that is no positive number or an empty token fails
     * through the listener and opens nothing.
     */
    public static void enterPBRoom(Context context, String token, String roomId, String sessionId,
                                   VideoPlayerConfig config, OnEnterPBRoomFailedListener listener) {
        long id;
        try {
            id = Long.parseLong(roomId);
        } catch (NumberFormatException e) {
            id = 0;
        }
        String error = id <= 0 ? "房间号错误" : TextUtils.isEmpty(token) ? "token 不能为空" : null;
        if (error != null) {
            if (listener != null) {
                listener.onEnterPBRoomFailed(error);
            }
            return;
        }
        Intent intent = new Intent(context, PBRoomActivity.class)
                .putExtra(PBRoomActivity.ROOM_ID, id)
                .putExtra(PBRoomActivity.TOKEN, token)
                .putExtra(PBRoomActivity.CONFIG, config);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
