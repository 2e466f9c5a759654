/*
 * Pairs a video id with a FilterReason that says why it is filtered, mapped from JSON by Gson and
 * transferable by Parcel or Java serialization. When parceled, the reason travels as its enum
 * constant name, and valueOf in the nested creator turns it back into a constant. Each overridden
 * method first offers the call to PatchProxy.proxy using this class's changeQuickRedirect, and it
 * returns the proxy's result when that result reports isSupported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The reason defaults to AUDIT_NOT_PASS, but it stays nullable, so a parcel or an explicit
 * argument can still leave it null.
 */
data class FilterStruct(
  @SerializedName("aweme_id")
  var awemeId: String? = "",
  @SerializedName("reason")
  var reason: FilterReason? = FilterReason.AUDIT_NOT_PASS
) : Serializable, Parcelable {

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 50914)
    if (patchResult.isSupported) {
      return patchResult.result as Boolean
    }
    if (this === other) return true
    if (other !is FilterStruct) return false

    if (awemeId != other.awemeId) return false
    // Enum constants are singletons, so this comparison amounts to identity equality.
    if (reason != other.reason) return false

    return true
  }

  override fun hashCode(): Int {
    val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50913)
    if (patchResult.isSupported) {
      return patchResult.result as Int
    }
    var result = awemeId.hashCode()
    // An enum's hashCode comes from Object identity, so this value is stable only within one
    // process and should not be persisted.
    result = 31 * result + reason.hashCode()
    return result
  }

  override fun toString(): String {
    val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50917)
    if (patchResult.isSupported) {
      return patchResult.result as String
    }
    return "FilterStruct(awemeId=$awemeId, reason=$reason)"
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 50918).isSupported) {
      return
    }
    dest.run {
      writeString(awemeId)
      // The enum is parceled by its constant name, not by value. A null reason is parceled as a
      // null string.
      writeString(reason?.name)
    }
  }

  class FilterStructCreator : Parcelable.Creator<FilterStruct> {

    override fun newArray(size: Int): Array<FilterStruct?> {
      return arrayOfNulls(size)
    }

    override fun createFromParcel(source: Parcel): FilterStruct? {
      val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 50910)
      if (patchResult.isSupported) {
        return patchResult.result as FilterStruct?
      }

      // valueOf throws IllegalArgumentException for a name missing from FilterReason, and a null
      // string reads back as a null reason. Renaming a constant therefore breaks reading parcels
      // written under the old name.
      return FilterStruct(source.readString(), source.readString()?.let { FilterReason.valueOf(it) })
    }

    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
      }
  }

  /**
   * Each constant carries a value from 1 to 10 in declaration order, one more than its ordinal.
   * The parcel stores only the name, never the value or the ordinal.
   */
  enum class FilterReason(val value: Int) {
    // 审核不通过
    AUDIT_NOT_PASS(1),
    // 审核仅自己可见
    AUDIT_ONLY_SELF(2),
    REVIEWING(3),
    // 作者已将该视频设为朋友可见
    ONLY_FRIEND(4),
    // 作者已将该视频设为仅对自己可见
    ONLY_SELF(5),
    // 秘密
    AUTHOR_SECRET(6),
    DELETE(7),
    UNKNOWN(8),
    STORY(9),
    PART_SEE(10);
    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
      }
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    @JvmField
    val CREATOR = FilterStructCreator()
  }
}
