/*
 * Holds a poi's name and optional cover image for sharing, filled by Gson from poi_name and cover
 * and passed between components as a Parcel. writeToParcel writes the name, then an int flag, and
 * then the cover's own fields only when a cover is present. SharePoiStructCreator reads in the
 * same order and hands the cover to UrlStruct.CREATOR. Every method first returns PatchProxy's
 * result when it reports the call as supported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 分享 poi 数据
 */
data class SharePoiStruct(
  @SerializedName("poi_name")
  var poiName: String? = null,
  @SerializedName("cover")
  var cover: UrlStruct? = null
) : Parcelable, Serializable {

  override fun describeContents() = 0
  override fun equals(other: Any?): Boolean {
    val proxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 52089)
    if (proxyResult.isSupported) {
      return proxyResult.result as Boolean
    }
    if (this === other) return true
    if (other !is SharePoiStruct) return false
    if (poiName != other.poiName) return false
    if (cover != other.cover) return false
    return true
  }

  override fun hashCode(): Int {
    val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52088)
    if (proxyResult.isSupported) {
      return proxyResult.result as Int
    }
    // Example: a null name and a null cover give 0, while a name with a null cover gives 31 times
    // the name's hash.
    var result = poiName?.hashCode() ?: 0
    result = 31 * result + (cover?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52091)
    if (proxyResult.isSupported) {
      return proxyResult.result as String
    }
    return "SharePoiStruct(poiName=$poiName, cover=$cover)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (PatchProxy.proxy(
            arrayOf(parcel, flags), this, changeQuickRedirect, false, 52092).isSupported) {
      return
    }
    parcel.writeString(poiName)
    // the cover is preceded by a presence flag
    val cover = cover
    // Example: a name with no cover writes the string and then 0, and nothing from UrlStruct.
    if (cover != null) {
      parcel.writeInt(1)
      cover.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    @JvmField
    val CREATOR: Parcelable.Creator<SharePoiStruct> = SharePoiStructCreator()
  }

  class SharePoiStructCreator : Parcelable.Creator<SharePoiStruct> {
    override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)
    override fun newArray(size: Int) = createArray(size)
    fun readFromParcel(parcel: Parcel): SharePoiStruct {
      // Consults the creator's own changeQuickRedirect, which is separate from the one on
      // SharePoiStruct.
      val proxyResult = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 52087)
      if (proxyResult.isSupported) {
        return proxyResult.result as SharePoiStruct
      }
      val poiName = parcel.readString()
      // The flag must be read before the cover. A nonzero value means UrlStruct's fields follow;
      // otherwise the cover stays null.
      val cover = if (parcel.readInt() != 0)
        UrlStruct.CREATOR.createFromParcel(parcel) else null
      return SharePoiStruct(poiName, cover)
    }

    fun createArray(size: Int) = arrayOfNulls<SharePoiStruct?>(size)

    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }
  }
}
