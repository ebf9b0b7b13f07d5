// Stand-in for the live SDK's media (publisher) interface (com.baijiayun.livecore.models.imodels.IMediaModel).
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livecore.context.LPConstants;

public interface IMediaModel {
    IUserModel getUser();

    String getMediaId();

    boolean isVideoOn();

    boolean isAudioOn();

    /** A video the teacher plays before class starts. */
    boolean isWarmingUpVideo();

    /** The one stream the server mixes of all speakers (mix mode); its user id is "-1". */
    boolean isMixedStream();

    LPConstants.MediaSourceType getMediaSourceType();
}
