/*
 * Wraps a layout whose root is a LinearLayout holding one ProgressBar, giving typed access to
 * both. Either inflate overload ends in bind, which looks up the child by id and builds the
 * instance through the private constructor, so every instance holds non-null views.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;

public final class BjyPbItemOnlineUserLoadmoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the root by item_online_user_progress; bind fails before construction if it is
     * absent.
     */
    @NonNull
    public final ProgressBar itemOnlineUserProgress;

    private BjyPbItemOnlineUserLoadmoreBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar itemOnlineUserProgress) {
        this.rootView = rootView;
        this.itemOnlineUserProgress = itemOnlineUserProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BjyPbItemOnlineUserLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BjyPbItemOnlineUserLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it, while false leaves
        // attaching to the step below; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.bjy_pb_item_online_user_loadmore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BjyPbItemOnlineUserLoadmoreBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.item_online_user_progress;
            ProgressBar itemOnlineUserProgress = ViewBindings.findChildViewById(rootView, id);
            if (itemOnlineUserProgress == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the passed root is not a LinearLayout.
            return new BjyPbItemOnlineUserLoadmoreBinding((LinearLayout) rootView,
                    itemOnlineUserProgress);
        }
        // The resource name, of the form package:id/item_online_user_progress, lets the message
        // show which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
