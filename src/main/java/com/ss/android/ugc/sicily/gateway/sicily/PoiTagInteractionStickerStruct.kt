/*
 * Wraps one nullable POI id string so it can travel as Gson JSON, as Java serialized data or in a
 * Parcel. The parcel holds only that single string, so writeToParcel and createFromParcel only
 * need to agree on one writeString and one readString.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiTagInteractionStickerStruct(


    @SerializedName("poi_id")
    var poiId: String? = null


) : Parcelable, Serializable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PoiTagInteractionStickerStruct> =
            PoiTagInteractionStickerStructCreator()

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiTagInteractionStickerStruct) return false
        if (poiId != other.poiId) return false
        return true
    }

    /**
     * A null id hashes to 0, which matches equals, since equals treats two null ids as equal.
     */
    override fun hashCode(): Int {
        return poiId?.hashCode() ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    class PoiTagInteractionStickerStructCreator :
        Parcelable.Creator<PoiTagInteractionStickerStruct> {
        override fun createFromParcel(parcel: Parcel): PoiTagInteractionStickerStruct {
            return parcel.let {
                PoiTagInteractionStickerStruct(
                    poiId = parcel.readString()
                )
            }
        }


        override fun newArray(size: Int): Array<PoiTagInteractionStickerStruct?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so this field needs no presence
        // flag.
        dest.writeString(poiId)
    }

    override fun toString(): String {
        return "PoiTagInteractionStickerStruct(poiId=$poiId)"
    }


}
