/*
 * Holds a POI id, a POI name and a list of PoiCpsSpuStruct, readable from JSON and passable as a
 * Parcelable. writeToParcel writes the two strings, then the list as a presence flag, a count and
 * each element's own record. PoiCpsDetailStructCreator reads the same sequence back and rebuilds
 * each element through PoiCpsSpuStruct.CREATOR, so element layout is owned by that class.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiCpsDetailStruct(
    @SerializedName("poi_id")
    var poiId: String = "",
    @SerializedName("poi_name")
    var poiName: String = "",
    @SerializedName("cps_spu_list")
    var cpsSpuList: List<PoiCpsSpuStruct>? = ArrayList()
) : Parcelable, Serializable {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmField
    val CREATOR: Parcelable.Creator<PoiCpsDetailStruct> = PoiCpsDetailStructCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, i: Int) {
    if (PatchProxy.proxy(arrayOf(parcel, i), this, changeQuickRedirect, false, 51633).isSupported) {
      return
    }
    // Both strings are non-null here, which is what lets the reader apply !! to them.
    parcel.writeString(poiId)
    parcel.writeString(poiName)
    val cpsSpuList = cpsSpuList
    // Example: a list of two writes ints 1 and 2, then two element records; an empty list writes 1
    // and 0 and reads back as an empty list, whereas null writes only 0 and reads back as null.
    if (cpsSpuList != null) {
      parcel.writeInt(1)
      parcel.writeInt(cpsSpuList.size)
      for (value in cpsSpuList) {
        value.writeToParcel(parcel, 0)
      }
    } else {
      parcel.writeInt(0)
    }
  }
  class PoiCpsDetailStructCreator : Parcelable.Creator<PoiCpsDetailStruct> {
    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun parseFromParcel(in_: Parcel): PoiCpsDetailStruct {
      val patchProxyResult = PatchProxy.proxy(arrayOf(in_), this, changeQuickRedirect, false, 51626)
      // The count is read once by repeat, then exactly that many elements are parsed, each
      // consuming what its writeToParcel produced.
      return if (patchProxyResult.isSupported) (patchProxyResult.result as PoiCpsDetailStruct) else PoiCpsDetailStruct(in_.readString()!!, in_.readString()!!, if (in_.readInt() != 0) arrayListOf<PoiCpsSpuStruct>().apply { repeat(in_.readInt()) { add(PoiCpsSpuStruct.CREATOR.createFromParcel(in_)) } } else null)
    }

    fun newStructArray(size: Int): Array<PoiCpsDetailStruct?> = arrayOfNulls(size)

    override fun newArray(size: Int): Array<PoiCpsDetailStruct?> {
      return newStructArray(size)
    }

    override fun createFromParcel(source: Parcel): PoiCpsDetailStruct {
      return parseFromParcel(source)
    }

  }
}
