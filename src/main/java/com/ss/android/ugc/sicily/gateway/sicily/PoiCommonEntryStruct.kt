/*
 * Holds a schema type, schema URL, text, title and title effect, filled from JSON through Gson's
 * SerializedName keys and passed between Android components as a Parcelable. writeToParcel writes
 * the fields in a fixed order, and PoiCommonEntryStructCreator.parseFromParcel reads them back in
 * exactly that order, so the two must change together. Each nullable enum goes out as an int flag
 * followed by its constant name, while the three strings are written directly, null included. Both
 * directions first call PatchProxy and skip their own body when it reports the call as supported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiCommonEntryStruct(
    @SerializedName("schema_type")
    var schemaType: PoiSchemaType? = null,
    @SerializedName("schema_url")
    var schemaUrl: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("title_effect")
    var titleEffect: PoiTextEffectType? = null
) : Parcelable, Serializable {
  /**
   * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
   */
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmField
    val CREATOR: Parcelable.Creator<PoiCommonEntryStruct> = PoiCommonEntryStructCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, i: Int) {
    // When PatchProxy reports the call as supported, this method writes nothing.
    if (PatchProxy.proxy(arrayOf(parcel, i), this, changeQuickRedirect, false, 51624).isSupported) {
      return
    }
    val schemaType = schemaType
    // Example: a present schemaType writes int 1 and then its name, while null writes int 0 with
    // no string, so the reader must check the flag before reading a name.
    if (schemaType != null) {
      parcel.writeInt(1)
      parcel.writeString(schemaType.name)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(schemaUrl)
    parcel.writeString(text)
    parcel.writeString(title)
    val titleEffect = titleEffect
    if (titleEffect != null) {
      parcel.writeInt(1)
      parcel.writeString(titleEffect.name)
    } else {
      parcel.writeInt(0)
    }
  }
  class PoiCommonEntryStructCreator : Parcelable.Creator<PoiCommonEntryStruct> {
    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun parseFromParcel(in_: Parcel): PoiCommonEntryStruct {
      val patchProxyResult = PatchProxy.proxy(arrayOf(in_), this, changeQuickRedirect, false, 51619)
      // Reads a flag and name, three strings, then a flag and name, mirroring writeToParcel;
      // Enum.valueOf throws IllegalArgumentException if a written name matches no constant.
      return if (patchProxyResult.isSupported) (patchProxyResult.result as PoiCommonEntryStruct) else PoiCommonEntryStruct(if (in_.readInt() != 0) PoiSchemaType.valueOf(in_.readString()!!) else null, in_.readString(), in_.readString(), in_.readString(), if (0 != in_.readInt()) PoiTextEffectType.valueOf(in_.readString()!!) else null)
    }

    /**
     * Returns an array whose slots are all null, for the caller to fill.
     */
    fun newStructArray(size: Int): Array<PoiCommonEntryStruct?> = arrayOfNulls(size)

    override fun newArray(size: Int): Array<PoiCommonEntryStruct?> {
      return newStructArray(size)
    }

    override fun createFromParcel(source: Parcel): PoiCommonEntryStruct {
      return parseFromParcel(source)
    }

  }
}
