// Stand-in for the vendor's interactive class entry (com.baijiayun.groupclassui.InteractiveClassUI,
// vendor SDK, not served): opens the SDK's interactive class screen for the room it is given.
package com.baijiayun.groupclassui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.liveuibase.base.LiveRoomBaseActivity;

public class InteractiveClassUI {

    public static void enterRoom(Context context, LPSignEnterRoomModel model) {
        Intent intent = new Intent(context, GroupClassActivity.class)
                .putExtra(LiveRoomBaseActivity.EXTRA_ENTER_ROOM_MODEL, model);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
