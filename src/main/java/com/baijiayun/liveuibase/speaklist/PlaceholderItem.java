package com.baijiayun.liveuibase.speaklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

/**
 * What the main video area shows while no one's video is there: the presenter's state and name.
 * Its view lives in {@code container}; whoever creates it adds the view there first.
 */
public class PlaceholderItem extends BaseSwitchable {
    private final ViewGroup container;

    public PlaceholderItem(ViewGroup container, RouterViewModel routerViewModel) {
        super(LayoutInflater.from(container.getContext())
                .inflate(R.layout.bjy_base_item_video_placeholder, container, false), routerViewModel);
        this.container = container;
    }

    @Override
    public String getIdentity() {
        return null;
    }

    @Override
    public SwitchableType getSwitchableType() {
        return SwitchableType.MainItem;
    }

    @Override
    public boolean isPlaceholderItem() {
        return true;
    }

    /** Shows again in its container in place of the main video that left. */
    @Override
    public void replaceVideoSync(Switchable switchable) {
        if (view.getParent() == null) {
            container.addView(view);
        }
        view.setVisibility(View.VISIBLE);
        setSwitchableStatus(SwitchableStatus.MainVideo);
    }

    /** A video took the main area: the placeholder leaves its container. */
    public void onRemove() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        setSwitchableStatus(SwitchableStatus.None);
    }
}
