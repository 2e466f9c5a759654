/*
 * One header entry inside GroupDetail: a main title, a subtitle, and an icon URL with a separate
 * dark-mode variant.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class GroupHeaderInfo {
    @SerializedName("main_title")
    public String mainTitle;
    @SerializedName("sub_title")
    public String subTitle;
    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("icon_url_d")
    public String iconUrlDark;
}
