/*
 * Pairs a JSON group number with its count.
 */
package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.google.gson.annotations.SerializedName;
import kotlin.Metadata;

@Metadata
public class NoticeGroupCount {

    /**
     * Starts at 1 rather than 0.
     */
    @SerializedName("count")
    public int count = 1;
    @SerializedName("group")
    public int group;
}
