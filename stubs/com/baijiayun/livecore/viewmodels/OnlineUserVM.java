// Stand-in for the live SDK's view model of the users online in the room; users come and go
// through the on... methods (the server's pushes).
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.models.imodels.IUserModel;

import java.util.LinkedHashMap;
import java.util.Map;

public class OnlineUserVM {
    private final Map<String, IUserModel> users = new LinkedHashMap<>();

    /** Group classes where only a group's own members publish to it; off here. */
    public boolean enableMyGroupUsersPublish() {
        return false;
    }

    public IUserModel getUserById(String userId) {
        return users.get(userId);
    }

    public IUserModel getUserByNumber(String number) {
        for (IUserModel user : users.values()) {
            if (user.getNumber().equals(number)) {
                return user;
            }
        }
        return null;
    }

    public void onUserIn(IUserModel user) {
        users.put(user.getUserId(), user);
    }

    public void onUserOut(String userId) {
        users.remove(userId);
    }
}
