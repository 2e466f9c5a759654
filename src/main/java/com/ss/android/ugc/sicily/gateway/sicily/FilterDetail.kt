/*
 * Describes why a video, keyed by awemeId, was filtered, with reason text, a notice, a detail
 * message and an icon string, all optional and mapped from JSON by Gson. The class can be parceled
 * or serialized, and writeToParcel and the nested creator's createFromParcel move its five strings
 * in one fixed order. Before running their own logic, equals, hashCode, toString, writeToParcel
 * and createFromParcel ask PatchProxy.proxy whether to answer instead, and they return its result
 * when isSupported is true.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FilterDetail(
  @SerializedName("aweme_id")
  var awemeId: String? = "",
  @SerializedName("filter_reason")
  var filterReason: String? = null,
  @SerializedName("notice")
  var notice: String? = null,
  @SerializedName("detail_msg")
  var detailMsg: String? = null,
  @SerializedName("icon")
  var icon: String? = null
): Serializable, Parcelable {

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 50905)
    if (patchResult.isSupported) {
      return patchResult.result as Boolean
    }
    if (this === other) return true
    if (other !is FilterDetail) return false

    // Fields are compared with ==, so two nulls match but null and an empty string do not. A
    // default-built instance has awemeId "" and therefore differs from one read back with a null
    // awemeId.
    if (awemeId != other.awemeId) return false
    if (filterReason != other.filterReason) return false
    if (notice != other.notice) return false
    if (detailMsg != other.detailMsg) return false
    if (icon != other.icon) return false

    return true
  }

  override fun hashCode(): Int {
    val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50904)
    if (patchResult.isSupported) {
      return patchResult.result as Int
    }
    // Each null field contributes 0, so an instance with every field null hashes to 0.
    var result = awemeId.hashCode()
    result = 31 * result + filterReason.hashCode()
    result = 31 * result + notice.hashCode()
    result = 31 * result + detailMsg.hashCode()
    result = 31 * result + icon.hashCode()
    return result
  }

  override fun toString(): String {
    val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50907)
    if (patchResult.isSupported) {
      return patchResult.result as String
    }
    return "FilterDetail(awemeId=$awemeId, filterReason=$filterReason, notice=$notice, detailMsg=$detailMsg, icon=$icon)"
  }


  /**
   * All five values go out as strings in declaration order, and createFromParcel reads five
   * strings back by position in that same order. Swapping two writes would silently swap those
   * fields on the receiving side.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 50908).isSupported) {
      return
    }
    dest.run {
      writeString(awemeId)
      writeString(filterReason)
      writeString(notice)
      writeString(detailMsg)
      writeString(icon)
    }
  }

  class FilterDetailCreator : Parcelable.Creator<FilterDetail> {

    override fun newArray(size: Int): Array<FilterDetail?> {
      return arrayOfNulls(size)
    }

    override fun createFromParcel(source: Parcel): FilterDetail? {
      val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 50902)
      if (patchResult.isSupported) {
        return patchResult.result as FilterDetail?
      }

      // The arguments are positional, and Kotlin evaluates them left to right, which matches the
      // write order.
      return FilterDetail(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
      )
    }

    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
      }
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    @JvmField
    val CREATOR = FilterDetailCreator()
  }
}
