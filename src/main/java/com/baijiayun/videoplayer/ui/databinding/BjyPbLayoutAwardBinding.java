/*
 * Binds a layout inflated straight into a caller's parent, so the parent itself serves as the root
 * rather than a view from the layout. inflate demands a non-null parent, inflates into it, then
 * binds the parent; bind looks up ivGift and ivLight under whatever view it is given.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;

public final class BjyPbLayoutAwardBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is the caller's container; bind makes no cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivLight;

    private BjyPbLayoutAwardBinding(@NonNull View rootView, @NonNull ImageView ivGift,
            @NonNull ImageView ivLight) {
        this.rootView = rootView;
        this.ivGift = ivGift;
        this.ivLight = ivLight;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BjyPbLayoutAwardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation does not stop a null from a Java caller, so this check fails fast with
        // the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this overload attaches, so the layout's views end up under
        // parent.
        inflater.inflate(R.layout.bjy_pb_layout_award, parent);
        // Binding parent makes getRoot return the caller's container, not a view created by the
        // layout.
        return bind(parent);
    }

    @NonNull
    public static BjyPbLayoutAwardBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivGift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.ivLight;
            ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
            if (ivLight == null) {
                break missingId;
            }

            return new BjyPbLayoutAwardBinding(rootView, ivGift, ivLight);
        }
        // If ivLight is absent after ivGift was found, id still holds ivLight and its name is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
