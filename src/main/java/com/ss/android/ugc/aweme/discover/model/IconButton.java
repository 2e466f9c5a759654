package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

/**
 * A button with text, an icon and the action it runs. Gson reads the JSON keys, and ADAPTER the
 * protobuf form (tag 1 text, tag 2 icon, tag 3 action).
 */
public class IconButton implements Serializable {
    public static final ProtoAdapter<IconButton> ADAPTER = new ProtobufIconButtonStructV2Adapter();

    @SerializedName("text")
    public String text;
    @SerializedName("icon")
    public UrlModel icon;
    @SerializedName("action")
    public String action;
}
