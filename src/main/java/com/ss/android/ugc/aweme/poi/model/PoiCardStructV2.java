package com.ss.android.ugc.aweme.poi.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

/**
 * The POI card of a video: whether it shows and the page it opens. Gson reads the JSON keys, and
 * ADAPTER the protobuf form (tag 1 is_show, tag 2 url).
 */
public class PoiCardStructV2 implements Serializable {
    public static final ProtoAdapter<PoiCardStructV2> ADAPTER = new ProtobufPoiCardStructV2Adapter();

    @SerializedName("is_show")
    public Integer isShow;
    @SerializedName("url")
    public String url;
}
