package com.baijiayun.liveuibase.speaklist.item;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

/**
 * This device's camera and mic: the item publishes them through the SDK's recorder as it is told
 * and shows the camera.
 */
public class LocalItem extends BaseSpeakItem {
    private final LPRecorder recorder;
    private boolean shouldStreamVideo;
    private boolean forceKeepAlive;
    private boolean videoOn;
    private boolean audioOn;
    /** The camera was on when the screen went to the background, so it comes back with it. */
    private boolean videoStoppedInBackground;

    public LocalItem(ViewGroup container, RouterViewModel routerViewModel) {
        super(container, routerViewModel);
        recorder = routerViewModel.liveRoom.getRecorder();
        shouldStreamVideo = recorder.isVideoAttached();
        nameTv.setText(getUser().getName());
    }

    @Override
    public IUserModel getUser() {
        return routerViewModel.liveRoom.getCurrentUser();
    }

    @Override
    public String getIdentity() {
        return getUser().getUserId();
    }

    @Override
    public boolean hasVideo() {
        return videoOn;
    }

    @Override
    public boolean hasAudio() {
        return audioOn;
    }

    @Override
    public boolean isKeepAlive() {
        return forceKeepAlive;
    }

    public void setForceKeepAlive(boolean forceKeepAlive) {
        this.forceKeepAlive = forceKeepAlive;
    }

    public void setShouldStreamVideo(boolean shouldStreamVideo) {
        this.shouldStreamVideo = shouldStreamVideo;
    }

    /** Publishes the video as set by {@link #setShouldStreamVideo} and the mic as it is. */
    public void refreshPlayable() {
        refreshPlayable(shouldStreamVideo, recorder.isAudioAttached());
    }

    public void refreshPlayable(boolean video, boolean audio) {
        videoOn = video;
        audioOn = audio;
        if (video) {
            recorder.attachVideo();
        } else {
            recorder.detachVideo();
        }
        if (audio) {
            recorder.attachAudio();
        } else {
            recorder.detachAudio();
        }
        invalidVideo();
    }

    /** Shows the camera in this item's view again, e.g. after the view moved. */
    public void invalidVideo() {
        recorder.setPreview(videoOn ? videoView : null);
    }

    /** A screen share ended while in the background: the camera stays as it is now. */
    public void resetOnStopState() {
        videoStoppedInBackground = false;
    }

    public void onRemove() {
        if (videoView.getStream() != null) {
            recorder.setPreview(null);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (videoOn) {
            videoStoppedInBackground = true;
            refreshPlayable(false, audioOn);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (videoStoppedInBackground) {
            videoStoppedInBackground = false;
            refreshPlayable(true, audioOn);
        }
    }
}
