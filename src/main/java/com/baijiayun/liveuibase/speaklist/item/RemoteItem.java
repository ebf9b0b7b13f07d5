package com.baijiayun.liveuibase.speaklist.item;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.liveuibase.ppt.PadPPTView;
import com.baijiayun.liveuibase.speaklist.SwitchableStatus;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

/** Another user's stream, played through the SDK's player into this item's view. */
public class RemoteItem extends BaseSpeakItem {
    private final LPPlayer player;
    private final String identity;
    private IMediaModel mediaModel;
    private boolean videoOn;
    private boolean audioOn;
    private boolean videoClosedByUser;

    public RemoteItem(ViewGroup container, IMediaModel mediaModel, RouterViewModel routerViewModel) {
        super(container, routerViewModel);
        player = routerViewModel.liveRoom.getPlayer();
        this.mediaModel = mediaModel;
        // An extra source (second camera, screen share, media file) is an item of its own.
        identity = mediaModel.getMediaSourceType() == LPConstants.MediaSourceType.Media
                ? mediaModel.getUser().getUserId() : mediaModel.getUser().getUserId() + "_1";
        nameTv.setText(mediaModel.getUser().getName());
    }

    @Override
    public IUserModel getUser() {
        return mediaModel.getUser();
    }

    @Override
    public String getIdentity() {
        return identity;
    }

    public void setMediaModel(IMediaModel mediaModel) {
        this.mediaModel = mediaModel;
    }

    /** Audio and video as of the last {@link #refreshPlayable()}. */
    @Override
    public boolean hasVideo() {
        return videoOn;
    }

    @Override
    public boolean hasAudio() {
        return audioOn;
    }

    /** A remote user shows only while publishing. */
    @Override
    public boolean isKeepAlive() {
        return false;
    }

    public boolean isVideoClosedByUser() {
        return videoClosedByUser;
    }

    public void setVideoCloseByUser(boolean closed) {
        videoClosedByUser = closed;
    }

    /** Plays the stream as it is published: video into this view unless closed here, else audio. */
    public void refreshPlayable() {
        videoOn = mediaModel.isVideoOn();
        audioOn = mediaModel.isAudioOn();
        String mediaId = mediaModel.getMediaId();
        if (videoOn && !videoClosedByUser) {
            player.playVideo(mediaId, videoView);
        } else if (audioOn) {
            player.playAudio(mediaId);
        } else {
            player.playAVClose(mediaId);
        }
    }

    public void refreshUserName(String name, LPConstants.LPUserType type) {
        nameTv.setText(name);
    }

    public void stopStreaming() {
        player.playAVClose(mediaModel.getMediaId());
    }

    /** The camera takes the courseware's place while the courseware is closed by it. */
    public void syncPPTExtCamera(PadPPTView pptView) {
        ViewGroup parent = (ViewGroup) pptView.getParent();
        if (parent != null && view.getParent() == null) {
            parent.addView(view, parent.indexOfChild(pptView) + 1, pptView.getLayoutParams());
        }
        setSwitchableStatus(pptView.getPptStatus());
    }

    public void onRemove() {
        stopStreaming();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        stopStreaming();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (videoOn || audioOn) {
            refreshPlayable();
        }
    }
}
