/*
 * Gson-mapped, Java-serializable model for a local exposure floating bar. Its JSON keys come from
 * the @SerializedName annotations, so property names such as hasHotMap, pvCount and reports differ
 * from the wire names hot_map, pv_cnt and report_values.
 */
package com.ss.android.ugc.aweme.feed.model.exposure

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor on the JVM.
 * Only hasHotMap starts as false; all the others start as null.
 */
data class LocalExposureFloatingBarStruct(
        @SerializedName("icon")
        var icon: UrlModel? = null,
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("type")
        var type: Int? = null,
        @SerializedName("schema")
        var schema: String? = null,
        @SerializedName("count")
        var count: Int? = null,
        @SerializedName("hot_map")
        var hasHotMap: Boolean? = false,
        @SerializedName("latitude")
        var latitude: Double? = null,
        @SerializedName("longitude")
        var longitude: Double? = null,
        @SerializedName("pv_cnt")
        var pvCount: Int? = null,
        @SerializedName("unique_code")
        var uniqueCode:String?=null,
        @SerializedName("report_values")
        var reports: List<Any>? = null
) : Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
