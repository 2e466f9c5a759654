package com.ss.android.ugc.aweme.im.sdk.detail.api;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

/**
 * Default auto-sync labels. A JSON key that is present replaces its text.
 */
@Metadata
public final class AutoSyncTexts {
    @SerializedName("im_group_live_auto_sync")
    public String autoSyncLiveText = "开播时自动分享直播间至群";
    @SerializedName("im_group_works_auto_sync")
    public String autoSyncWorksText = "新发布公开作品时自动分享至群";
    /**
     * Hints under the switches, as the experiment gives them; none by default.
     */
    public String syncHint;
    public String liveHint;
    public String itemHint;
}
