/*
 * Holds typed references to the five child views of one inflated layout. bind looks them up by id
 * under the given root in a fixed order and stops at the first missing one, whose resource name
 * goes into the exception; only then, with all found, is the root cast to LinearLayout and the
 * binding built.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;
import com.google.android.flexbox.FlexboxLayout;

/** Binds a graphic-live post row: publisher, time, text and the pictures' box. */
public final class BjyBaseItemLinearGraphicContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView itemPublisherAvatar;
    @NonNull
    public final TextView itemPublisherName;
    @NonNull
    public final TextView itemPublishTime;
    @NonNull
    public final TextView itemPublishContent;
    @NonNull
    public final FlexboxLayout flexboxLayout;

    /**
     * Only bind calls it, after all five lookups succeeded.
     */
    private BjyBaseItemLinearGraphicContentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView itemPublisherAvatar, @NonNull TextView itemPublisherName,
            @NonNull TextView itemPublishTime, @NonNull TextView itemPublishContent,
            @NonNull FlexboxLayout flexboxLayout) {
        this.rootView = rootView;
        this.itemPublisherAvatar = itemPublisherAvatar;
        this.itemPublisherName = itemPublisherName;
        this.itemPublishTime = itemPublishTime;
        this.itemPublishContent = itemPublishContent;
        this.flexboxLayout = flexboxLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BjyBaseItemLinearGraphicContentBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so after a break it names the missing view.
        int id;
        // Each break skips the return below and lands at the error; the block is left normally
        // only by returning.
        missingId: {
            id = R.id.item_publisher_avatar;
            ImageView itemPublisherAvatar = ViewBindings.findChildViewById(rootView, id);
            if (itemPublisherAvatar == null) {
                break missingId;
            }
            id = R.id.item_publisher_name;
            TextView itemPublisherName = ViewBindings.findChildViewById(rootView, id);
            if (itemPublisherName == null) {
                break missingId;
            }
            id = R.id.item_publish_time;
            TextView itemPublishTime = ViewBindings.findChildViewById(rootView, id);
            if (itemPublishTime == null) {
                break missingId;
            }
            id = R.id.item_publish_content;
            TextView itemPublishContent = ViewBindings.findChildViewById(rootView, id);
            if (itemPublishContent == null) {
                break missingId;
            }
            id = R.id.flexbox_layout;
            // FlexboxLayout is a third-party view; like the others it is found among rootView's
            // children and cast to the declared type, throwing ClassCastException if the class
            // differs.
            FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayout == null) {
                break missingId;
            }
            return new BjyBaseItemLinearGraphicContentBinding((LinearLayout) rootView, itemPublisherAvatar,
                    itemPublisherName, itemPublishTime, itemPublishContent, flexboxLayout);
        }
        // For example, if item_publish_time were absent, the message would end with that id's
        // resource name, and the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
