// Stand-in for the live SDK's view model of a graphic-live room: its config, its pages of posts
// and the host's new, deleted and reconfigured posts as the server pushes them.
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.LiveServer;
import com.baijiayun.livecore.models.graphiclive.LPGraphicDeleteMessageModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveConfigModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveContentModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveDataModel;

import io.reactivex.Observable;

public class LiveEEVM {
    private final LiveServer.Room room;

    public LiveEEVM(LiveServer.Room room) {
        this.room = room;
    }

    public LPGraphicLiveConfigModel getGraphicConfig() {
        return room.roomInfo.graphicLiveConfig;
    }

    public Observable<LPGraphicLiveDataModel> requestGraphicLiveData(int page) {
        return Observable.fromCallable(() -> room.graphicPage(page));
    }

    public Observable<LPGraphicLiveConfigModel> getObservableOfGraphicLiveConfigChange() {
        return room.getGraphicConfigChanges();
    }

    public Observable<LPGraphicLiveContentModel> getObservableOfGraphicLiveNewMessage() {
        return room.getGraphicPushes();
    }

    public Observable<LPGraphicDeleteMessageModel> getObservableOfGraphicLiveDeleteMessage() {
        return room.getGraphicDeletes();
    }
}
