/*
 * Carries a server reply about a coupon: its status info, an apply status code and a toast text,
 * read by Gson through the SerializedName keys and Serializable so it can be passed between
 * components. Each of equals, hashCode and toString first asks PatchProxy, using the shared
 * changeQuickRedirect field and its own id. It returns the proxy's result when the proxy reports
 * support, and otherwise computes the usual field-by-field value.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import java.io.Serializable

data class CouponStatusResponse(
        @SerializedName("coupon_status_info")
        var couponStatus: CouponStatusInfo? = null,
        @SerializedName("apply_status")
        var applyStatus: Int? = null,
        @SerializedName("toast")
        var toast: String? = "") : BaseResponse(), Serializable {

    override fun equals(other: Any?): Boolean {
            val patch = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 12515)
            if (patch.isSupported) {
                return patch.result as Boolean
            }
            // Equal only when all three fields match; a null field matches only a null field.
            return this === other || other is CouponStatusResponse && couponStatus == other.couponStatus && applyStatus == other.applyStatus && toast == other.toast
    }

    override fun hashCode(): Int {
            val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12514)
            if (patch.isSupported) {
                return patch.result as Int
            }
            // Null fields count as 0; e.g. null status, applyStatus 1 and null toast give 0, then
            // 31*0+1 = 1, then 31*1+0 = 31.
            var result = couponStatus?.hashCode() ?: 0
            result = 31 * result + (applyStatus?.hashCode() ?: 0)
            result = 31 * result + (toast?.hashCode() ?: 0)
            return result
    }

    override fun toString(): String {
            val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12517)
            if (patch.isSupported) {
                return patch.result as String
            }
            return "CouponStatusResponse(couponStatus=$couponStatus, applyStatus=$applyStatus, toast=$toast)"
    }

    companion object {
        /**
         * Static on the JVM and null unless assigned; passed to every proxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
