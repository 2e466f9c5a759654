/*
 * Holds group introduction content from JSON: light and dark variants of the video and backup
 * URLs, FAQ text and link, a title, a creator count, and a list of header entries.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class GroupDetail {
    @SerializedName("introduce_backup_url_d")
    public String introduceBackupUrlDark;
    @SerializedName("num_creator")
    public Long numCreator;
    @SerializedName("introduce_backup_url")
    public String introduceBackupUrl;
    @SerializedName("introduce_video_url_d")
    public String introduceVideoUrlDark;
    @SerializedName("introduce_video_url")
    public String introduceVideoUrl;
    @SerializedName("faq_desc")
    public String faqDesc;
    @SerializedName("title")
    public String title;
    @SerializedName("faq_url")
    public String faqUrl;
    /**
     * Each entry is a GroupHeaderInfo with titles and light and dark icon URLs; the list is null
     * when absent.
     */
    @SerializedName("icon")
    public List<GroupHeaderInfo> icon;
}
