package com.baijiayun.liveuibase.speaklist;

import android.view.View;

/**
 * Something shown in the room's video areas (main video, speaker list, max or full screen) that can
 * move between them.
 */
public interface Switchable {
    View getView();

    /** The user id it shows, or null for none. */
    String getIdentity();

    SwitchableType getSwitchableType();

    SwitchableStatus getSwitchableStatus();

    void setSwitchableStatus(SwitchableStatus status);

    boolean isPlaceholderItem();

    /** Fills the whole window, or goes back to where it was. */
    void switchToFullScreen(boolean isFullScreen);

    void switchToMaxScreen();

    /** Takes the main video area from {@code switchable}, which may be null. */
    void replaceVideoSync(Switchable switchable);
}
