// Stand-in for the live SDK's model of the teacher closing a class tool (component) (com.baijiayun.livecore.models.LPComponentDestroyModel).
// The app only hands it on, so it carries nothing here.
package com.baijiayun.livecore.models;

public class LPComponentDestroyModel {
}
