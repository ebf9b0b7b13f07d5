// Stand-in for the vendor's interactive class entry (com.baijiayun.groupclassui.InteractiveClassUI,
// vendor SDK, not served): opens the SDK's interactive class screen for the room and user given.
package com.baijiayun.groupclassui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;

public class InteractiveClassUI {

    public static final String EXTRA_ROOM_ID = "roomId";
    public static final String EXTRA_USER_NAME = "userName";
    public static final String EXTRA_USER_NUMBER = "userNumber";

    public static void enterRoom(Context context, LPSignEnterRoomModel model) {
        Intent intent = new Intent(context, GroupClassActivity.class)
                .putExtra(EXTRA_ROOM_ID, model.roomId)
                .putExtra(EXTRA_USER_NAME, model.name)
                .putExtra(EXTRA_USER_NUMBER, model.number);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
