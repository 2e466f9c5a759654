/*
 * Holds number-dot display settings mapped from JSON keys, defaulting to 0, 0 and 99. Only
 * toString goes through PatchProxy.proxy and may return its result. equals and hashCode always
 * compute directly from the three fields.
 */
package com.ss.android.ugc.aweme.homepage.api.data

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class FollowNumberDotDisplaySettings(
  @SerializedName("number_dot_downgrade_to_dot_seconds") var numberDotDowngradeTime: Int = 0,
  @SerializedName("number_dot_display_times") var numberDotDisplayTimes: Int = 0,
  @SerializedName("number_dot_value_max") var numberDotValueMax: Int = 99
) {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  public override fun equals(other: Any?): Boolean {
    return if (this !== other) {
      other is FollowNumberDotDisplaySettings && numberDotDowngradeTime == other.numberDotDowngradeTime && numberDotDisplayTimes == other.numberDotDisplayTimes && numberDotValueMax == other.numberDotValueMax
    } else {
      true
    }

  }

  public override fun hashCode(): Int {
    // The fields are non-null Ints, so they fold in without null checks. The defaults give
    // 31*(31*0+0)+99 = 99. Because the fields are var, changing one changes this hash, so an
    // instance mutated while used as a hash key can no longer be found.
    var result = numberDotDowngradeTime
    result = 31 * result + numberDotDisplayTimes
    result = 31 * result + numberDotValueMax
    return result
  }

  public override fun toString(): String {
    val patchProxyResult = PatchProxy.proxy(
        arrayOf(), this, changeQuickRedirect, false, 9234
    )
    if (patchProxyResult.isSupported) {
      return patchProxyResult.result as String
    }
    return "FollowNumberDotDisplaySettings(numberDotDowngradeTime=$numberDotDowngradeTime, numberDotDisplayTimes=$numberDotDisplayTimes, numberDotValueMax=$numberDotValueMax)"
  }
}
