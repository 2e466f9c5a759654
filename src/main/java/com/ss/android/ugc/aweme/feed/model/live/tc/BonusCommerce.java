package com.ss.android.ugc.aweme.feed.model.live.tc;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

/**
 * The commerce part of a bonus: only its id.
 */
public class BonusCommerce implements Serializable {
    /**
     * The proto form is read and written by ProtobufBonusCommerceV2Adapter.
     */
    public static final ProtoAdapter<BonusCommerce> ADAPTER = new ProtobufBonusCommerceV2Adapter();
    @SerializedName("id")
    public long id;
}
