/*
 * Binds the layout bjy_pb_acitivity_video_play_triple, a ConstraintLayout root holding a
 * BJYPlaybackContainer, two ConstraintLayout panels, an image view and a RelativeLayout video
 * container. inflate builds the layout detached, optionally adds it to the given parent, and
 * passes it to bind. bind finds the five children by id in a fixed order and either returns the
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.widget.BJYPlaybackContainer;

public final class BjyPbAcitivityVideoPlayTripleBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BJYPlaybackContainer leftContainer;

  @NonNull
  public final ConstraintLayout rightBottomContainer;

  @NonNull
  public final ConstraintLayout rightTopContainer;

  @NonNull
  public final AppCompatImageView switchIv;

  @NonNull
  public final RelativeLayout videoRootContainer;

  /**
   * rightBottomContainer and rightTopContainer share a type, so swapping these arguments would
   * still compile but would bind each field to the wrong panel.
   */
  private BjyPbAcitivityVideoPlayTripleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BJYPlaybackContainer leftContainer, @NonNull ConstraintLayout rightBottomContainer,
      @NonNull ConstraintLayout rightTopContainer, @NonNull AppCompatImageView switchIv,
      @NonNull RelativeLayout videoRootContainer) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.rightBottomContainer = rightBottomContainer;
    this.rightTopContainer = rightTopContainer;
    this.switchIv = switchIv;
    this.videoRootContainer = videoRootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyPbAcitivityVideoPlayTripleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyPbAcitivityVideoPlayTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that the inflated root, not the parent, reaches bind; when
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.bjy_pb_acitivity_video_play_triple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyPbAcitivityVideoPlayTripleBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order from left_container to video_root_container, and the id
    // written last before a failed lookup is the one reported.
    missingId: {
      id = R.id.left_container;
      BJYPlaybackContainer leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.right_bottom_container;
      ConstraintLayout rightBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomContainer == null) {
        break missingId;
      }

      id = R.id.right_top_container;
      ConstraintLayout rightTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightTopContainer == null) {
        break missingId;
      }

      id = R.id.switch_iv;
      AppCompatImageView switchIv = ViewBindings.findChildViewById(rootView, id);
      if (switchIv == null) {
        break missingId;
      }

      id = R.id.video_root_container;
      RelativeLayout videoRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoRootContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new BjyPbAcitivityVideoPlayTripleBinding((ConstraintLayout) rootView, leftContainer,
          rightBottomContainer, rightTopContainer, switchIv, videoRootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
