// Stand-in for a user of the live room (the live SDK's user model).
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IUserModel;

public class LPUserModel implements IUserModel {
    private final String userId;
    private final String number;
    private final String name;
    private final LPConstants.LPUserType type;
    private final int group;

    public LPUserModel(String userId, String number, String name, LPConstants.LPUserType type) {
        this(userId, number, name, type, 0);
    }

    public LPUserModel(String userId, String number, String name, LPConstants.LPUserType type, int group) {
        this.userId = userId;
        this.number = number;
        this.name = name;
        this.type = type;
        this.group = group;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public LPConstants.LPUserType getType() {
        return type;
    }

    @Override
    public int getGroup() {
        return group;
    }
}
