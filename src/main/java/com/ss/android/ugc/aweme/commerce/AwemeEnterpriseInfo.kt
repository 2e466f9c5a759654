/*
 * Gson-mapped holder for an enterprise account's untyped tag entries and an optional toast, and it
 * is serializable. Both fields default to null, so it can be built with no arguments.
 */
package com.ss.android.ugc.aweme.commerce

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AwemeEnterpriseInfo(
    @SerializedName("tag_infos") val tagInfos: List<Any?>? = null,
    @SerializedName("toast_info") val toastInfo: AwemeEnterpriseToastInfo? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AwemeEnterpriseInfo) return false

        if (tagInfos != other.tagInfos) return false
        if (toastInfo != other.toastInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so an instance with both fields null hashes to 0, which fits
        // equals treating two nulls as equal.
        var result = tagInfos?.hashCode() ?: 0
        result = 31 * result + (toastInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AwemeEnterpriseInfo(" +
                "tagInfos=$tagInfos, " +
                "toastInfo=$toastInfo" +
                ")"
    }
}
