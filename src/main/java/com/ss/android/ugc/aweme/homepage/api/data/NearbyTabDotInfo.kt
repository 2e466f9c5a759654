/*
 * Carries dot data decoded from JSON: a type, optional text, a scene, a frequency key and
 * duration, and extra log data. Each of equals, hashCode and toString first calls PatchProxy.proxy
 * and returns its result when isSupported is true. Otherwise it compares, hashes or prints all six
 * fields in declaration order.
 */
package com.ss.android.ugc.aweme.homepage.api.data

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class NearbyTabDotInfo(@SerializedName("dot_type") var dotType: Int = 0,
                            @SerializedName("dot_text") val dotText: String? = null,
                            @SerializedName("dot_scene") var dotScene: Int = 0,
                            @SerializedName("frequence_key") val freKey: String? = "",
                            @SerializedName("frequence_duration") val freDuration: Long = Long.MAX_VALUE,
                            @SerializedName("log_extra") val logExtra: String? = null) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override fun equals(other: Any?): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 9259)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        if (other !is NearbyTabDotInfo) return false
        return dotType == other.dotType && dotText == other.dotText && dotScene == other.dotScene && freKey == other.freKey && freDuration == other.freDuration && logExtra == other.logExtra
    }

    public override fun hashCode(): Int {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9258)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // Nullable strings add 0 when null. dotType and dotScene are var, so changing either after
        // the object goes into a hash-based collection changes this value.
        var result = dotType
        result = 31 * result + (dotText?.hashCode() ?: 0)
        result = 31 * result + dotScene
        result = 31 * result + (freKey?.hashCode() ?: 0)
        // Long.hashCode folds the high and low 32 bits together with xor, so the default
        // Long.MAX_VALUE contributes Int.MIN_VALUE here.
        result = 31 * result + freDuration.hashCode()
        result = 31 * result + (logExtra?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9261)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return "NearbyTabDotInfo(dotType=$dotType, dotText=$dotText, dotScene=$dotScene, freKey=$freKey, freDuration=$freDuration, logExtra=$logExtra)"
    }
}
