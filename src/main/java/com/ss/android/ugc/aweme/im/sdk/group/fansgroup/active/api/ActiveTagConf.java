/*
 * One tag rule from the server: getActiveTag returns activeTag for the first rule whose activeDays
 * exceeds the member's active days.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.api;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class ActiveTagConf {
    @SerializedName("active_days")
    public Integer activeDays;

    @SerializedName("active_tag")
    public String activeTag;
}
