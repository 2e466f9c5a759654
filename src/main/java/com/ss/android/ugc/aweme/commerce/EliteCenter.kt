/*
 * Gson-mapped pairing of a recommendation target string with a list of untyped candidate entries,
 * and it is serializable. Instances compare by both fields, and a null counts as equal to another
 * null.
 */
package com.ss.android.ugc.aweme.commerce

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EliteCenter(
    @SerializedName("recommend_target") val recommendTarget: String? = null,
    @SerializedName("candidates") val candidates: List<Any?>? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EliteCenter) return false

        if (recommendTarget != other.recommendTarget) return false
        if (candidates != other.candidates) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two field hashes with factor 31. A null target or null list adds 0, so two
        // instances with both fields null are equal and share hash 0.
        var result = recommendTarget?.hashCode() ?: 0
        result = 31 * result + (candidates?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EliteCenter(" +
                "recommendTarget=$recommendTarget, " +
                "candidates=$candidates" +
                ")"
    }
}
