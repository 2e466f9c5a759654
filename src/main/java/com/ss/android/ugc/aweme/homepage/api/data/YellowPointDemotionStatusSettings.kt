/*
 * Carries the yellow point demotion settings that SocialSettingCenterData nests: a switch, two
 * thresholds and a maximum time, each a nullable Int read from the JSON key named in its
 * SerializedName annotation. As in that class, equals, hashCode and toString first call PatchProxy
 * with the shared changeQuickRedirect and return its result when it reports support. Otherwise
 * they compare, hash or print the four fields in declaration order.
 */
package com.ss.android.ugc.aweme.homepage.api.data

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class YellowPointDemotionStatusSettings(
    @SerializedName("yellow_point_demotion_switch")
    val yellowDotDemotionSwitch: Int? = null,
    @SerializedName("follow_yellow_point_demotion_threshold")
    val followYellowDotDemotionThreshold: Int? = null,
    @SerializedName("familiar_yellow_point_demotion_threshold")
    val familiarYellowDotDemotionThreshold: Int? = null,
    @SerializedName("yellow_point_demotion_max_time")
    val yellowDotDemotionMaxTime: Int? = null
) {
    companion object {
        /**
         * Shared across instances; the three overrides pass it to PatchProxy, each with a
         * different integer identifier.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(other),
            this,
            changeQuickRedirect,
            false,
            9285
        )
        if (proxyResult.isSupported) {
            return (proxyResult.result as Boolean)
        }
        if (this === other) return true
        if (other !is YellowPointDemotionStatusSettings) return false

        // All four fields are compared with ==, so null equals only null and an absent value never
        // matches an explicit 0.
        if (yellowDotDemotionSwitch != other.yellowDotDemotionSwitch) return false
        if (followYellowDotDemotionThreshold != other.followYellowDotDemotionThreshold) return false
        if (familiarYellowDotDemotionThreshold != other.familiarYellowDotDemotionThreshold) return false
        if (yellowDotDemotionMaxTime != other.yellowDotDemotionMaxTime) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            9284
        )
        if (proxyResult.isSupported) {
            return (proxyResult.result as Int)
        }
        // Starts from the switch's hash and folds in the rest with multiplier 31, counting null as
        // 0. Example: switch 1 with the others null gives 1, 31, 961, 29791, while all null gives
        // 0.
        var result = yellowDotDemotionSwitch?.hashCode() ?: 0
        result = 31 * result + (followYellowDotDemotionThreshold?.hashCode() ?: 0)
        result = 31 * result + (familiarYellowDotDemotionThreshold?.hashCode() ?: 0)
        result = 31 * result + (yellowDotDemotionMaxTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9286)
        if (proxyResult.isSupported) {
            return (proxyResult.result as String)
        }

        // Prints each value, showing null literally, in the same field order that equals and
        // hashCode use.
        return "YellowPointDemotionStatusSettings(yellowDotDemotionSwitch=$yellowDotDemotionSwitch" +
                ", followYellowDotDemotionThreshold=$followYellowDotDemotionThreshold" +
                ", familiarYellowDotDemotionThreshold=$familiarYellowDotDemotionThreshold" +
                ", yellowDotDemotionMaxTime=$yellowDotDemotionMaxTime)"
    }
}
