// Stand-in for the app's share library over WeChat and Umeng share (Umeng share is not served).
// It keeps the accounts it is configured with; sharing itself is not here.
package com.lorlarel.lib_share;

public class ShareManager {

    private static ShareManager instance;

    private String weChatAppId;
    private String weChatOriginalId;
    private String umengKey;

    public static synchronized ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    public void configWeChat(String appId, String originalId) {
        weChatAppId = appId;
        weChatOriginalId = originalId;
    }

    public void configUmeng(String wxAppId, String umengKey) {
        weChatAppId = wxAppId;
        this.umengKey = umengKey;
    }

    /** The WeChat app id, null until configured. */
    public String getWeChatAppId() {
        return weChatAppId;
    }
}
