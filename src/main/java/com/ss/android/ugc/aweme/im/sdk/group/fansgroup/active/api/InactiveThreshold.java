/*
 * Server inactivity threshold: a duration in seconds paired with a title.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.api;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class InactiveThreshold {
    @SerializedName("seconds")
    public Long seconds;

    @SerializedName("title")
    public String title;
}
