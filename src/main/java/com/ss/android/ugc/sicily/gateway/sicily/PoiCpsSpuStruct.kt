/*
 * Holds one SPU entry: id, name, a UrlStruct image, three Long amounts and an optional PoiStruct
 * and PoiSpuEntryStruct. writeToParcel writes its own fields and has each nested struct write
 * itself into the same Parcel. PoiCpsSpuStructCreator reads them back positionally through each
 * nested CREATOR. The required image has no presence flag, while the two optional structs are each
 * preceded by a 1 or 0 flag.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiCpsSpuStruct(
    @SerializedName("spu_id")
    var spuId: String = "",
    @SerializedName("spu_name")
    var spuName: String = "",
    @SerializedName("image_url")
    var imageUrl: com.ss.android.ugc.sicily.gateway.sicily.UrlStruct,
    @SerializedName("sale_price")
    var salePrice: Long = 0L,
    @SerializedName("take_rate")
    var takeRate: Long = 0L,
    @SerializedName("earn_price")
    var earnPrice: Long = 0L,
    @SerializedName("poi")
    var poi: PoiStruct? = null,
    @SerializedName("spu_entry")
    var spuEntry: PoiSpuEntryStruct? = null
) : Parcelable, Serializable {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmField
    val CREATOR: Parcelable.Creator<PoiCpsSpuStruct> = PoiCpsSpuStructCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, i: Int) {
    if (PatchProxy.proxy(arrayOf(parcel, i), this, changeQuickRedirect, false, 51642).isSupported) {
      return
    }
    parcel.writeString(spuId)
    parcel.writeString(spuName)
    // imageUrl is non-null, so no flag is written and the reader parses a UrlStruct
    // unconditionally.
    imageUrl.writeToParcel(parcel, 0)
    // salePrice, takeRate and earnPrice share one type, so reordering these writes without the
    // reader would silently swap values.
    parcel.writeLong(salePrice)
    parcel.writeLong(takeRate)
    parcel.writeLong(earnPrice)
    val poi = poi
    // Example: a present poi writes int 1 then its record; null writes only 0.
    if (poi != null) {
      parcel.writeInt(1)
      poi.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    val spuEntry = spuEntry
    if (spuEntry != null) {
      parcel.writeInt(1)
      spuEntry.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }
  class PoiCpsSpuStructCreator : Parcelable.Creator<PoiCpsSpuStruct> {
    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun parseFromParcel(in_: Parcel): PoiCpsSpuStruct {
      val patchProxyResult = PatchProxy.proxy(arrayOf(in_), this, changeQuickRedirect, false, 51635)
      // Each flag is read just before deciding whether to parse its nested struct, keeping the
      // cursor aligned with writeToParcel's output.
      return if (patchProxyResult.isSupported) (patchProxyResult.result as PoiCpsSpuStruct) else PoiCpsSpuStruct(in_.readString()!!, in_.readString()!!, UrlStruct.CREATOR.createFromParcel(in_), in_.readLong(), in_.readLong(), in_.readLong(), if (in_.readInt() != 0) PoiStruct.CREATOR.createFromParcel(in_) else null, if (in_.readInt() != 0) PoiSpuEntryStruct.CREATOR.createFromParcel(in_) else null)
    }

    /**
     * Returns an array whose slots are all null, for the caller to fill.
     */
    fun newStructArray(size: Int): Array<PoiCpsSpuStruct?> = arrayOfNulls(size)

    override fun newArray(size: Int): Array<PoiCpsSpuStruct?> {
      return newStructArray(size)
    }

    override fun createFromParcel(source: Parcel): PoiCpsSpuStruct {
      return parseFromParcel(source)
    }

  }
}
