package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.o0;
import androidx.annotation.q0;

import c.k.c_2;
import c.k.d_2;

import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.widget.BJYPlaybackContainer;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.baijiayun.videoplayer.ui.widget.CustomerGiftView;
import com.baijiayun.videoplayer.ui.widget.DragFrameLayout;

/**
 * View references for bjy_pb_activity_playback. After bind, every field is non-null, and
 * pbRoomRootContainer is the root itself.
 */
public final class BjyPbActivityPlaybackBinding implements c_2 {

  @o0
  private final RelativeLayout rootView;

  @o0
  public final DragFrameLayout activityCloudVideoContainer;

  @o0
  public final DragFrameLayout activityDialogQuestionTool;

  @o0
  public final DragFrameLayout dragFramelayout;

  @o0
  public final FrameLayout flPbChatContentContainer;

  @o0
  public final BJYPlaybackContainer flPbContainerBig;

  @o0
  public final ImageView fragmentLeftMenuAnnouncement;

  @o0
  public final ImageView fragmentLeftMenuQuestionAnswer;

  @o0
  public final ImageView ivPbChatSwitch;

  /**
   * pbBjyCloudVideoView and pbBjyVideoview share a type but are separate views bound from
   * different ids; swapping the ids would swap the two players.
   */
  @o0
  public final BJYVideoView pbBjyCloudVideoView;

  @o0
  public final LinearLayout pbBjyGiftContainer;

  @o0
  public final CustomerGiftView pbBjyGiftView;

  @o0
  public final BJYVideoView pbBjyVideoview;

  @o0
  public final RelativeLayout pbRoomRootContainer;

  @o0
  public final ImageView switchIv;

  /**
   * Parameter order must match the bind call below; several neighbours share a type, so a mix-up
   * would still compile.
   */
  private BjyPbActivityPlaybackBinding(@o0 RelativeLayout rootView,
      @o0 DragFrameLayout activityCloudVideoContainer,
      @o0 DragFrameLayout activityDialogQuestionTool, @o0 DragFrameLayout dragFramelayout,
      @o0 FrameLayout flPbChatContentContainer, @o0 BJYPlaybackContainer flPbContainerBig,
      @o0 ImageView fragmentLeftMenuAnnouncement, @o0 ImageView fragmentLeftMenuQuestionAnswer,
      @o0 ImageView ivPbChatSwitch, @o0 BJYVideoView pbBjyCloudVideoView,
      @o0 LinearLayout pbBjyGiftContainer, @o0 CustomerGiftView pbBjyGiftView,
      @o0 BJYVideoView pbBjyVideoview, @o0 RelativeLayout pbRoomRootContainer,
      @o0 ImageView switchIv) {
    this.rootView = rootView;
    this.activityCloudVideoContainer = activityCloudVideoContainer;
    this.activityDialogQuestionTool = activityDialogQuestionTool;
    this.dragFramelayout = dragFramelayout;
    this.flPbChatContentContainer = flPbChatContentContainer;
    this.flPbContainerBig = flPbContainerBig;
    this.fragmentLeftMenuAnnouncement = fragmentLeftMenuAnnouncement;
    this.fragmentLeftMenuQuestionAnswer = fragmentLeftMenuQuestionAnswer;
    this.ivPbChatSwitch = ivPbChatSwitch;
    this.pbBjyCloudVideoView = pbBjyCloudVideoView;
    this.pbBjyGiftContainer = pbBjyGiftContainer;
    this.pbBjyGiftView = pbBjyGiftView;
    this.pbBjyVideoview = pbBjyVideoview;
    this.pbRoomRootContainer = pbRoomRootContainer;
    this.switchIv = switchIv;
  }

