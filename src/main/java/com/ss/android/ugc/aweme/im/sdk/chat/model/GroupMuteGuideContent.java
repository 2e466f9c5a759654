package com.ss.android.ugc.aweme.im.sdk.chat.model;

/** A tip suggesting to mute a group: its hint text. */
public class GroupMuteGuideContent extends BaseContent {
    public String hint;

    public String getHint() {
        return this.hint;
    }
}
