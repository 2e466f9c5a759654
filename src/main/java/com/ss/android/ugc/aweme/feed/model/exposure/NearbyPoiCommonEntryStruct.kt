package com.ss.android.ugc.aweme.feed.model.exposure

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 卡片跳转入口的文案与跳转链接，类型见[schemaType]
 * */
data class NearbyPoiCommonEntryStruct(
    @SerializedName(value = "schema_type")
    val schemaType: Int = 0,

    @SerializedName(value = "schema_url")
    val schemaUrl: String? = "",

    @SerializedName(value = "text")
    val text: String? = "",

    @SerializedName(value = "title")
    val title: String? = "",

    @SerializedName(value = "title_effect")
    val titleEffect: Int = 0
) : Serializable
