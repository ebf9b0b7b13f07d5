// Stand-in for the live SDK's media (publisher) interface (com.baijiayun.livecore.models.imodels.IMediaModel).
package com.baijiayun.livecore.models.imodels;

public interface IMediaModel {
    IUserModel getUser();

    String getMediaId();

    boolean isVideoOn();

    boolean isAudioOn();
}
