// Stand-in for the live SDK's class tools: questions and answers (Q&A), the answer sheet, roll
// call. The room's questions are held here; changes come in through the on... methods (the
// server's pushes) and go out as Rx events and roll-call listener calls.
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.listener.OnPhoneRollCallListener;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPComponentDestroyModel;
import com.baijiayun.livecore.models.LPQuestionPubModel;
import com.baijiayun.livecore.models.LPQuestionSendModel;
import com.baijiayun.livecore.models.LPRoomRollCallResultModel;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class ToolBoxVM {
    private final Map<String, LPQuestionSendModel> questions = new LinkedHashMap<>();
    private final PublishSubject<LPQuestionSendModel> questionSend = PublishSubject.create();
    private final PublishSubject<LPQuestionPubModel> questionPub = PublishSubject.create();
    private final PublishSubject<LPAnswerModel> answerStart = PublishSubject.create();
    private final PublishSubject<LPComponentDestroyModel> componentDestroy = PublishSubject.create();
    private final PublishSubject<LPRoomRollCallResultModel> rollCallResult = PublishSubject.create();
    private OnPhoneRollCallListener rollCallListener;
    private boolean rollCallOpen;

    public Observable<LPQuestionSendModel> getObservableOfQuestionSend() {
        return questionSend;
    }

    public Observable<LPQuestionPubModel> getObservableOfQuestionPub() {
        return questionPub;
    }

    public Observable<LPAnswerModel> getObservableOfAnswerStart() {
        return answerStart;
    }

    public Observable<LPComponentDestroyModel> getObservableOfComponentDestroy() {
        return componentDestroy;
    }

    public Observable<LPRoomRollCallResultModel> getObservableOfRollCallResult() {
        return rollCallResult;
    }

    public void setOnRollCallListener(OnPhoneRollCallListener listener) {
        rollCallListener = listener;
    }

    public void onQuestionSend(LPQuestionSendModel question) {
        questions.put(question.id, question);
        questionSend.onNext(question);
    }

    /** A held question gets a new status; one this room never saw is ignored. */
    public void onQuestionPub(String id, int status) {
        LPQuestionSendModel question = questions.get(id);
        if (question == null) {
            return;
        }
        question.status = status;
        questionPub.onNext(new LPQuestionPubModel(id, status, question.from.getNumber()));
    }

    public void onAnswerStart(LPAnswerModel answer) {
        answerStart.onNext(answer);
    }

    public void onComponentDestroy(LPComponentDestroyModel component) {
        componentDestroy.onNext(component);
    }

    /** Opens a roll call of {@code time} seconds; answering it closes it for this user. */
    public void onRollCall(int time) {
        rollCallOpen = true;
        if (rollCallListener != null) {
            rollCallListener.onRollCall(time, () -> rollCallOpen = false);
        }
    }

    /** The roll call ends; a user who has not answered is told so. */
    public void onRollCallTimeOut() {
        if (!rollCallOpen) {
            return;
        }
        rollCallOpen = false;
        if (rollCallListener != null) {
            rollCallListener.onRollCallTimeOut();
        }
    }

    public void onRollCallResult(LPRoomRollCallResultModel result) {
        rollCallResult.onNext(result);
    }
}
