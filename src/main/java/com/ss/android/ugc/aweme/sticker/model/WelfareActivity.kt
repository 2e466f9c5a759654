/*
 * Holds one charity sticker activity as read from JSON through Gson's field names: its project,
 * the organization behind it and the matched-donation terms. Three predicates derive state from
 * the fields. Matching is enabled when the sponsor is non-empty. The sticker is expired only when
 * the flag is exactly true. The activity is finished when the used amount equals the total, which
 * also holds when both are null. equals, hashCode and toString are written by hand so that the
 * IntArray range is handled by its contents; a data class's generated versions would use the
 * array's identity.
 */
package com.ss.android.ugc.aweme.sticker.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Arrays

/**
 * 公益活动
 */
data class WelfareActivity(
        @SerializedName("title")
        val title: String = "",

        @SerializedName("description")
        val description: String = "",

        //project infos
        @SerializedName("proj_id")
        val projectId: Long = -1,

        @SerializedName("proj_name")
        val projectName: String = "",

        @SerializedName("proj_schema_url")
        val projectSchema: String? = null,

        @SerializedName("org_short_name")
        val organizationName: String? = null,

        @SerializedName("org_aweme_user_id")
        val organizationId: Long? = null,

        @SerializedName("org_aweme_sec_user_id")
        val organizationSecId: String?,

        //match donate infos

        //total donate money
        @SerializedName("match_donate_money")
        val donateMoney: Long? = null,

        @SerializedName("match_donate_sponsor")
        val donateSponsor: String? = null,

        //match donate range
        @SerializedName("match_donate_range")
        val donateRange: IntArray? = null,

        @SerializedName("match_donate_deadline")
        val donateDeadline: String? = null,

        @SerializedName("used_match_donate_money")
        val usedDonateMoney: Long? = null,

        @SerializedName("match_donate_user_cnt")
        val donateUserCount: Long? = null,

        @SerializedName("new_match_donate_user")
        val newMatchDonateUser: Boolean? = null,

        /**
         * 判断当前配捐贴纸是否过期
         */
        @SerializedName("match_donate_expired")
        val expired: Boolean? = null) : Serializable {

    /**
     * 判断当前是否可以配捐
     */
    fun isMatchDonateEnable() = !donateSponsor.isNullOrEmpty()

    /**
     * 当前的配捐贴纸已过期
     */
    fun isWelfareActivityExpired(): Boolean = expired == true


    /**
     * 当前的配捐活动已结束
     */
    fun isWelfareActivityFinish(): Boolean = usedDonateMoney == donateMoney

    // The range array is compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        // Same reference short-circuits before any field work.
        if (this === other) return true
        // Rejects null and any other runtime class, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        // Smart-casts other so its fields can be read directly.
        other as WelfareActivity

        // Kotlin's == on these fields calls equals and is null-safe, so boxed Long values such as
        // donateMoney compare by value, not by box identity.
        if (title != other.title) return false
        if (description != other.description) return false
        if (projectId != other.projectId) return false
        if (projectName != other.projectName) return false
        if (projectSchema != other.projectSchema) return false
        if (organizationName != other.organizationName) return false
        if (organizationId != other.organizationId) return false
        if (organizationSecId != other.organizationSecId) return false
        if (donateMoney != other.donateMoney) return false
        if (donateSponsor != other.donateSponsor) return false
        // Two null ranges count as equal, and a null range never equals a present one; two present
        // ranges are compared element by element.
        if (donateRange != null) {
            if (other.donateRange == null) return false
            // For example, [10, 100] and a separate array [10, 100] are equal here, though ===
            // would say false.
            if (!Arrays.equals(donateRange, other.donateRange)) return false
        } else if (other.donateRange != null) return false
        // The remaining nullable fields follow the same null-safe value comparison.
        if (donateDeadline != other.donateDeadline) return false
        if (usedDonateMoney != other.usedDonateMoney) return false
        if (donateUserCount != other.donateUserCount) return false
        if (newMatchDonateUser != other.newMatchDonateUser) return false
        if (expired != other.expired) return false

        // Every field matched, including the range by content.
        return true
    }

    /**
     * Mixes the same fields equals compares, so activities that are equal by content always share
     * a hash.
     */
    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, so field
        // order affects the result.
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + projectId.hashCode()
        result = 31 * result + projectName.hashCode()
        // A null field adds 0, matching equals treating two nulls as equal.
        result = 31 * result + (projectSchema?.hashCode() ?: 0)
        result = 31 * result + (organizationName?.hashCode() ?: 0)
        result = 31 * result + (organizationId?.hashCode() ?: 0)
        result = 31 * result + (organizationSecId?.hashCode() ?: 0)
        result = 31 * result + (donateMoney?.hashCode() ?: 0)
        result = 31 * result + (donateSponsor?.hashCode() ?: 0)
        // Arrays.hashCode hashes the range by its elements, in step with Arrays.equals above.
        result = 31 * result + (if (donateRange != null) Arrays.hashCode(donateRange) else 0)
        result = 31 * result + (donateDeadline?.hashCode() ?: 0)
        result = 31 * result + (usedDonateMoney?.hashCode() ?: 0)
        result = 31 * result + (donateUserCount?.hashCode() ?: 0)
        result = 31 * result + (newMatchDonateUser?.hashCode() ?: 0)
        result = 31 * result + (expired?.hashCode() ?: 0)
        return result
    }

    /**
     * Arrays.toString prints the range as its values, for example "[10, 100]", or "null" when
     * absent, instead of the array's identity string.
     */
    override fun toString(): String {
        return "WelfareActivity(title=" + title + ", description=" + description + ", projectId=" + projectId +
                ", projectName=" + projectName + ", projectSchema=" + projectSchema +
                ", organizationName=" + organizationName + ", organizationId=" + organizationId +
                ", organizationSecId=" + organizationSecId + ", donateMoney=" + donateMoney +
                ", donateSponsor=" + donateSponsor + ", donateRange=" + Arrays.toString(donateRange) +
                ", donateDeadline=" + donateDeadline + ", usedDonateMoney=" + usedDonateMoney +
                ", donateUserCount=" + donateUserCount + ", newMatchDonateUser=" + newMatchDonateUser +
                ", expired=" + expired + ")"
    }
}
