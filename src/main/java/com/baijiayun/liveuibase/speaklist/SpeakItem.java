package com.baijiayun.liveuibase.speaklist;

import com.baijiayun.livecore.models.imodels.IUserModel;

/** A speaker's video, in the speaker list or, for the presenter, in the main area. */
public interface SpeakItem extends Switchable {
    IUserModel getUser();

    boolean hasVideo();

    boolean hasAudio();

    /** Stays shown without audio or video. */
    boolean isKeepAlive();

    void notifyAwardChange(int count);
}
