/*
 * Adds the "sub_type" and "token" values to the inherited room fields. PlayInfoBuilder reads both
 * of these to fill the token entry.
 */
package com.nj.baijiayun.module_public.helper.videoplay;

import com.google.gson.annotations.SerializedName;

public class RoomTokenInfo extends PlayInfo.RoomInfo {

    @SerializedName("sub_type")
    private String subType;
    @SerializedName("token")
    private String token;

    public String getSubType() {
        return subType;
    }

    public String getToken() {
        return token;
    }
}
