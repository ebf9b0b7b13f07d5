/*
 * Builds a speaker's tile for the room's speaker area. The constructor inflates the shared speaker
 * layout, puts a full-size SDK video view inside its video frame and finds the name and award
 * labels, while subclasses supply the user and drive the stream. Whether the tile is the main item
 * or a speak item is decided anew on each query from the presenter check. Moving into the main
 * area is announced through RouterViewModel LiveData: first any displaced item is sent back to the
 * list, then this one is posted as the main video.
 */
package com.baijiayun.liveuibase.speaklist.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.baijiayun.livecore.wrapper.LPVideoView;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.speaklist.BaseSwitchable;
import com.baijiayun.liveuibase.speaklist.SpeakItem;
import com.baijiayun.liveuibase.speaklist.Switchable;
import com.baijiayun.liveuibase.speaklist.SwitchableStatus;
import com.baijiayun.liveuibase.speaklist.SwitchableType;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

/** A speaker's view: the SDK's video view, the name and the award count. */
public abstract class BaseSpeakItem extends BaseSwitchable implements SpeakItem, LifecycleObserver {
    protected final LPVideoView videoView;
    protected final TextView nameTv;
    private final TextView awardTv;

    protected BaseSpeakItem(ViewGroup container, RouterViewModel routerViewModel) {
        // With attachToRoot false the layout is not added to the container; the container only
        // lends its context and layout parameters, and observers of the switch LiveData decide
        // where the view goes.
        super(LayoutInflater.from(container.getContext())
                .inflate(R.layout.bjy_base_item_speaker, container, false), routerViewModel);
        // The video view is created in code and sized MATCH_PARENT both ways, so it fills the
        // video frame whatever size that frame gets.
        videoView = new LPVideoView(container.getContext());
        ((FrameLayout) view.findViewById(R.id.item_speak_video_container)).addView(videoView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        nameTv = view.findViewById(R.id.item_speak_name);
        awardTv = view.findViewById(R.id.item_speak_award);
    }

    /** The presenter's video belongs in the main area, everyone else's in the list. */
    @Override
    public SwitchableType getSwitchableType() {
        // The result is not cached, so after a presenter change the same item reports MainItem or
        // SpeakItem accordingly.
        return routerViewModel.liveRoom.getSpeakQueueVM().isPresenterUser(getUser())
                ? SwitchableType.MainItem : SwitchableType.SpeakItem;
    }

    @Override
    public void notifyAwardChange(int count) {
        // A count of zero or less hides the label, but the text below is still formatted, e.g. a
        // count of 3 goes into the award string resource as its argument.
        awardTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        awardTv.setText(view.getContext().getString(R.string.bjy_base_speak_award_count, count));
    }

    /** Takes the main area; a speaker that held it goes back to the list. */
    @Override
    public void replaceVideoSync(Switchable switchable) {
        // Nothing is demoted when the main area was empty (null), already held by this item, or
        // held by a placeholder, so a placeholder is never posted to the speaker list.
        if (switchable != null && switchable != this && !switchable.isPlaceholderItem()) {
            switchable.setSwitchableStatus(SwitchableStatus.SpeakList);
            routerViewModel.getSwitch2SpeakList().setValue(switchable);
        }
        // The demotion above is posted before this item claims the main area.
        setSwitchableStatus(SwitchableStatus.MainVideo);
        routerViewModel.getSwitch2MainVideo().setValue(this);
    }
}
