package com.baijiayun.liveuibase.speaklist;

/** Where a switchable is shown now. */
public enum SwitchableStatus {
    None, MainVideo, SpeakList, MaxScreen
}
