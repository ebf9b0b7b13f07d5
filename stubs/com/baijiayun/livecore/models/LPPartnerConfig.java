// Stand-in for the live SDK's per-customer switches of a room (the partner config).
package com.baijiayun.livecore.models;

public class LPPartnerConfig {
    /** Double-camera template: the courseware stays on while the teacher's second camera is on. */
    public boolean enableShowPPTWithAssistCameraOn;
    /** Students see the teacher's video before class starts. */
    public boolean enableVideoPreviewBeforeClass;
}
