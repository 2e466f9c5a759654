/*
 * Holds an optional show status and a URL that Gson fills from the is_show and url keys, and
 * carries both across Android parcels through writeToParcel and the nested creator, which must
 * read the fields in the same order they are written.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiCardStruct(
  @SerializedName("is_show")
  var isShow: ShowStatus? = null,
  @SerializedName("url")
  var url: String? = null,
) : Parcelable, Serializable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PoiCardStruct> = PoiCardStructCreator();
  }

  override fun describeContents(): Int {
    return 0;
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val show = isShow
    // Presence flag precedes the optional enum name.
    if (show != null) {
      dest.writeInt(1);
      dest.writeString(show.name);
    } else {
      dest.writeInt(0);
    }
    dest.writeString(url);
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PoiCardStruct) return false

    if (isShow != other.isShow) return false
    if (url != other.url) return false

    return true
  }

  override fun hashCode(): Int {
    var result = isShow?.hashCode() ?: 0
    result = 31 * result + (url?.hashCode() ?: 0)
    return result
  }

  class PoiCardStructCreator : Parcelable.Creator<PoiCardStruct> {
    override fun createFromParcel(parcel: Parcel): PoiCardStruct {
      // Reads the flag first, and only a nonzero flag means an enum name follows; a name that
      // matches no constant makes valueOf throw.
      val show: ShowStatus? = if (parcel.readInt() != 0) ShowStatus.valueOf(parcel.readString()!!) else null
      val url = parcel.readString()
      return PoiCardStruct(show, url);
    }

    override fun newArray(size: Int): Array<PoiCardStruct?> {
      return arrayOfNulls(size);
    }
  }
}
