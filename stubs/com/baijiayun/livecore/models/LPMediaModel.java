// Stand-in for one user's published stream in the live room (the live SDK's media model).
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

public class LPMediaModel implements IMediaModel {
    private final IUserModel user;
    private final boolean videoOn;
    private final boolean audioOn;

    public LPMediaModel(IUserModel user, boolean videoOn, boolean audioOn) {
        this.user = user;
        this.videoOn = videoOn;
        this.audioOn = audioOn;
    }

    @Override
    public IUserModel getUser() {
        return user;
    }

    /** One stream per user here, so the stream is named after its user. */
    @Override
    public String getMediaId() {
        return user.getUserId();
    }

    @Override
    public boolean isVideoOn() {
        return videoOn;
    }

    @Override
    public boolean isAudioOn() {
        return audioOn;
    }

    @Override
    public boolean isWarmingUpVideo() {
        return false;
    }

    @Override
    public boolean isMixedStream() {
        return "-1".equals(user.getUserId());
    }

    /** Users publish their camera and mic only here: no extra sources. */
    @Override
    public LPConstants.MediaSourceType getMediaSourceType() {
        return LPConstants.MediaSourceType.Media;
    }
}
