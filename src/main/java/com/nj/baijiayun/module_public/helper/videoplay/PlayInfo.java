/*
 * Gson maps the "token_info" and "room_info" arrays into this holder of play data. The getFirst
 * accessors return null when a list is missing or empty. The list getters create an empty
 * ArrayList on demand and keep it, so callers such as PlayInfoBuilder can add entries that
 * persist. RoomInfo carries the details needed to enter a room, and getRoomId replaces an empty id
 * with "0".
 */
package com.nj.baijiayun.module_public.helper.videoplay;

import com.google.gson.annotations.SerializedName;
import com.nj.baijiayun.basic.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayInfo {

    @SerializedName("token_info")
    private List<BjyTokenData> tokenInfos;

    @SerializedName("room_info")
    private List<RoomInfo> roomInfos;

    /**
     * Returns null both when the JSON had no room_info and when it had an empty array, so callers
     * must check for null.
     */
    public RoomInfo getFirstRoomInfo() {
        if (roomInfos == null || roomInfos.size() == 0) {
            return null;
        }
        return roomInfos.get(0);
    }

    /**
     * The empty list is stored in the field rather than returned fresh, so elements added through
     * the returned list become visible to getFirstRoomInfo.
     */
    public List<RoomInfo> getRoomInfos() {
        if (roomInfos == null) {
            roomInfos = new ArrayList<>();
        }
        return roomInfos;
    }

    public BjyTokenData getFirstTokenInfo() {
        if (tokenInfos == null || tokenInfos.size() == 0) {
            return null;
        }
        return tokenInfos.get(0);
    }

    /**
     * Like getRoomInfos, this creates and keeps an empty list, so the add in PlayInfoBuilder lands
     * in this object's own list.
     */
    public List<BjyTokenData> getTokenInfos() {
        if (tokenInfos == null) {
            tokenInfos = new ArrayList<>();
        }
        return tokenInfos;
    }

    public static class RoomInfo {

        private int userType;
        private String roomPassword;
        private String roomId;
        private String avatarUrl;
        private String userName;
        private String roomName;
        private int status;

        public int getStatus() {
            return status;
        }

        public String getRoomId() {
            // When StringUtils reports the id as empty, "0" is returned instead. This keeps
            // Long.parseLong in LiveRoomLauncher from receiving an empty string.
            if (StringUtils.isEmpty(roomId)) {
                return "0";
            }
            return roomId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getUserName() {
            return userName;
        }

        public String getRoomPassword() {
            return roomPassword;
        }

        public String getRoomName() {
            return roomName;
        }

        public int getUserType() {
            return userType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setRoomPassword(String roomPassword) {
            this.roomPassword = roomPassword;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
