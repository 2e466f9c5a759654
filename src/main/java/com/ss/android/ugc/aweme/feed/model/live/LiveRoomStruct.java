package com.ss.android.ugc.aweme.feed.model.live;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.share.ShareInfo;

import java.io.Serializable;

/**
 * A live room as a feed item carries it: its id, title, cover and share info.
 */
public class LiveRoomStruct implements Serializable {
    @SerializedName("id")
    public long id;

    @SerializedName("title")
    public String title;

    @SerializedName("cover")
    public UrlModel roomCover;

    @SerializedName("share_info")
    public ShareInfo share_info;
}
