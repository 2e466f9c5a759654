package com.ss.android.ugc.aweme.im.sdk.chat.model;

/** An activity card: when it was last updated. */
public class ActivityContent extends BaseContent {
    public String lastUpdateTime;

    public String getLastUpdateTime() {
        return this.lastUpdateTime;
    }
}
