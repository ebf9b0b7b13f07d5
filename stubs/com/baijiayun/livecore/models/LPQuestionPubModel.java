// Stand-in for the live SDK's model of a question's new status, e.g. when the teacher publishes it
// (com.baijiayun.livecore.models.LPQuestionPubModel).
package com.baijiayun.livecore.models;

public class LPQuestionPubModel {
    public String id;
    public int status;
    /** Number of the user who asked. */
    public String owner;

    public LPQuestionPubModel(String id, int status, String owner) {
        this.id = id;
        this.status = status;
        this.owner = owner;
    }
}
