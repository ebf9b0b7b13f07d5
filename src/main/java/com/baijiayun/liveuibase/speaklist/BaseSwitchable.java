/*
 * Base for views that move between the room's video areas. switchToMaxScreen sets the status and
 * posts this object to the router view model. switchToFullScreen moves the view under the window's
 * content and back, keeping the old parent, index and layout params in three fields between the
 * two calls.
 */
package com.baijiayun.liveuibase.speaklist;

import android.view.View;
import android.view.ViewGroup;

import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

/** A switchable's view and status, and its moves to max and full screen. */
public abstract class BaseSwitchable implements Switchable {
    protected final RouterViewModel routerViewModel;
    protected final View view;
    private SwitchableStatus status = SwitchableStatus.None;
    private ViewGroup parentBeforeFullScreen;
    private int indexBeforeFullScreen;
    private ViewGroup.LayoutParams paramsBeforeFullScreen;

    protected BaseSwitchable(View view, RouterViewModel routerViewModel) {
        this.view = view;
        this.routerViewModel = routerViewModel;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public SwitchableStatus getSwitchableStatus() {
        return status;
    }

    @Override
    public void setSwitchableStatus(SwitchableStatus status) {
        this.status = status;
    }

    @Override
    public boolean isPlaceholderItem() {
        return false;
    }

    @Override
    public void switchToMaxScreen() {
        status = SwitchableStatus.MaxScreen;
        // Status is set before posting, so observers of switch2MaxScreen already read MaxScreen.
        routerViewModel.getSwitch2MaxScreen().setValue(this);
    }

    /**
     * Full screen puts the view over the window's content, and leaving it puts the view back; where
     * it belongs (its status) stays the same.
     */
    @Override
    public void switchToFullScreen(boolean isFullScreen) {
        ViewGroup parent = (ViewGroup) view.getParent();
        ViewGroup content = view.getRootView().findViewById(android.R.id.content);
        // Nothing to do if the view is detached, there is no content view, or it is already where
        // asked: under content when entering, elsewhere when leaving.
        if (parent == null || content == null || isFullScreen == (parent == content)) {
            return;
        }
        if (isFullScreen) {
            parentBeforeFullScreen = parent;
            indexBeforeFullScreen = parent.indexOfChild(view);
            paramsBeforeFullScreen = view.getLayoutParams();
            parent.removeView(view);
            content.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            parent.removeView(view);
            // Requires an earlier entry to have saved the parent. The index is clamped: saved 3
            // while the old parent now has 2 children puts the view at 2, the end.
            parentBeforeFullScreen.addView(view,
                    Math.min(indexBeforeFullScreen, parentBeforeFullScreen.getChildCount()), paramsBeforeFullScreen);
        }
    }
}
