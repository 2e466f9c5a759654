/*
 * Describes one grade option for a rate: its text, integer type, tag list and two image models for
 * the selected and unselected states, mapped by Gson keys and by ADAPTER.
 */
package com.ss.android.ugc.aweme.poi.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.List;

public class PoiTagRateGrade implements Serializable {
    public static final ProtoAdapter<PoiTagRateGrade> ADAPTER = new ProtobufPoiTagRateGradeStructV2Adapter();

    @SerializedName("rate_tags")
    public List<Object> rateTags;
    @SerializedName("selected_uri")
    public UrlModel selectedUri;
    @SerializedName("text")
    public String text;
    /**
     * A primitive int, so an object whose type key was never read holds 0.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("unselected_uri")
    public UrlModel unSelectUri;
}
