// Stand-in for the live SDK's room settings as the server sends them on entering
// (what LiveRoom.getRoomInfo() returns): labels, template, partner switches, graphic-live config.
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveConfigModel;

public class LPRoomInfo {
    /** Label shown after a teacher's name instead of the default; empty for the default. */
    public String customizeTeacherLabel = "";
    public String customizeAssistantLabel = "";
    public LPConstants.TemplateType templateType = LPConstants.TemplateType.TRIPLE;
    public LPPartnerConfig partnerConfig = new LPPartnerConfig();
    /** A graphic-live room (pictures and text posted by the host) has status 1. */
    public LPGraphicLiveConfigModel graphicLiveConfig = new LPGraphicLiveConfigModel();
}
