/*
 * Serializable data holder for two nullable strings that Gson maps to the JSON keys src and
 * microapp_id.
 */
package com.ss.android.ugc.sicily.publish.data

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PoiBiz(
    @SerializedName("src")
    var src: String? = "",
    @SerializedName("microapp_id")
    var microAppId: String? = ""
) : Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
