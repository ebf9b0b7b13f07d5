// Stand-in for the live SDK's recorder (this device's camera and mic and their publishing): it
// keeps whether each is attached and shows the camera in the preview view it is given.
package com.baijiayun.livecore.wrapper;

public class LPRecorder {
    /** What the preview shows while the camera is on. */
    public static final String CAMERA = "camera";
    private boolean videoAttached;
    private boolean audioAttached;
    private LPVideoView preview;

    public boolean isVideoAttached() {
        return videoAttached;
    }

    public boolean isAudioAttached() {
        return audioAttached;
    }

    public void attachVideo() {
        videoAttached = true;
        showPreview();
    }

    public void detachVideo() {
        videoAttached = false;
        showPreview();
    }

    public void attachAudio() {
        audioAttached = true;
    }

    public void detachAudio() {
        audioAttached = false;
    }

    /** The view the camera shows in; null takes it away. */
    public void setPreview(LPVideoView view) {
        if (preview != null && preview != view) {
            preview.show(null);
        }
        preview = view;
        showPreview();
    }

    private void showPreview() {
        if (preview != null) {
            preview.show(videoAttached ? CAMERA : null);
        }
    }
}
