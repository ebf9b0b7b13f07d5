package com.baijiayun.liveuibase.speaklist;

/** What a switchable is: the presenter's video (main area), the courseware, or a speaker. */
public enum SwitchableType {
    MainItem, PPT, SpeakItem
}
