// Stand-in for the live SDK's player of other users' streams: no decoding here, it keeps which
// stream plays audio and which plays video into which view.
package com.baijiayun.livecore.wrapper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LPPlayer {
    private final Map<String, LPVideoView> videos = new HashMap<>();
    private final Set<String> audios = new HashSet<>();

    public void playVideo(String mediaId, LPVideoView view) {
        LPVideoView old = videos.put(mediaId, view);
        if (old != null && old != view) {
            old.show(null);
        }
        view.show(mediaId);
    }

    public void playAudio(String mediaId) {
        LPVideoView view = videos.remove(mediaId);
        if (view != null) {
            view.show(null);
        }
        audios.add(mediaId);
    }

    public void playAVClose(String mediaId) {
        LPVideoView view = videos.remove(mediaId);
        if (view != null) {
            view.show(null);
        }
        audios.remove(mediaId);
    }

    public boolean isPlayingAudio(String mediaId) {
        return audios.contains(mediaId);
    }
}
