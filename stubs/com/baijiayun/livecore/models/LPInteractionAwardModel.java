// Stand-in for the live SDK's award (like) event: who was awarded and every user's award count.
package com.baijiayun.livecore.models;

import java.util.Map;

public class LPInteractionAwardModel {
    /** True for the room's award record sent on entering, false for a new award. */
    public boolean isFromCache;
    public AwardValue value;

    public LPInteractionAwardModel(boolean isFromCache, String to, Map<String, AwardUser> recordAward) {
        this.isFromCache = isFromCache;
        this.value = new AwardValue();
        value.to = to;
        value.recordAward = recordAward;
    }

    public static class AwardValue {
        /** Number of the awarded user; "-1" for an award to everyone. */
        public String to;
        /** Award counts by user number. */
        public Map<String, AwardUser> recordAward;
    }

    public static class AwardUser {
        public int count;
        public String name;

        public AwardUser(int count, String name) {
            this.count = count;
            this.name = name;
        }
    }
}
