// Stands in for a video quiz answer of the vendor's player SDK (com.baijiayun.network.request): who
// answered which quiz, and the options picked (none when skipped).
package com.baijiayun.network.request;

import java.util.ArrayList;
import java.util.List;

public class VideoQuizAnswerModel {

    public String token;
    public String userName;
    public String userNumber;
    public String quizId;
    public List<Integer> answers = new ArrayList<>();
}
