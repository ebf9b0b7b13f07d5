/*
 * Holds a video's quizzes keyed by their second and runs them through one dialog that back and
 * outside touches do not close. The player hands over the quizzes with initQuizMap and polls
 * isShowTime with the current second. When a quiz is due, isShowTime stores it in current, and the
 * player calls updateViewBeforeShow before showing the fragment. Skip and commit each remove the
 * quiz from the map, so it is not asked again, and pass an answer model to the listener. After a
 * commit the dialog shows its answered state, and finish hands back -1. render draws from current
 * and committed, so isShowTime must choose a quiz before the view is drawn.
 */
package com.baijiayun.videoplayer.ui.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.baijiayun.network.request.VideoQuizAnswerModel;
import com.baijiayun.videoplayer.bean.VideoQuizBean;
import com.baijiayun.videoplayer.ui.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks a video's quiz when the video reaches its second: the user skips it, or commits an option
 * and sees whether it is right, then finishes. Each quiz is asked once.
 */
public class VideoQuizDialogFragment extends DialogFragment {

    public interface SubmitClickListener {
        void skip(VideoQuizAnswerModel videoQuizAnswerModel);

        /** Done; index is the second to go on from, or -1 to go on where the video is. */
        void finish(int index);

        void commit(VideoQuizAnswerModel videoQuizAnswerModel);
    }

    private final SubmitClickListener listener;
    /**
     * Keyed by the quiz's second; if two quizzes share a second, the later one in the list
     * replaces the earlier.
     */
    private final Map<Integer, VideoQuizBean> quizMap = new LinkedHashMap<>();
    private VideoQuizBean current;
    /**
     * Set by a commit, which switches render to the result view; cleared by updateViewBeforeShow.
     */
    private boolean committed;

    public VideoQuizDialogFragment(SubmitClickListener listener) {
        this.listener = listener;
        setCancelable(false);
    }

    /** The quizzes still to ask, by their second. */
    public void initQuizMap(List<VideoQuizBean> quizzes) {
        for (VideoQuizBean quiz : quizzes) {
            quizMap.put(quiz.time, quiz);
        }
    }

    /** The second to show a quiz at when one is due at this second, else -1. */
    public int isShowTime(int time) {
        // Example: with quizzes at 30 and 90, isShowTime(30) stores the 30 quiz and returns 30,
        // while isShowTime(31) returns -1. While the dialog is added, it returns -1 and leaves
        // current unchanged.
        VideoQuizBean quiz = quizMap.get(time);
        if (quiz == null || isAdded()) {
            return -1;
        }
        current = quiz;
        return time;
    }

    /** Sets the dialog to the quiz found by isShowTime, unanswered. */
    public void updateViewBeforeShow() {
        // Reset before render, so the options are rebuilt and enabled again; if no view exists
        // yet, onViewCreated renders it later.
        committed = false;
        if (getView() != null) {
            render(getView());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bjy_pb_dialog_video_quiz, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RadioGroup options = view.findViewById(R.id.quiz_options);
        view.findViewById(R.id.quiz_skip).setOnClickListener(v -> {
            // Removing the second keeps isShowTime from offering this quiz again; the answer sent
            // on a skip carries only the quiz id.
            quizMap.remove(current.time);
            listener.skip(answer());
        });
        view.findViewById(R.id.quiz_commit).setOnClickListener(v -> {
            // Each radio button's id is its option index, set in render, so picked is the chosen
            // index; NO_ID means nothing is checked and the tap is ignored.
            int picked = options.getCheckedRadioButtonId();
            if (picked == View.NO_ID) {
                return;
            }
            VideoQuizAnswerModel answer = answer();
            answer.answers.add(picked);
            quizMap.remove(current.time);
            committed = true;
            listener.commit(answer);
            // Redrawing with committed true keeps the checked button, disables all options and
            // shows the result.
            render(view);
        });
        view.findViewById(R.id.quiz_finish).setOnClickListener(v -> listener.finish(-1));
        render(view);
    }

    private VideoQuizAnswerModel answer() {
        VideoQuizAnswerModel answer = new VideoQuizAnswerModel();
        answer.quizId = current.id;
        return answer;
    }

    private void render(View view) {
        if (current == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.quiz_question)).setText(current.question);
        RadioGroup options = view.findViewById(R.id.quiz_options);
        // Options are rebuilt only before a commit, since rebuilding would drop the user's check;
        // the ids run 0 to n-1.
        if (!committed) {
            options.removeAllViews();
            for (int i = 0; i < current.options.size(); i++) {
                RadioButton option = new RadioButton(view.getContext());
                option.setId(i);
                option.setText(current.options.get(i));
                options.addView(option);
            }
        }
        TextView result = view.findViewById(R.id.quiz_result);
        result.setVisibility(committed ? View.VISIBLE : View.GONE);
        if (committed) {
            // Example: options [A, B, C], answer 2, user picks 0: the ids differ, so the
            // wrong-answer text is shown, formatted with "C".
            result.setText(options.getCheckedRadioButtonId() == current.answer
                    ? getString(R.string.bjy_pb_quiz_right)
                    : getString(R.string.bjy_pb_quiz_wrong, current.options.get(current.answer)));
        }
        for (int i = 0; i < options.getChildCount(); i++) {
            options.getChildAt(i).setEnabled(!committed);
        }
        // After a commit, skip and commit are hidden and only finish remains.
        view.findViewById(R.id.quiz_skip).setVisibility(committed ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.quiz_commit).setVisibility(committed ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.quiz_finish).setVisibility(committed ? View.VISIBLE : View.GONE);
    }
}
