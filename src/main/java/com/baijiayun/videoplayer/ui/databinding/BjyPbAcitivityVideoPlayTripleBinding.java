package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.o0;
import androidx.annotation.q0;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import c.k.c_2;
import c.k.d_2;

import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.widget.BJYPlaybackContainer;

/**
 * View references for bjy_pb_acitivity_video_play_triple: a ConstraintLayout root holding the left
 * playback container, two right-hand containers, a switch icon and the video root container.
 */
public final class BjyPbAcitivityVideoPlayTripleBinding implements c_2 {

  @o0
  private final ConstraintLayout rootView;

  @o0
  public final BJYPlaybackContainer leftContainer;

  @o0
  public final ConstraintLayout rightBottomContainer;

  @o0
  public final ConstraintLayout rightTopContainer;

  @o0
  public final AppCompatImageView switchIv;

  @o0
  public final RelativeLayout videoRootContainer;

  private BjyPbAcitivityVideoPlayTripleBinding(@o0 ConstraintLayout rootView,
      @o0 BJYPlaybackContainer leftContainer, @o0 ConstraintLayout rightBottomContainer,
      @o0 ConstraintLayout rightTopContainer, @o0 AppCompatImageView switchIv,
      @o0 RelativeLayout videoRootContainer) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.rightBottomContainer = rightBottomContainer;
    this.rightTopContainer = rightTopContainer;
    this.switchIv = switchIv;
    this.videoRootContainer = videoRootContainer;
  }

  @Override
  @o0
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0
  public static BjyPbAcitivityVideoPlayTripleBinding inflate(@o0 LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are dropped; use the three-argument
    // form to keep them.
    return inflate(inflater, null, false);
  }

  @o0
  public static BjyPbAcitivityVideoPlayTripleBinding inflate(@o0 LayoutInflater inflater,
      @q0 ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the returned binding wraps the inflated root rather
    // than the parent. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.bjy_pb_acitivity_video_play_triple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0
  public static BjyPbAcitivityVideoPlayTripleBinding bind(@o0 View rootView) {
    int id;
    // Each lookup updates id before testing for null, so the exception below names exactly the
    // first view that is absent.
    missingId: {
      id = R.id_2.left_container;
      BJYPlaybackContainer leftContainer = (BJYPlaybackContainer) d_2.a(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id_2.right_bottom_container;
      ConstraintLayout rightBottomContainer = (ConstraintLayout) d_2.a(rootView, id);
      if (rightBottomContainer == null) {
        break missingId;
      }

      id = R.id_2.right_top_container;
      ConstraintLayout rightTopContainer = (ConstraintLayout) d_2.a(rootView, id);
      if (rightTopContainer == null) {
        break missingId;
      }

      id = R.id_2.switch_iv;
      AppCompatImageView switchIv = (AppCompatImageView) d_2.a(rootView, id);
      if (switchIv == null) {
        break missingId;
      }

      id = R.id_2.video_root_container;
      RelativeLayout videoRootContainer = (RelativeLayout) d_2.a(rootView, id);
      if (videoRootContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise ClassCastException.
      return new BjyPbAcitivityVideoPlayTripleBinding((ConstraintLayout) rootView, leftContainer,
          rightBottomContainer, rightTopContainer, switchIv, videoRootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
