/*
 * Each test enters room 1 through LiveSDK.enterRoom with no screen and gives the room to a new
 * RouterViewModel. It then subscribes a LiveRoomViewModel, fires events on the room's SpeakQueueVM
 * and ToolBoxVM and checks which router values get set. A null value means the event was filtered
 * out. Live data keep their last value, so the tests set a flag back to false before checking the
 * next event.
 */
package com.baijiayun.liveuibase.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPConstants.LPUserType;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPComponentDestroyModel;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPQuestionSendModel;
import com.baijiayun.livecore.models.LPRoomRollCallResultModel;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.viewmodels.SpeakQueueVM;
import com.baijiayun.livecore.viewmodels.ToolBoxVM;
import com.baijiayun.liveuibase.toolbox.questionanswer.QuestionStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomViewModelTest {
    /**
     * Status number of a published question, from QuestionStatus; status 0 in these tests is a
     * question that is not published.
     */
    private static final int PUBLISHED = QuestionStatus.QuestionPublished.getStatus();
    private LiveRoom room;

    /** Enters a room as a user of {@code type} and subscribes the room's view model. */
    private RouterViewModel enter(LPUserType type) {
        // Each call enters a new room and replaces the field, so after a second enter the events
        // go to the new room and the earlier router is not checked again.
        room = LiveSDK.enterRoom(new LPSignEnterRoomModel(1L, "Ann", "100", "", -1, type, ""));
        RouterViewModel router = new RouterViewModel();
        router.liveRoom = room;
        // The room must be set on the router before subscribe, which reads it.
        new LiveRoomViewModel(router).subscribe();
        return router;
    }

    private static LPUserModel user(String number, LPUserType type) {
        return new LPUserModel(number, number, number, type);
    }

    private static LPMediaModel media(String number, LPUserType type) {
        // Both media flags are true.
        return new LPMediaModel(user(number, type), true, true);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void remoteMediaShowsOnlyAfterClassStartAndOutsideMixMode() {
        RouterViewModel router = enter(LPUserType.Student);
        SpeakQueueVM speak = room.getSpeakQueueVM();
        // Before class starts a remote publish is ignored, so the value stays null.
        speak.onMediaPublish(media("200", LPUserType.Student));
        idle();
        assertNull(router.getNotifyRemotePlayableChanged().getValue());

        room.onClassStart();
        LPMediaModel shown = media("201", LPUserType.Student);
        speak.onMediaPublish(shown);
        // After class start, user 201 is reported, and the publish from user number "-1" does not
        // replace it.
        speak.onMediaPublish(media("-1", LPUserType.Student));
        idle();
        assertSame(shown, router.getNotifyRemotePlayableChanged().getValue());

        // With mix mode on, a new publish does not replace the reported media.
        speak.onMixModeChange(true);
        speak.onMediaPublish(media("202", LPUserType.Student));
        idle();
        assertSame(shown, router.getNotifyRemotePlayableChanged().getValue());
    }

    @Test
    public void teacherStreamTellsOnlyStudentsTheTeacherIsIn() {
        LPMediaModel teacher = media("1", LPUserType.Teacher);
        RouterViewModel student = enter(LPUserType.Student);
        // A teacher stream tells a student router that the presenter is in; a following student
        // stream leaves the same teacher model in place.
        room.getSpeakQueueVM().onMediaPublish(teacher);
        room.getSpeakQueueVM().onMediaPublish(media("200", LPUserType.Student));
        idle();
        assertSame(teacher, student.getShowPresenterIn().getValue());

        // An assistant router is never told, so its value stays null.
        RouterViewModel assistant = enter(LPUserType.Assistant);
        room.getSpeakQueueVM().onMediaPublish(teacher);
        idle();
        assertNull(assistant.getShowPresenterIn().getValue());
    }

    @Test
    public void studentIsToldOfOwnAndPublishedQuestionsOnly() {
        RouterViewModel router = enter(LPUserType.Student);
        ToolBoxVM toolBox = room.getToolBoxVM();
        // A question from another student does not set the flag, while the student's own question
        // q2 does.
        toolBox.onQuestionSend(new LPQuestionSendModel("q1", 0, user("200", LPUserType.Student), "?"));
        idle();
        assertNull(router.getHasNewQa().getValue());
        toolBox.onQuestionSend(new LPQuestionSendModel("q2", 0, room.getCurrentUser(), "?"));
        idle();
        assertEquals(true, router.getHasNewQa().getValue());

        // Reset first, so the next checks only see new events: a status-0 change to someone else's
        // q1 is not reported, one to the student's own q2 is, and the published flag stays null.
        router.getHasNewQa().setValue(false);
        toolBox.onQuestionPub("q1", 0);
        idle();
        assertEquals(false, router.getHasNewQa().getValue());
        toolBox.onQuestionPub("q2", 0);
        idle();
        assertEquals(true, router.getHasNewQa().getValue());
        assertNull(router.getHasNewQaPublished().getValue());

        router.getHasNewQa().setValue(false);
        // Publishing q1 with the published status sets both flags, although q1 is not the
        // student's own question.
        toolBox.onQuestionPub("q1", PUBLISHED);
        idle();
        assertEquals(true, router.getHasNewQa().getValue());
        assertEquals(true, router.getHasNewQaPublished().getValue());

        router.getHasNewQaPublished().setValue(false);
        // A question that arrives already published also sets the published flag.
        toolBox.onQuestionSend(new LPQuestionSendModel("q3", PUBLISHED, user("201", LPUserType.Student), "?"));
        idle();
        assertEquals(true, router.getHasNewQaPublished().getValue());
    }

    @Test
    public void adminIsToldOfEveryQuestion() {
        // A teacher is told of every question, even another user's, and publishing one sets the
        // question flag but never the published flag.
        RouterViewModel router = enter(LPUserType.Teacher);
        room.getToolBoxVM().onQuestionSend(new LPQuestionSendModel("q1", 0, user("200", LPUserType.Student), "?"));
        idle();
        assertEquals(true, router.getHasNewQa().getValue());
        router.getHasNewQa().setValue(false);
        room.getToolBoxVM().onQuestionPub("q1", PUBLISHED);
        idle();
        assertEquals(true, router.getHasNewQa().getValue());
        assertNull(router.getHasNewQaPublished().getValue());
    }

    @Test
    public void classToolsReachTheRouterAndComponentCloseOnlyAdmins() {
        RouterViewModel assistant = enter(LPUserType.Assistant);
        LPAnswerModel answer = new LPAnswerModel();
        LPComponentDestroyModel destroy = new LPComponentDestroyModel();
        LPRoomRollCallResultModel result = new LPRoomRollCallResultModel();
        // An assistant's router gets the answer start, component destroy and roll-call result as
        // the same objects.
        room.getToolBoxVM().onAnswerStart(answer);
        room.getToolBoxVM().onComponentDestroy(destroy);
        room.getToolBoxVM().onRollCallResult(result);
        idle();
        assertSame(answer, assistant.getAnswerStart().getValue());
        assertSame(destroy, assistant.getActionComponentDestroy().getValue());
        assertSame(result, assistant.getActionRollCallResult().getValue());

        RouterViewModel student = enter(LPUserType.Student);
        // A student's router gets no component destroy.
        room.getToolBoxVM().onComponentDestroy(destroy);
        idle();
        assertNull(student.getActionComponentDestroy().getValue());
    }

    @Test
    public void rollCallShowsWithItsTimeThenDismissesOnTimeout() {
        RouterViewModel router = enter(LPUserType.Student);
        // No idle before these asserts, so the roll-call values reach the router on the test
        // thread; the shown pair carries the 30 first.
        room.getToolBoxVM().onRollCall(30);
        assertEquals(Integer.valueOf(30), router.getShowRollCall().getValue().getFirst());
        assertNull(router.getDismissRollCall().getValue());
        room.getToolBoxVM().onRollCallTimeOut();
        // Timeout sets the dismiss value to false.
        assertEquals(false, router.getDismissRollCall().getValue());
    }
}
