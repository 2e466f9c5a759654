/*
 * Holds three nullable strings and an optional nested PoiCommonEntryStruct, all mapped from JSON
 * by Gson. writeToParcel writes the strings, then an int flag, then the nested object's own parcel
 * data when the flag is set. The nested creator reads in that same order and hands the nested part
 * to PoiCommonEntryStruct.CREATOR. equals and hashCode cover all four fields, so the banner's
 * equality also depends on the nested struct's equality.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiComboBanner(
  @SerializedName("name")
  var name: String? = null,
  @SerializedName("desc")
  var desc: String? = null,
  @SerializedName("guide_url")
  var guideUrl: String? = null,
  @SerializedName("entry")
  var entry: PoiCommonEntryStruct? = null,
) : Parcelable, Serializable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PoiComboBanner> = PoiComboBannerCreator();
  }

  override fun describeContents(): Int {
    return 0;
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name);
    dest.writeString(desc);
    dest.writeString(guideUrl);
    val currentEntry = entry
    // Presence flag precedes the optional nested parcelable.
    if (currentEntry != null) {
      dest.writeInt(1);
      // Writes the nested fields inline into the same parcel with flags 0, so the reader must call
      // the nested creator at exactly this point.
      currentEntry.writeToParcel(dest, 0);
    } else {
      dest.writeInt(0);
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PoiComboBanner) return false

    if (name != other.name) return false
    if (desc != other.desc) return false
    if (guideUrl != other.guideUrl) return false
    if (entry != other.entry) return false

    return true
  }

  override fun hashCode(): Int {
    var result = name?.hashCode() ?: 0
    result = 31 * result + (desc?.hashCode() ?: 0)
    result = 31 * result + (guideUrl?.hashCode() ?: 0)
    result = 31 * result + (entry?.hashCode() ?: 0)
    return result
  }

  class PoiComboBannerCreator : Parcelable.Creator<PoiComboBanner> {
    override fun createFromParcel(parcel: Parcel): PoiComboBanner {
      val name = parcel.readString()
      val desc = parcel.readString()
      val guideUrl = parcel.readString()
      // A zero flag means nothing nested was written, so no further data is read and entry stays
      // null.
      val entry: PoiCommonEntryStruct? = if (parcel.readInt() != 0) {
        PoiCommonEntryStruct.CREATOR.createFromParcel(parcel)
      } else {
        null
      }
      return PoiComboBanner(name, desc, guideUrl, entry);
    }

    override fun newArray(size: Int): Array<PoiComboBanner?> {
      return arrayOfNulls(size);
    }
  }
}
