// Stand-in for the live SDK's speaking-queue view model: who publishes audio/video in the room,
// who presents, and whether the room plays one mixed stream (mix mode). Changes come in through
// the on... methods (the server's pushes) and go out as Rx events.
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SpeakQueueVM {
    private final Map<String, IMediaModel> publishers = new LinkedHashMap<>();
    private final PublishSubject<IMediaModel> mediaPublish = PublishSubject.create();
    private final PublishSubject<List<IMediaModel>> activeUsers = PublishSubject.create();
    private final PublishSubject<String> presenterChange = PublishSubject.create();
    private boolean mixModeOn;
    private String presenter = "";

    public boolean isMixModeOn() {
        return mixModeOn;
    }

    /** The presenter's user id; empty when no one presents. */
    public String getPresenter() {
        return presenter;
    }

    public boolean isPresenterUser(IUserModel user) {
        return user != null && presenter.equals(user.getUserId());
    }

    /** Whether a new presenter's own media closes the old presenter's; off here. */
    public boolean isCloseOldPresenterMedia() {
        return false;
    }

    /** The stream {@code userId} publishes, or null. */
    public IMediaModel getPublishedMedia(String userId) {
        return publishers.get(userId);
    }

    /** Asks for the users publishing now; the answer comes on {@link #getObservableOfActiveUsers()}. */
    public void requestActiveUsers() {
        activeUsers.onNext(new ArrayList<>(publishers.values()));
    }

    public Observable<List<IMediaModel>> getObservableOfActiveUsers() {
        return activeUsers;
    }

    /** The new presenter's user id; empty when no one presents. */
    public Observable<String> getObservableOfPresenterChange() {
        return presenterChange;
    }

    /** Each change of a user's stream: new, audio or video turned on or off. */
    public Observable<IMediaModel> getObservableOfMediaPublish() {
        return mediaPublish;
    }

    public void onMediaPublish(IMediaModel media) {
        String userId = media.getUser().getUserId();
        IMediaModel old = publishers.get(userId);
        if (old != null && old.isVideoOn() == media.isVideoOn() && old.isAudioOn() == media.isAudioOn()) {
            return;
        }
        if (media.isVideoOn() || media.isAudioOn()) {
            publishers.put(userId, media);
        } else if (old == null) {
            return;
        } else {
            publishers.remove(userId);
        }
        mediaPublish.onNext(media);
    }

    public void onMixModeChange(boolean on) {
        mixModeOn = on;
    }

    public void onPresenterChange(String userId) {
        presenter = userId == null ? "" : userId;
        presenterChange.onNext(presenter);
    }
}
