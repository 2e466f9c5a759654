/*
 * Maps an item's from_user, xs_title, xs_content and xs_time from JSON; xsTime is a boxed Long, so
 * it can be null.
 */
package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.profile.model.User;
import kotlin.Metadata;

@Metadata
public final class XsNoticeItemStruct {

    @SerializedName("from_user")
    public User fromUser;

    @SerializedName("xs_content")
    public String xsContent;

    @SerializedName("xs_time")
    public Long xsTime;

    @SerializedName("xs_title")
    public String xsTitle;
}
