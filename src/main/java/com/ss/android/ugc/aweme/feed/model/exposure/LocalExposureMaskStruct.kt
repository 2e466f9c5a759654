package com.ss.android.ugc.aweme.feed.model.exposure

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

/**
 * 本地曝光-信息掩膜文案
 *
 * @param normalStyleText         普通样式文案
 * @param normalStyleTextIcon     普通样式图标
 * @param newStyleText            新样式文案
 * @param newStyleTextIcon        新样式图标
 * @param type                    类型
 * @param count                   数量
 *
 * */
data class LocalExposureMaskStruct(

    @SerializedName("normal_style_text")
    var normalStyleText: String? = null,

    @SerializedName("normal_style_text_icon")
    var normalStyleTextIcon: UrlModel? = null,

    @SerializedName("new_style_text")
    var newStyleText: String? = null,

    @SerializedName("new_style_text_icon")
    var newStyleTextIcon: UrlModel? = null,

    @SerializedName("type")
    var type: Int? = null,

    @SerializedName("count")
    var count: Int? = null
) : Serializable