  @Override
  @o0
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0
  public static BjyPbActivityPlaybackBinding inflate(@o0 LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @o0
  public static BjyPbActivityPlaybackBinding inflate(@o0 LayoutInflater inflater,
      @q0 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added manually, so bind sees the inflated root.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.bjy_pb_activity_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0
  public static BjyPbActivityPlaybackBinding bind(@o0 View rootView) {
    int id;
    // id always holds the last id looked up; the first null lookup jumps past the block, and its
    // resource name goes into the exception.
    missingId: {
      id = R.id_2.activity_cloud_video_container;
      DragFrameLayout activityCloudVideoContainer = (DragFrameLayout) d_2.a(rootView, id);
      if (activityCloudVideoContainer == null) {
        break missingId;
      }

      id = R.id_2.activity_dialog_question_tool;
      DragFrameLayout activityDialogQuestionTool = (DragFrameLayout) d_2.a(rootView, id);
      if (activityDialogQuestionTool == null) {
        break missingId;
      }

      id = R.id_2.drag_framelayout;
      DragFrameLayout dragFramelayout = (DragFrameLayout) d_2.a(rootView, id);
      if (dragFramelayout == null) {
        break missingId;
      }

      id = R.id_2.fl_pb_chat_content_container;
      FrameLayout flPbChatContentContainer = (FrameLayout) d_2.a(rootView, id);
      if (flPbChatContentContainer == null) {
        break missingId;
      }

      id = R.id_2.fl_pb_container_big;
      BJYPlaybackContainer flPbContainerBig = (BJYPlaybackContainer) d_2.a(rootView, id);
      if (flPbContainerBig == null) {
        break missingId;
      }

      id = R.id_2.fragment_left_menu_announcement;
      ImageView fragmentLeftMenuAnnouncement = (ImageView) d_2.a(rootView, id);
      if (fragmentLeftMenuAnnouncement == null) {
        break missingId;
      }

      id = R.id_2.fragment_left_menu_question_answer;
      ImageView fragmentLeftMenuQuestionAnswer = (ImageView) d_2.a(rootView, id);
      if (fragmentLeftMenuQuestionAnswer == null) {
        break missingId;
      }

      id = R.id_2.iv_pb_chat_switch;
      ImageView ivPbChatSwitch = (ImageView) d_2.a(rootView, id);
      if (ivPbChatSwitch == null) {
        break missingId;
      }

      id = R.id_2.pb_bjy_cloud_video_view;
      BJYVideoView pbBjyCloudVideoView = (BJYVideoView) d_2.a(rootView, id);
      if (pbBjyCloudVideoView == null) {
        break missingId;
      }

      id = R.id_2.pb_bjy_gift_container;
      LinearLayout pbBjyGiftContainer = (LinearLayout) d_2.a(rootView, id);
      if (pbBjyGiftContainer == null) {
        break missingId;
      }

      id = R.id_2.pb_bjy_gift_view;
      CustomerGiftView pbBjyGiftView = (CustomerGiftView) d_2.a(rootView, id);
      if (pbBjyGiftView == null) {
        break missingId;
      }

      id = R.id_2.pb_bjy_videoview;
      BJYVideoView pbBjyVideoview = (BJYVideoView) d_2.a(rootView, id);
      if (pbBjyVideoview == null) {
        break missingId;
      }

      // the root view itself is the room root container
      RelativeLayout pbRoomRootContainer = (RelativeLayout) rootView;

      // The room root container is never looked up by id, so it can never be reported as missing.
      id = R.id_2.switch_iv;
      ImageView switchIv = (ImageView) d_2.a(rootView, id);
      if (switchIv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. getRoot() and pbRoomRootContainer return the same
      // object.
      return new BjyPbActivityPlaybackBinding((RelativeLayout) rootView,
          activityCloudVideoContainer, activityDialogQuestionTool, dragFramelayout,
          flPbChatContentContainer, flPbContainerBig, fragmentLeftMenuAnnouncement,
          fragmentLeftMenuQuestionAnswer, ivPbChatSwitch, pbBjyCloudVideoView, pbBjyGiftContainer,
          pbBjyGiftView, pbBjyVideoview, pbRoomRootContainer, switchIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
