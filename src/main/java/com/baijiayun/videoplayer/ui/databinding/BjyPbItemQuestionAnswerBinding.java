/*
 * Gives typed access to a LinearLayout root and five children of one layout: four TextViews and
 * one nested LinearLayout. Callers inflate through either overload or hand an existing view to
 * bind. bind resolves the five ids in a fixed order and calls the private constructor only when
 * every one is present, so a finished binding has no null fields. When several views are missing,
 * only the first one in lookup order is named in the thrown NullPointerException.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;

public final class BjyPbItemQuestionAnswerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fragmentQuestionAnswerContent;

    @NonNull
    public final TextView fragmentQuestionAnswerName;

    /**
     * Unlike the four TextView fields, this is a LinearLayout; the view with this id must be a
     * LinearLayout or a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout fragmentQuestionAnswerReply;

    @NonNull
    public final TextView fragmentQuestionAnswerSymbol;

    @NonNull
    public final TextView fragmentQuestionAnswerTime;

    /**
     * Private, so instances come only from bind after all five lookups succeed.
     */
    private BjyPbItemQuestionAnswerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fragmentQuestionAnswerContent,
            @NonNull TextView fragmentQuestionAnswerName,
            @NonNull LinearLayout fragmentQuestionAnswerReply,
            @NonNull TextView fragmentQuestionAnswerSymbol,
            @NonNull TextView fragmentQuestionAnswerTime) {
        this.rootView = rootView;
        this.fragmentQuestionAnswerContent = fragmentQuestionAnswerContent;
        this.fragmentQuestionAnswerName = fragmentQuestionAnswerName;
        this.fragmentQuestionAnswerReply = fragmentQuestionAnswerReply;
        this.fragmentQuestionAnswerSymbol = fragmentQuestionAnswerSymbol;
        this.fragmentQuestionAnswerTime = fragmentQuestionAnswerTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BjyPbItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params come from a container and the root is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BjyPbItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below rather than by the inflater, so attachToParent true
        // needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.bjy_pb_item_question_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BjyPbItemQuestionAnswerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run content, name, reply, symbol, time; that order decides which id is reported
        // when more than one is missing.
        missingId: {
            id = R.id.fragment_question_answer_content;
            TextView fragmentQuestionAnswerContent = ViewBindings.findChildViewById(rootView, id);
            if (fragmentQuestionAnswerContent == null) {
                break missingId;
            }

            id = R.id.fragment_question_answer_name;
            TextView fragmentQuestionAnswerName = ViewBindings.findChildViewById(rootView, id);
            if (fragmentQuestionAnswerName == null) {
                break missingId;
            }

            id = R.id.fragment_question_answer_reply;
            // Assigned to the LinearLayout type, so a view of another class under this id throws
            // ClassCastException here rather than a missing-view error.
            LinearLayout fragmentQuestionAnswerReply = ViewBindings.findChildViewById(rootView, id);
            if (fragmentQuestionAnswerReply == null) {
                break missingId;
            }

            id = R.id.fragment_question_answer_symbol;
            TextView fragmentQuestionAnswerSymbol = ViewBindings.findChildViewById(rootView, id);
            if (fragmentQuestionAnswerSymbol == null) {
                break missingId;
            }

            id = R.id.fragment_question_answer_time;
            TextView fragmentQuestionAnswerTime = ViewBindings.findChildViewById(rootView, id);
            if (fragmentQuestionAnswerTime == null) {
                break missingId;
            }

            // The cast requires the given root itself to be a LinearLayout.
            return new BjyPbItemQuestionAnswerBinding((LinearLayout) rootView,
                    fragmentQuestionAnswerContent, fragmentQuestionAnswerName,
                    fragmentQuestionAnswerReply, fragmentQuestionAnswerSymbol,
                    fragmentQuestionAnswerTime);
        }
        // Example: a layout lacking both name and time views reports only
        // fragment_question_answer_name, since the break happens at the second lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
