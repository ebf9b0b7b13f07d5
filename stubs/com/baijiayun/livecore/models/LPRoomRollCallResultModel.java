// Stand-in for the live SDK's model of the result of a roll call (com.baijiayun.livecore.models.LPRoomRollCallResultModel).
// The app only hands it on, so it carries nothing here.
package com.baijiayun.livecore.models;

public class LPRoomRollCallResultModel {
}
