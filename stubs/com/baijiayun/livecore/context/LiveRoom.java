// Stand-in for the live SDK's room (com.baijiayun.livecore.context.LiveRoom): holds the current
// user, whether class has started, and the room's sub-view-models. It talks to no server: the
// on... methods take the server's pushes.
package com.baijiayun.livecore.context;

import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.viewmodels.SpeakQueueVM;
import com.baijiayun.livecore.viewmodels.ToolBoxVM;

public class LiveRoom {
    private final IUserModel currentUser;
    private final SpeakQueueVM speakQueueVM = new SpeakQueueVM();
    private final ToolBoxVM toolBoxVM = new ToolBoxVM();
    private boolean classStarted;

    public LiveRoom(LPSignEnterRoomModel model) {
        currentUser = new LPUserModel(model.number, model.number, model.name, model.type);
    }

    public IUserModel getCurrentUser() {
        return currentUser;
    }

    public boolean isTeacherOrAssistant() {
        return currentUser.getType() == LPConstants.LPUserType.Teacher
                || currentUser.getType() == LPConstants.LPUserType.Assistant;
    }

    public boolean isClassStarted() {
        return classStarted;
    }

    public SpeakQueueVM getSpeakQueueVM() {
        return speakQueueVM;
    }

    public ToolBoxVM getToolBoxVM() {
        return toolBoxVM;
    }

    public void onClassStart() {
        classStarted = true;
    }

    public void onClassEnd() {
        classStarted = false;
    }
}
