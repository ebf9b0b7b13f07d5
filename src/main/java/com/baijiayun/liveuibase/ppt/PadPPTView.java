package com.baijiayun.liveuibase.ppt;

import android.content.Context;
import android.view.View;

import com.baijiayun.livecore.ppt.PPTView;
import com.baijiayun.liveuibase.speaklist.Switchable;
import com.baijiayun.liveuibase.speaklist.SwitchableStatus;

/**
 * The pad's courseware view: where it is shown (main area, list, max screen), and whether a
 * teacher's second camera has closed it (double-camera rooms).
 */
public class PadPPTView extends PPTView {
    private SwitchableStatus pptStatus = SwitchableStatus.MainVideo;
    private boolean closeByExtCamera;

    public PadPPTView(Context context) {
        super(context);
    }

    public SwitchableStatus getPptStatus() {
        return pptStatus;
    }

    public boolean getCloseByExtCamera() {
        return closeByExtCamera;
    }

    public void setCloseByExtCamera(boolean closeByExtCamera) {
        this.closeByExtCamera = closeByExtCamera;
    }

    /** The second camera takes the courseware's place: the courseware hides. */
    public void closePPTbyExtCamera() {
        closeByExtCamera = true;
        setVisibility(View.GONE);
    }

    /** The courseware shows again unless the camera still closes it; the camera leaves its place. */
    public void syncPPTExtCamera(Switchable extCamera) {
        setVisibility(closeByExtCamera ? View.GONE : View.VISIBLE);
        if (!closeByExtCamera) {
            extCamera.setSwitchableStatus(SwitchableStatus.None);
        }
    }

    /** The courseware fills the max screen on this device only. */
    public void switch2MaxScreenLocal() {
        pptStatus = SwitchableStatus.MaxScreen;
    }
}
