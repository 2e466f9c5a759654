/*
 * Holds an author's id, name and three avatar images as a Serializable value, with Gson key names
 * for JSON and a shared Wire ProtoAdapter in ADAPTER for protobuf encoding and decoding.
 */
package com.ss.android.ugc.aweme.feed.model.live.tc;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImageModel;

import java.io.Serializable;

public class BonusAuthor implements Serializable {
    public static final ProtoAdapter<BonusAuthor> ADAPTER = new ProtobufBonusAuthorV2Adapter();
    @SerializedName("avatar_larger")
    public ImageModel avatarLarge;
    @SerializedName("avatar_medium")
    public ImageModel avatarMedium;
    @SerializedName("avatar_thumb")
    public ImageModel avatarThumb;
    @SerializedName("id")
    public long id;
    @SerializedName("name")
    public String name;
}
