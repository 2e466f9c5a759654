/*
 * Holds four nullable strings that Gson maps from the text, confirm_text, confirm_schema and
 * poi_combo_id keys, and writes them to a parcel in that order. The nested creator reads them back
 * in the same order to rebuild an equal instance.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiCollectionRecallToast(
  @SerializedName("text")
  var text: String? = null,
  @SerializedName("confirm_text")
  var confirmText: String? = null,
  @SerializedName("confirm_schema")
  var confirmSchema: String? = null,
  @SerializedName("poi_combo_id")
  var poiComboId: String? = null,
) : Parcelable, Serializable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PoiCollectionRecallToast> = PoiCollectionRecallToastCreator();
  }

  override fun describeContents(): Int {
    return 0;
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // No presence flags are needed here because Parcel.writeString records null itself, so
    // readString returns null for an absent field.
    dest.writeString(text);
    dest.writeString(confirmText);
    dest.writeString(confirmSchema);
    dest.writeString(poiComboId);
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PoiCollectionRecallToast) return false

    if (text != other.text) return false
    if (confirmText != other.confirmText) return false
    if (confirmSchema != other.confirmSchema) return false
    if (poiComboId != other.poiComboId) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds each field in with a multiplier of 31, counting null as 0: text "a" with the rest null
    // gives 97, then 3007, then 93217, and finally 2889727.
    var result = text?.hashCode() ?: 0
    result = 31 * result + (confirmText?.hashCode() ?: 0)
    result = 31 * result + (confirmSchema?.hashCode() ?: 0)
    result = 31 * result + (poiComboId?.hashCode() ?: 0)
    return result
  }

  class PoiCollectionRecallToastCreator : Parcelable.Creator<PoiCollectionRecallToast> {
    override fun createFromParcel(parcel: Parcel): PoiCollectionRecallToast {
      // Reads must match the write order exactly, because all four values are strings and swapping
      // two lines would silently exchange field values.
      val text = parcel.readString()
      val confirmText = parcel.readString()
      val confirmSchema = parcel.readString()
      val poiComboId = parcel.readString()
      return PoiCollectionRecallToast(text, confirmText, confirmSchema, poiComboId);
    }

    override fun newArray(size: Int): Array<PoiCollectionRecallToast?> {
      return arrayOfNulls(size);
    }
  }
}
