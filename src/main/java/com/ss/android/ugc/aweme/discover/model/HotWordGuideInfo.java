package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

/**
 * The guide shown with a hot search word: a title, a text and a picture. Gson reads the JSON keys,
 * and ADAPTER the protobuf form (tag 1 title, tag 2 content, tag 3 url).
 */
public class HotWordGuideInfo implements Serializable {
    public static final ProtoAdapter<HotWordGuideInfo> ADAPTER = new ProtobufHotWordGuideInfoStructV2Adapter();

    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("url")
    public UrlModel url;
}
