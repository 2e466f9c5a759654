/*
 * Holds a template string and a list of FollowNoticeDetailTemplate values that Gson fills from
 * JSON, and it supports Parcel and Java serialization. On a parcel the list is written as a
 * presence flag, then a count, then each element in turn. The nested creator reads that layout
 * back through FollowNoticeDetailTemplate.CREATOR. Each overridden member first lets
 * PatchProxy.proxy answer and returns its result when isSupported is true.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FollowNoticeDetail(
  @SerializedName("template_text")
  var templateText: String? = "",
  @SerializedName("template_value")
  var templateValue: List<FollowNoticeDetailTemplate>? = ArrayList()
) : Serializable, Parcelable {
  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 50927)
    if (patchResult.isSupported) {
      return patchResult.result as Boolean
    }
    if (this === other) return true
    if (other !is FollowNoticeDetail) return false

    if (templateText != other.templateText) return false
    // List equality compares elements in order, so it depends on FollowNoticeDetailTemplate's own
    // equals.
    if (templateValue != other.templateValue) return false

    return true
  }

  override fun hashCode(): Int {
    val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50926)
    if (patchResult.isSupported) {
      return patchResult.result as Int
    }
    var result = templateText.hashCode()
    result = 31 * result + templateValue.hashCode()
    return result
  }

  override fun toString(): String {
    val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50931)
    if (patchResult.isSupported) {
      return patchResult.result as String
    }
    return "FollowNoticeDetail(templateText=$templateText, templateValue=$templateValue)"
  }


  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 50932).isSupported) {
      return
    }
    dest.run {
      writeString(templateText)
      // The 1 or 0 flag lets a null list and an empty list round-trip as different values: null
      // writes only 0, while an empty list writes 1 followed by a size of 0.
      if (templateValue != null) {
        writeInt(1)
        // templateValue is a mutable property, so Kotlin cannot smart-cast it after the null
        // check, which is why the !! is needed.
        writeInt(templateValue!!.size)
        templateValue!!.forEach {
          // Elements are written back to back with no per-item length, so each element's
          // writeToParcel must match what its CREATOR reads, or every later field shifts.
          it.writeToParcel(dest, 0)
        }
      } else {
        writeInt(0)
      }
    }
  }

  class FollowNoticeDetailCreator : Parcelable.Creator<FollowNoticeDetail> {

    override fun newArray(size: Int): Array<FollowNoticeDetail?> {
      return arrayOfNulls(size)
    }

    override fun createFromParcel(source: Parcel): FollowNoticeDetail? {
      val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 50925)
      if (patchResult.isSupported) {
        return patchResult.result as FollowNoticeDetail?
      }

      return FollowNoticeDetail(
        source.readString(),
        if (source.readInt() != 0) {
          val len = source.readInt()
          val list = ArrayList<FollowNoticeDetailTemplate>(len)
          // The loop runs len times and uses i only as a counter. With len 3 it reads three
          // elements in the order they were written, and with len 0 it reads none.
          for(i in len downTo 1) list.add(FollowNoticeDetailTemplate.CREATOR.createFromParcel(source))
          list
        } else {
          null
        }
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
    val CREATOR = FollowNoticeDetailCreator()
  }
}
