/*
 * Holds one rate entry for a place: creation time in milliseconds, content, grade, id, user and a
 * lynx_url string. Gson fills the fields by the JSON keys shown, and the Wire ADAPTER handles the
 * protobuf form.
 */
package com.ss.android.ugc.aweme.poi.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class PoiAwemeTagRateInfo implements Serializable {
    public static final ProtoAdapter<PoiAwemeTagRateInfo> ADAPTER = new ProtobufPoiAwemeTagRateInfoStructV2Adapter();

    @SerializedName("create_ms_time")
    public long createMsTime;
    @SerializedName("lynx_url")
    public String lynxUrl;
    @SerializedName("rate_content")
    public String rateContent;
    @SerializedName("rate_grade")
    public PoiTagRateGrade rateGrade;
    @SerializedName("rate_id")
    public String rateId;
    @SerializedName("user_info")
    public PoiUserInfo userInfo;
}
