/*
 * Holds the title and content strings of a notice group, mapped from JSON with no logic of its
 * own.
 */
package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.google.gson.annotations.SerializedName;
import kotlin.Metadata;

@Metadata
public final class NoticeGroupInfo {

    @SerializedName("content")
    public String content;
    @SerializedName("title")
    public String title;
}
