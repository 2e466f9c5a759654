package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

/**
 * The title of an ad cover and the web page it opens. Gson reads the JSON keys, and ADAPTER the
 * protobuf form (tag 1 title, tag 2 web_url).
 */
public class AdCoverTitleV2 implements Serializable {
    public static final ProtoAdapter<AdCoverTitleV2> ADAPTER = new ProtobufAdCoverTitleV2Adapter();

    @SerializedName("title")
    public String title;
    @SerializedName("web_url")
    public String webUrl;
}
