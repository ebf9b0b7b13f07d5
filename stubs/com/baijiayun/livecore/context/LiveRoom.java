// Stand-in for the live SDK's room (com.baijiayun.livecore.context.LiveRoom): holds the current
// user, whether class has started, the room's settings from the server (LiveServer) and the room's
// sub-view-models, this device's recorder and the player. The on... methods take the server's
// pushes.
package com.baijiayun.livecore.context;

import com.baijiayun.livecore.LiveServer;
import com.baijiayun.livecore.models.LPInteractionAwardModel;
import com.baijiayun.livecore.models.LPPartnerConfig;
import com.baijiayun.livecore.models.LPRoomInfo;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.viewmodels.LiveEEVM;
import com.baijiayun.livecore.viewmodels.OnlineUserVM;
import com.baijiayun.livecore.viewmodels.SpeakQueueVM;
import com.baijiayun.livecore.viewmodels.ToolBoxVM;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.LPRecorder;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class LiveRoom {
    private final IUserModel currentUser;
    private final LPRoomInfo roomInfo;
    private final SpeakQueueVM speakQueueVM = new SpeakQueueVM();
    private final ToolBoxVM toolBoxVM = new ToolBoxVM();
    private final OnlineUserVM onlineUserVM = new OnlineUserVM();
    private final LiveEEVM liveEEVM;
    private final LPRecorder recorder = new LPRecorder();
    private final LPPlayer player = new LPPlayer();
    private final PublishSubject<Boolean> classStartEnd = PublishSubject.create();
    private final PublishSubject<LPInteractionAwardModel> award = PublishSubject.create();
    private final PublishSubject<Boolean> kickOut = PublishSubject.create();
    private boolean classStarted;

    public LiveRoom(LPSignEnterRoomModel model, LiveServer.Room room) {
        currentUser = new LPUserModel(model.number, model.number, model.name, model.type, Math.max(model.groupId, 0));
        roomInfo = room.roomInfo;
        liveEEVM = new LiveEEVM(room);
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

    /** The presenting user (the current one or one online), or null when no one presents. */
    public IUserModel getPresenterUser() {
        String presenter = speakQueueVM.getPresenter();
        if (presenter.isEmpty()) {
            return null;
        }
        return presenter.equals(currentUser.getUserId()) ? currentUser : onlineUserVM.getUserById(presenter);
    }

    public LPRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public String getCustomizeTeacherLabel() {
        return roomInfo.customizeTeacherLabel;
    }

    public String getCustomizeAssistantLabel() {
        return roomInfo.customizeAssistantLabel;
    }

    public LPConstants.TemplateType getTemplateType() {
        return roomInfo.templateType;
    }

    public LPPartnerConfig getPartnerConfig() {
        return roomInfo.partnerConfig;
    }

    public SpeakQueueVM getSpeakQueueVM() {
        return speakQueueVM;
    }

    public ToolBoxVM getToolBoxVM() {
        return toolBoxVM;
    }

    public OnlineUserVM getOnlineUserVM() {
        return onlineUserVM;
    }

    public LiveEEVM getLiveEEVM() {
        return liveEEVM;
    }

    public LPRecorder getRecorder() {
        return recorder;
    }

    public LPPlayer getPlayer() {
        return player;
    }

    /** true when class starts, false when it ends. */
    public Observable<Boolean> getObservableOfClassStartEnd() {
        return classStartEnd;
    }

    public Observable<LPInteractionAwardModel> getObservableOfAward() {
        return award;
    }

    public Observable<Boolean> getObservableOfKickOut() {
        return kickOut;
    }

    public void onClassStart() {
        classStarted = true;
        classStartEnd.onNext(true);
    }

    /** Class ends: this device stops publishing. */
    public void onClassEnd() {
        classStarted = false;
        recorder.detachVideo();
        recorder.detachAudio();
        classStartEnd.onNext(false);
    }

    public void onAward(LPInteractionAwardModel model) {
        award.onNext(model);
    }

    /** Another login of this user took the seat: this one is out of the room. */
    public void onKickOut() {
        kickOut.onNext(true);
    }
}
