/*
 * Bundles a place's discount label, mix info and rank info, mapped from JSON keys by Gson and from
 * protobuf through ADAPTER. Label and mix info have plain getters and setters; rank info has
 * neither and is reached through the public field.
 */
package com.ss.android.ugc.aweme.poi.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.feed.model.DouDiscountMixInfo;
import com.ss.ugc.aweme.PoiDouDiscountRankInfoStruct;

import java.io.Serializable;

public class PoiDouDiscountStruct implements Serializable {
    public static final ProtoAdapter<PoiDouDiscountStruct> ADAPTER = new ProtobufPoiDouDiscountStructV2Adapter();

    @SerializedName("dou_discount_label")
    public String douDiscountLabel;
    @SerializedName("dou_discount_mix_info")
    public DouDiscountMixInfo douDiscountMixInfo;
    /**
     * Filled only by deserialization or direct field writes, since no setter covers it.
     */
    @SerializedName("dou_discount_rank_info")
    public PoiDouDiscountRankInfoStruct douDiscountRankInfo;

    public String getDouDiscountLabel() {
        return this.douDiscountLabel;
    }

    public DouDiscountMixInfo getDouDiscountMixInfo() {
        return this.douDiscountMixInfo;
    }

    public void setDouDiscountLabel(String str) {
        this.douDiscountLabel = str;
    }

    public void setDouDiscountMixInfo(DouDiscountMixInfo douDiscountMixInfo2) {
        this.douDiscountMixInfo = douDiscountMixInfo2;
    }
}
