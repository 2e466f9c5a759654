/*
 * Wraps an array of coupon status infos, keyed "coupon_status_infos" for Gson, as a serializable
 * response. Like the single-coupon response, each override consults PatchProxy with
 * changeQuickRedirect and its own id before falling back to its own computation.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import java.io.Serializable

data class MultiCouponStatusResponse(
    @SerializedName("coupon_status_infos")
    var couponStatusList: Array<CouponStatusInfo>? = null
) : BaseResponse(), Serializable {

  override fun equals(other: Any?): Boolean {
    val patch = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 12523)
    if (patch.isSupported) {
      return patch.result as Boolean
    }
    return this === other || other is MultiCouponStatusResponse && couponStatusList == other.couponStatusList
  }

  override fun hashCode(): Int {
    val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12522)
    if (patch.isSupported) {
      return patch.result as Int
    }
    // Hashes the array element by element, so two arrays with equal contents hash alike; a null
    // array gives 0.
    var result = couponStatusList?.run { contentHashCode() } ?: 0
    return result
  }

  override fun toString(): String {
    val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12524)
    if (patch.isSupported) {
      return patch.result as String
    }
    // contentToString lists the elements; a null array prints as null.
    return "MultiCouponStatusResponse(couponStatusList=${couponStatusList?.contentToString()})"
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
