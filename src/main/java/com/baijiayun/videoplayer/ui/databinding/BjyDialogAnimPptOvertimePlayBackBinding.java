package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.o0;
import androidx.annotation.q0;

import c.k.c_2;
import c.k.d_2;

import com.baijiayun.videoplayer.ui.R;

/**
 * View references for bjy_dialog_anim_ppt_overtime_play_back: a RelativeLayout root and four
 * TextViews, all required to be present.
 */
public final class BjyDialogAnimPptOvertimePlayBackBinding implements c_2 {

  @o0
  private final RelativeLayout rootView;

  @o0
  public final TextView animPptErrorDescription;

  @o0
  public final TextView animPptErrorNegativeBtn;

  @o0
  public final TextView animPptErrorPositiveBtn;

  @o0
  public final TextView animPptErrorSuggestion;

  private BjyDialogAnimPptOvertimePlayBackBinding(@o0 RelativeLayout rootView,
      @o0 TextView animPptErrorDescription, @o0 TextView animPptErrorNegativeBtn,
      @o0 TextView animPptErrorPositiveBtn, @o0 TextView animPptErrorSuggestion) {
    this.rootView = rootView;
    this.animPptErrorDescription = animPptErrorDescription;
    this.animPptErrorNegativeBtn = animPptErrorNegativeBtn;
    this.animPptErrorPositiveBtn = animPptErrorPositiveBtn;
    this.animPptErrorSuggestion = animPptErrorSuggestion;
  }

  @Override
  @o0
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0
  public static BjyDialogAnimPptOvertimePlayBackBinding inflate(@o0 LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @o0
  public static BjyDialogAnimPptOvertimePlayBackBinding inflate(@o0 LayoutInflater inflater,
      @q0 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind always receives the layout's own root.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.bjy_dialog_anim_ppt_overtime_play_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0
  public static BjyDialogAnimPptOvertimePlayBackBinding bind(@o0 View rootView) {
    int id;
    // Ids are checked in order, and id holds the last one tried. The first null breaks out, and
    // the exception names that view's resource.
    missingId: {
      id = R.id_2.anim_ppt_error_description;
      TextView animPptErrorDescription = (TextView) d_2.a(rootView, id);
      if (animPptErrorDescription == null) {
        break missingId;
      }

      id = R.id_2.anim_ppt_error_negative_btn;
      TextView animPptErrorNegativeBtn = (TextView) d_2.a(rootView, id);
      if (animPptErrorNegativeBtn == null) {
        break missingId;
      }

      id = R.id_2.anim_ppt_error_positive_btn;
      TextView animPptErrorPositiveBtn = (TextView) d_2.a(rootView, id);
      if (animPptErrorPositiveBtn == null) {
        break missingId;
      }

      id = R.id_2.anim_ppt_error_suggestion;
      TextView animPptErrorSuggestion = (TextView) d_2.a(rootView, id);
      if (animPptErrorSuggestion == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new BjyDialogAnimPptOvertimePlayBackBinding((RelativeLayout) rootView,
          animPptErrorDescription, animPptErrorNegativeBtn, animPptErrorPositiveBtn,
          animPptErrorSuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
