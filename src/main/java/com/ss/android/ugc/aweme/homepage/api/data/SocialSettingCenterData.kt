/*
 * Holds a social settings response whose JSON keys are mapped by Gson's SerializedName
 * annotations: a status code, a status message and four nullable nested settings objects. The
 * equals, hashCode and toString overrides first pass the call to PatchProxy with the shared
 * changeQuickRedirect field and return the proxy's result when it reports support. Otherwise they
 * fall back to the field-by-field logic written in each method, so the nested classes' own
 * overrides decide how their parts compare, hash and print.
 */
package com.ss.android.ugc.aweme.homepage.api.data

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class SocialSettingCenterData(
        @SerializedName("status_code")
        var statusCode: Int = 0,
        @SerializedName("status_msg")
        var statusMsg: String? = "",
        @SerializedName("follow_number_dot_display_settings")
        var followNumberDotDisplaySettings: FollowNumberDotDisplaySettings? = null,
        @SerializedName("yellow_point_demotion_status_settings")
        val yellowDotDemotionStatusSettings: YellowPointDemotionStatusSettings? = null,
        @SerializedName("landing_follow_tab_settings")
        var landingFollowTabSettings: LandingFollowTabSettings? = null,
        @SerializedName("bubble_notice_settings")
        var bubbleNoticeSettings: BubbleNoticeSettings? = null
) {
    companion object {
        /**
         * Shared by every instance, and each of the three overrides passes it to PatchProxy along
         * with its own integer identifier.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this,
                changeQuickRedirect, false, 9274)
        if (proxyResult.isSupported) {
            return (proxyResult.result as Boolean)
        }
        // Compares all six constructor fields in declaration order, and nested settings use their
        // own equals, so two instances match only if every nested object matches too.
        if (this === other) return true
        if (other !is SocialSettingCenterData) return false
        if (statusCode != other.statusCode) return false
        if (statusMsg != other.statusMsg) return false
        if (followNumberDotDisplaySettings != other.followNumberDotDisplaySettings) return false
        if (yellowDotDemotionStatusSettings != other.yellowDotDemotionStatusSettings) return false
        if (landingFollowTabSettings != other.landingFollowTabSettings) return false
        if (bubbleNoticeSettings != other.bubbleNoticeSettings) return false
        return true
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this,
                changeQuickRedirect, false, 9273)
        if (proxyResult.isSupported) {
            return (proxyResult.result as Int)
        }
        // Folds the fields in declaration order with multiplier 31 and counts null as 0; the
        // default statusMsg "" also hashes to 0. Example: statusCode 1 with everything else at its
        // default gives 1, 31, 961, 29791, 923521, 28629151. Most fields are var, so reassigning
        // one changes the hash.
        var result = statusCode
        result = 31 * result + (statusMsg?.hashCode() ?: 0)
        result = 31 * result + (followNumberDotDisplaySettings?.hashCode() ?: 0)
        result = 31 * result + (yellowDotDemotionStatusSettings?.hashCode() ?: 0)
        result = 31 * result + (landingFollowTabSettings?.hashCode() ?: 0)
        result = 31 * result + (bubbleNoticeSettings?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this,
                changeQuickRedirect, false, 9275)
        if (proxyResult.isSupported) {
            return (proxyResult.result as String)
        }
        return "SocialSettingCenterData(statusCode=$statusCode, statusMsg=$statusMsg, " +
                "followNumberDotDisplaySettings=$followNumberDotDisplaySettings, " +
                "yellowDotDemotionStatusSettings=$yellowDotDemotionStatusSettings, " +
                "landingFollowTabSettings=$landingFollowTabSettings, " +
                "bubbleNoticeSettings=$bubbleNoticeSettings)"
    }
}
