/*
 * Holds two nullable Boolean landing conditions read from JSON, both defaulting to false. The
 * Safely getters collapse null to false, while equals, hashCode and toString compare, hash and
 * print the raw nullable values. Every method first offers its call to PatchProxy.proxy and
 * returns the proxied result when isSupported is true.
 */
package com.ss.android.ugc.aweme.homepage.api.data

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class LandingFollowTabSettings(
  @SerializedName("landing_condition_svr") val landingConditionSvr: Boolean? = false,
  @SerializedName("landing_condition_dot") val landingConditionDot: Boolean? = false
) {
  /**
   * The property is Boolean?, so null can still reach it, for example through a constructor
   * argument. This getter returns false for null and the stored value otherwise, as does its twin
   * for the dot condition below.
   */
  fun getLandingConditionSvrSafely(): Boolean {
    val patchProxyResult = PatchProxy.proxy(
        arrayOf(), this, changeQuickRedirect, false, 9236
    )
    if (patchProxyResult.isSupported) {
      return patchProxyResult.result as Boolean
    }
    return landingConditionSvr ?: false
  }

  fun getLandingConditionDotSafely(): Boolean {
    val patchProxyResult = PatchProxy.proxy(
        arrayOf(), this, changeQuickRedirect, false, 9239
    )
    if (patchProxyResult.isSupported) {
      return patchProxyResult.result as Boolean
    }
    return landingConditionDot ?: false
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  public override fun equals(other: Any?): Boolean {
    val patchProxyResult = PatchProxy.proxy(
        arrayOf(other), this, changeQuickRedirect, false, 9238
    )
    if (patchProxyResult.isSupported) {
      return patchProxyResult.result as Boolean
    }
    if (this === other) return true
    if (other !is LandingFollowTabSettings) return false
    // This compares the raw values, so an instance holding null is not equal to one holding false,
    // even though both Safely getters return false.
    return landingConditionSvr == other.landingConditionSvr && landingConditionDot == other.landingConditionDot
  }

  public override fun hashCode(): Int {
    val patchProxyResult = PatchProxy.proxy(
        arrayOf(), this, changeQuickRedirect, false, 9237
    )
    if (patchProxyResult.isSupported) {
      return patchProxyResult.result as Int
    }
    var result = landingConditionSvr?.hashCode() ?: 0
    result = 31 * result + (landingConditionDot?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    val patchProxyResult = PatchProxy.proxy(
        arrayOf(), this, changeQuickRedirect, false, 9240
    )
    if (patchProxyResult.isSupported) {
      return patchProxyResult.result as String
    }
    return "LandingFollowTabSettings(landingConditionSvr=$landingConditionSvr, landingConditionDot=$landingConditionDot)"
  }
}
