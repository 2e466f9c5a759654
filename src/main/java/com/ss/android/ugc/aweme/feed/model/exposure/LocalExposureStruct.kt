package com.ss.android.ugc.aweme.feed.model.exposure

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 本地曝光-信息掩膜Model
 *
 * @param mask                信息掩膜文案相关数据
 * @param bar                 浮条相关数据
 *
 * */
data class LocalExposureStruct(

    @SerializedName("mask")
    var mask: LocalExposureMaskStruct? = null,

    @SerializedName("bar")
    var bar: LocalExposureFloatingBarStruct? = null
) : Serializable
