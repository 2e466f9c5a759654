/*
 * Holds one wallet coupon as read from JSON through Gson names, with display text, images, the
 * merchant, validity strings and status codes. Identity rests only on the coupon id and the
 * merchant id. Both equals and hashCode use just those two fields, so copies that differ in title,
 * status or any other field still count as equal. Each override first asks PatchProxy with
 * changeQuickRedirect and returns the proxy's result when it is supported.
 */
package com.ss.android.ugc.aweme.commercialize.coupon.model

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel

data class WalletCouponInfo(
    @SerializedName("coupon_template_id")
    var couponTemplateId: Int = 0,
    @SerializedName("coupon_code")
    var couponId: String = "",
    @SerializedName("coupon_type")
    var couponType: Int = 0,
    @SerializedName("code")
    var couponCode: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("bg_url")
    var bgUrl: UrlModel = UrlModel(),
    @SerializedName("icon_url")
    var iconUrl: UrlModel = UrlModel(),
    @SerializedName("merchant_user_id")
    var merchantId: Long = 0,
    @SerializedName("merchant_name")
    var merchantName: String = "",
    @SerializedName("valid_start")
    var validTimeStart: String = "",
    @SerializedName("valid_end")
    var validTimeEnd: String = "",
    @SerializedName("valid_text")
    var validText: String = "",
    @SerializedName("grant_seconds")
    var grantTime: String = "",
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("source")
    var source: Int = 0,
    @SerializedName("is_near_expire")
    var isExpired: Boolean = false,
    @SerializedName("is_default_head_image")
    var isDefaultHeadImage: Boolean = false,
    @SerializedName("hint_text")
    var hintText: String = "",
    @SerializedName("coupon_detail_url")
    var detailUrl: String = ""
) {

    // Identity is the coupon id together with the merchant
    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3991)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        } else {
            // Example: couponId "a" hashes to 97 and merchantId 7 hashes to 7, giving 97 * 31 + 7
            // = 3014. Both fields are var, so changing either one while the object is a hash set
            // entry or map key leaves it under a stale hash.
            var result = couponId.hashCode()
            result = result * 31 + merchantId.hashCode()
            return result
        }
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 4002)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (this === other) return true
        // The exact class comparison also rejects null, because a null other yields a null class.
        if (javaClass != other?.javaClass) return false

        other as WalletCouponInfo
        if (couponId != other.couponId) return false
        if (merchantId != other.merchantId) return false
        return true
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4004)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        // All nineteen properties appear here, including those that equals ignores.
        return "WalletCouponInfo(couponTemplateId=$couponTemplateId, couponId=$couponId, couponType=$couponType, couponCode=$couponCode, title=$title, bgUrl=$bgUrl, iconUrl=$iconUrl, merchantId=$merchantId, merchantName=$merchantName, validTimeStart=$validTimeStart, validTimeEnd=$validTimeEnd, validText=$validText, grantTime=$grantTime, status=$status, source=$source, isExpired=$isExpired, isDefaultHeadImage=$isDefaultHeadImage, hintText=$hintText, detailUrl=$detailUrl)"
    }

    companion object {
        /**
         * JvmField exposes this as a plain static field. It starts null and is passed to every
         * proxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
