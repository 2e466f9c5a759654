/*
 * Carries a school's name, url and id, plus an optional updated flag, filled by Gson from the JSON
 * keys shown and passed between components as a Parcel or through Java serialization. The three
 * strings are written to the parcel directly, because Parcel strings can hold null themselves. The
 * nullable Boolean is stored as two ints so that null, true and false stay distinct.
 * readFromParcel must mirror writeToParcel field for field.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

public data class SchoolInfo(
    @SerializedName("name")
    public var name: String? = null,
    @SerializedName("url")
    public var url: String? = null,
    @SerializedName("school_id")
    public var schoolId: String? = null,
    @SerializedName("has_updated")
    public var hasUpdated: Boolean? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is com.ss.android.ugc.sicily.gateway.sicily.SchoolInfo) {
      return name == other.name &&
          url == other.url &&
          schoolId == other.schoolId &&
          hasUpdated == other.hasUpdated    }
    return false  }

  override fun hashCode(): Int {
    // Null fields add 0, so equal instances, including all-null ones, hash the same.
    var _result: Int = name.hashCode()
    _result = 31 * _result + url.hashCode()
    _result = 31 * _result + schoolId.hashCode()
    _result = 31 * _result + hasUpdated.hashCode()
    return _result  }

  override fun toString(): String = "SchoolInfo(name=" +
      name +
      ", url=" +
      url +
      ", schoolId=" +
      schoolId +
      ", hasUpdated=" +
      hasUpdated +
      ")"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
        dest.writeString(schoolId)
        // Presence flag, then the boolean value as 1/0
        hasUpdated?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
    }

    public companion object CREATOR : Parcelable.Creator<SchoolInfo> {

    private fun readFromParcel(parcel: Parcel): SchoolInfo {
        val _name: String? = parcel.readString()
        val _url: String? = parcel.readString()
        val _schoolId: String? = parcel.readString()
        // For example, false is written as 1 then 0 and reads back as false. Null is written as a
        // single 0, so the second readInt is skipped and no value is consumed.
        val _hasUpdated: Boolean? = if (parcel.readInt() != 0)
            parcel.readInt() != 0 else null
        return SchoolInfo(_name, _url, _schoolId, _hasUpdated)
    }

      override fun createFromParcel(parcel: Parcel): SchoolInfo {
        return readFromParcel(parcel)
    }

    override fun newArray(size: Int): Array<SchoolInfo?> = kotlin.arrayOfNulls(size)
    }
}
