/*
 * Parcelable and Serializable model of a time range, with optional start, end and duration Double
 * values from JSON. Each override first calls PatchProxy.proxy and returns the proxied result
 * whenever isSupported is set. Every Double is stored in the Parcel behind a presence flag, and
 * readActivityTimeRange reads flag and value in the same order that writeToParcel writes them. The
 * three values are stored independently, and nothing here ties duration to start and end.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActivityTimeRange(@SerializedName("start") var start: Double? = null,
                             @SerializedName("end") var end: Double? = null,
                             @SerializedName("duration") var duration: Double? = null) : Parcelable, Serializable {
  override fun equals(other: Any?): Boolean {
    val applyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 50442)
    if (applyResult.isSupported) {
      return applyResult.result as Boolean
    }
    if (this === other) return true
    if (other !is ActivityTimeRange) return false
    
    // Each pair of values is compared with ==, so a null equals only another null.
    return this.start == other.start &&
        this.end == other.end &&
        this.duration == other.duration
  }
  
  override fun hashCode(): Int {
    val applyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50441)
    if (applyResult.isSupported) {
      return applyResult.result as Int
    }
    // A range with every field null hashes to 0, since each null contributes 0 before the multiply
    // by 31.
    var result = this.start?.hashCode() ?: 0
    result = result * 31 + (this.end?.hashCode() ?: 0)
    result = result * 31 + (this.duration?.hashCode() ?: 0)
    return result
  }
  
  override fun toString(): String {
    val applyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50444)
    if (applyResult.isSupported) {
      return applyResult.result as String
    }
    return "ActivityTimeRange(start=" + start + ", end=" + end + ", duration=" + duration + ")"
  }
  
  override fun describeContents(): Int {
    return 0
  }
  
  override fun writeToParcel(parcel: Parcel, i: Int) {
    val applyResult = PatchProxy.proxy(arrayOf<Any?>(parcel, i), this, changeQuickRedirect, false, 50445)
    if (applyResult.isSupported) {
      return
    }
    // Each field is written as flag 1 plus its double, or as a lone 0 when it is null; start = 2.0
    // with the rest null writes 1, 2.0, 0, 0.
    parcel.apply { start?.let { value -> writeInt(1); writeDouble(value) } ?: writeInt(0) }
    parcel.apply { end?.let { value -> writeInt(1); writeDouble(value) } ?: writeInt(0) }
    parcel.apply { duration?.let { value -> writeInt(1); writeDouble(value) } ?: writeInt(0) }
  }
  
  class ActivityTimeRangeCreator : Parcelable.Creator<ActivityTimeRange> {
    override fun createFromParcel(parcel: Parcel): ActivityTimeRange {
      return readActivityTimeRange(parcel)
    }
    
    override fun newArray(size: Int): Array<ActivityTimeRange?> {
      return newActivityTimeRangeArray(size)
    }
    
    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    
    fun readActivityTimeRange(`in`: Parcel): ActivityTimeRange {
      val applyResult = PatchProxy.proxy(arrayOf<Any?>(`in`), this, changeQuickRedirect, false, 50440)
      if (applyResult.isSupported) {
        return applyResult.result as ActivityTimeRange
      }
      // Each value is read only when its flag is non-zero, so a missing field takes up just the
      // int flag and the remaining reads stay aligned.
      return ActivityTimeRange(
          start = if (`in`.readInt() != 0) `in`.readDouble() else null,
          end = if (`in`.readInt() != 0) `in`.readDouble() else null,
          duration = if (`in`.readInt() != 0) `in`.readDouble() else null
      )
    }
    
    fun newActivityTimeRangeArray(size: Int): Array<ActivityTimeRange?> {
      return arrayOfNulls(size)
    }
  }
  
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * CREATOR is the static field that Parcelable readers use to rebuild this type from a Parcel.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ActivityTimeRange> = ActivityTimeRangeCreator()
  }
}
