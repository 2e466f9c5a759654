/*
 * Holds a toast message and a school id, filled by Gson from the JSON keys shown and passable as a
 * Parcel or through Java serialization. Both fields are nullable strings, written and read back in
 * the same order, toastText then schoolId. They need no presence flags, because Parcel string
 * writes keep null.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

public data class SchoolLifePostResultStruct(
    @SerializedName("toast_text")
    var toastText: String? = null,
    @SerializedName("school_id")
    var schoolId: String? = null,
) : Parcelable, Serializable {

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other is com.ss.android.ugc.sicily.gateway.sicily.SchoolLifePostResultStruct) {
      return toastText == other.toastText &&
          schoolId == other.schoolId
    }
    return false
  }

  override fun hashCode(): Int {
    // Null fields add 0, so two all-null instances both hash to 0, matching equals, which treats
    // them as equal.
    var _result: Int = toastText.hashCode()
    _result = 31 * _result + schoolId.hashCode()
    return _result
  }

  override fun toString(): String = "SchoolLifePostResultStruct(toastText=" +
                                    toastText +
                                    ", schoolId=" +
                                    schoolId +
                                    ")"

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(toastText)
    dest.writeString(schoolId)
  }

  public companion object CREATOR : Parcelable.Creator<SchoolLifePostResultStruct> {

    /**
     * Swapping these two reads would silently exchange the fields, since both are strings and
     * nothing in the parcel marks which is which.
     */
    private fun readFromParcel(parcel: Parcel): SchoolLifePostResultStruct {
      val _toastText: String? = parcel.readString()
      val _schoolId: String? = parcel.readString()
      return SchoolLifePostResultStruct(_toastText, _schoolId)
    }

    override fun createFromParcel(parcel: Parcel): SchoolLifePostResultStruct {
      return readFromParcel(parcel)
    }

    /**
     * Every slot starts as null, for the Parcelable framework to fill.
     */
    override fun newArray(size: Int): Array<SchoolLifePostResultStruct?> = kotlin.arrayOfNulls(size)
  }
}
