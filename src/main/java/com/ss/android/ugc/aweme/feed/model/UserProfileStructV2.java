package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

/**
 * A user's profile scores. Gson reads the JSON keys, and ADAPTER the protobuf form (tag 1
 * head_model_score).
 */
public class UserProfileStructV2 implements Serializable {
    public static final ProtoAdapter<UserProfileStructV2> ADAPTER = new ProtobufUserProfileStructV2Adapter();

    @SerializedName("head_model_score")
    public Double headModelScore;
}
