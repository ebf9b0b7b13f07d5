// Stand-in for the live SDK's model of a question a user sends to the room's Q&A
// (com.baijiayun.livecore.models.LPQuestionSendModel).
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.imodels.IUserModel;

public class LPQuestionSendModel {
    public String id;
    /** Bit set of the question's states (published, replied, ...), as the teacher sets them. */
    public int status;
    public IUserModel from;
    public String content;

    public LPQuestionSendModel(String id, int status, IUserModel from, String content) {
        this.id = id;
        this.status = status;
        this.from = from;
        this.content = content;
    }
}
