/*
 * Gson-mapped toast for an enterprise account, holding a numeric type, text, a jump URL and a flag
 * for whether tag info is needed. Every field has a default, so a no-argument instance holds 0,
 * null, null and false.
 */
package com.ss.android.ugc.aweme.commerce

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AwemeEnterpriseToastInfo(
    @SerializedName("type") val type: Int = 0,
    @SerializedName("text") val text: String? = null,
    @SerializedName("jump_url") val jumpUrl: String? = null,
    @SerializedName("need_tag_info") val needTagInfo: Boolean = false
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AwemeEnterpriseToastInfo) return false

        if (type != other.type) return false
        if (text != other.text) return false
        if (jumpUrl != other.jumpUrl) return false
        if (needTagInfo != other.needTagInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the type value itself. For example, type 2 with null text, null jumpUrl and
        // needTagInfo true gives ((2*31+0)*31+0)*31+1 = 59583.
        var result = type
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (jumpUrl?.hashCode() ?: 0)
        result = 31 * result + (if (needTagInfo) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AwemeEnterpriseToastInfo(" +
                "type=$type, " +
                "text=$text, " +
                "jumpUrl=$jumpUrl, " +
                "needTagInfo=$needTagInfo" +
                ")"
    }
}
