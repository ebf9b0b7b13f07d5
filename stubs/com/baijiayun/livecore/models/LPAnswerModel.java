// Stand-in for the live SDK's model of an answer sheet (答题器) the teacher starts (com.baijiayun.livecore.models.LPAnswerModel).
// The app only hands it on, so it carries nothing here.
package com.baijiayun.livecore.models;

public class LPAnswerModel {
}
