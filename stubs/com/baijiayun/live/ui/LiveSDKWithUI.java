// Stand-in for the vendor's live UI entry (com.baijiayun.live.ui.LiveSDKWithUI): entering a room
// opens the live room screen, which enters the room through the live SDK.
package com.baijiayun.live.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.liveuibase.base.LiveRoomBaseActivity;

public class LiveSDKWithUI {
    public static void enterRoom(Context context, LPSignEnterRoomModel model) {
        Intent intent = new Intent(context, LiveRoomTripleActivity.class)
                .putExtra(LiveRoomBaseActivity.EXTRA_ENTER_ROOM_MODEL, model);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
