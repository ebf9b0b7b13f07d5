// Stand-in for the vendor's live servers: what they hold for each room, by room id (its settings
// and its graphic-live posts). A LiveRoom entered through LiveSDK reads its room here and gets the
// room's pushes from here; the server's side (settings, posting, deleting) is set through Room.
package com.baijiayun.livecore;

import com.baijiayun.livecore.models.LPRoomInfo;
import com.baijiayun.livecore.models.graphiclive.LPGraphicDeleteMessageModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveConfigModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveContentModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public final class LiveServer {
    private static final Map<Long, Room> rooms = new HashMap<>();

    private LiveServer() {
    }

    public static synchronized Room room(long roomId) {
        Room room = rooms.get(roomId);
        if (room == null) {
            room = new Room();
            rooms.put(roomId, room);
        }
        return room;
    }

    public static class Room {
        /** Graphic-live posts a page holds. */
        public static final int PAGE_SIZE = 10;

        public final LPRoomInfo roomInfo = new LPRoomInfo();
        /** While true the server can't be reached: a page request fails. */
        public volatile boolean offline;
        /** Posts, oldest first. */
        private final List<LPGraphicLiveContentModel> graphics = new ArrayList<>();
        private final PublishSubject<LPGraphicLiveContentModel> graphicNew = PublishSubject.create();
        private final PublishSubject<LPGraphicDeleteMessageModel> graphicDelete = PublishSubject.create();
        private final PublishSubject<LPGraphicLiveConfigModel> graphicConfig = PublishSubject.create();

        /** New posts as each client receives them: its own copy. */
        public Observable<LPGraphicLiveContentModel> getGraphicPushes() {
            return graphicNew.map(LiveServer::copy);
        }

        public Observable<LPGraphicDeleteMessageModel> getGraphicDeletes() {
            return graphicDelete;
        }

        public Observable<LPGraphicLiveConfigModel> getGraphicConfigChanges() {
            return graphicConfig;
        }

        public synchronized void postGraphic(LPGraphicLiveContentModel post) {
            graphics.add(post);
            graphicNew.onNext(post);
        }

        public synchronized void deleteGraphic(String graphicId) {
            for (LPGraphicLiveContentModel post : graphics) {
                if (post.graphicId.equals(graphicId)) {
                    graphics.remove(post);
                    graphicDelete.onNext(new LPGraphicDeleteMessageModel(graphicId));
                    return;
                }
            }
        }

        public synchronized void changeGraphicConfig(LPGraphicLiveConfigModel config) {
            roomInfo.graphicLiveConfig = config;
            graphicConfig.onNext(config);
        }

        /** Page 1 holds the oldest posts; page 0 asks for the newest page, whose number it gets. */
        public synchronized LPGraphicLiveDataModel graphicPage(int page) {
            if (offline) {
                throw new IllegalStateException("网络连接失败");
            }
            int pages = (graphics.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            int wanted = page == 0 ? pages : page;
            if (wanted < 0 || wanted > pages) {
                throw new IllegalArgumentException("no graphic-live page " + page);
            }
            LPGraphicLiveDataModel data = new LPGraphicLiveDataModel();
            data.page = wanted;
            data.list = new ArrayList<>();
            for (int i = Math.max(0, (wanted - 1) * PAGE_SIZE); i < Math.min(graphics.size(), wanted * PAGE_SIZE); i++) {
                data.list.add(copy(graphics.get(i)));
            }
            return data;
        }
    }

    /** Each client gets its own copy of a post, as it would parse it from the server's answer. */
    static LPGraphicLiveContentModel copy(LPGraphicLiveContentModel post) {
        return new LPGraphicLiveContentModel(post.graphicId, post.createTime, post.content,
                post.imageUrls == null ? null : new ArrayList<>(post.imageUrls));
    }
}
