// Stand-in for the live SDK's user interface (com.baijiayun.livecore.models.imodels.IUserModel).
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livecore.context.LPConstants;

public interface IUserModel {
    String getUserId();

    String getNumber();

    String getName();

    LPConstants.LPUserType getType();

    /** The class group the user sits in; 0 is the whole class. */
    int getGroup();
}
