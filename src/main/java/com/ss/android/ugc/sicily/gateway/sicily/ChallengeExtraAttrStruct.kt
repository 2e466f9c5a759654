/*
 * Holds seven optional attributes of a challenge (four Boolean flags and three strings) for use
 * with Gson, Java serialization and Android Parcels. PatchProxy is consulted first by equals,
 * hashCode, toString, writeToParcel and readChallengeExtraAttrStruct, and each one falls back to
 * field-based logic. In the Parcel, each Boolean takes an int presence flag and, only when
 * present, a second int holding its value. The strings go in as plain writeString entries between
 * the third and fourth Booleans. Reads must follow exactly the same sequence, or every later field
 * shifts.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChallengeExtraAttrStruct(
    @SerializedName("is_live")
    var isLive: Boolean? = null,
    @SerializedName("sort_available")
    var sortAvailable: Boolean? = null,
    @SerializedName("is_nearby")
    var isNearby: Boolean? = null,
    @SerializedName("city_code")
    var cityCode: String? = null,
    @SerializedName("city_name")
    var cityName: String? = null,
    @SerializedName("nearby_hashtag_sticker_id")
    var nearbyHashtagStickerId: String? = null,
    @SerializedName("is_images")
    var isImages: Boolean? = null
) : Parcelable, Serializable {

    // Each method first asks the hotfix hook whether a patch supplies its result.
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 50616)
        return if (result.isSupported) {
            result.result as Boolean
        } else when {
            this === other -> true
            // A null compares equal only to null, so a field that is absent differs from one set
            // to false.
            other is ChallengeExtraAttrStruct -> isLive == other.isLive && sortAvailable == other.sortAvailable && isNearby == other.isNearby && cityCode == other.cityCode && cityName == other.cityName && nearbyHashtagStickerId == other.nearbyHashtagStickerId && isImages == other.isImages
            else -> false
        }
    }

    /**
     * The fields are combined in declaration order, each step multiplying by 31. A null adds 0,
     * and Boolean hashes are 1231 for true and 1237 for false. For example, isImages=false with
     * all other fields null hashes to 1237, because the last field is added after the final
     * multiplication.
     */
    override fun hashCode(): Int {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 50615)
        return if (result.isSupported) {
            result.result as Int
        } else {
            (((((((isLive?.hashCode() ?: 0) * 31 + (sortAvailable?.hashCode() ?: 0)) * 31 + (isNearby?.hashCode()
                ?: 0)) * 31 + (cityCode?.hashCode() ?: 0)) * 31 + (cityName?.hashCode()
                ?: 0)) * 31 + (nearbyHashtagStickerId?.hashCode() ?: 0)) * 31 + (isImages?.hashCode()
                ?: 0))
        }
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 50618)
        return if (result.isSupported) {
            result.result as String
        } else "ChallengeExtraAttrStruct(isLive=$isLive, sortAvailable=$sortAvailable, isNearby=$isNearby, cityCode=$cityCode, cityName=$cityName, nearbyHashtagStickerId=$nearbyHashtagStickerId, isImages=$isImages)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A patched call returns before anything is written, so the Parcel is left untouched.
        if (PatchProxy.proxy(
                arrayOf(
                    parcel,
                    flags
                ), this, changeQuickRedirect, false, 50619
            ).isSupported
        ) {
            return
        }
        with(parcel) {
            // A null writes only 0, false writes 1 then 0, and true writes 1 then 1. The check
            // uses == true because a mutable nullable var is not smart-cast to Boolean after the
            // null test.
            if (isLive == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isLive == true) 1 else 0)
            }
            if (sortAvailable == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (sortAvailable == true) 1 else 0)
            }
            if (isNearby == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isNearby == true) 1 else 0)
            }
            // writeString accepts null, so the three strings need no presence flags of their own.
            writeString(cityCode)
            writeString(cityName)
            writeString(nearbyHashtagStickerId)
            // isImages comes after the strings, in the same place it holds in the constructor and
            // the reader.
            if (isImages == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isImages == true) 1 else 0)
            }
        }
    }

    class ChallengeExtraAttrStructCreator : Parcelable.Creator<ChallengeExtraAttrStruct> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Each Boolean reads its presence int first and reads the value int only when that flag is
         * nonzero, so a null uses one int and a set value uses two. Any nonzero value reads as
         * true. Because arguments are evaluated left to right, these paired reads line up with
         * writeToParcel.
         */
        fun readChallengeExtraAttrStruct(parcel: Parcel): ChallengeExtraAttrStruct {
            val result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 50614)
            return if (result.isSupported) {
                result.result as ChallengeExtraAttrStruct
            } else ChallengeExtraAttrStruct(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * This passes the call straight to readChallengeExtraAttrStruct, so the patch check also
         * covers Parcel reads.
         */
        override fun createFromParcel(parcel: Parcel): ChallengeExtraAttrStruct {
            return readChallengeExtraAttrStruct(parcel)
        }

        /**
         * The new array has size null slots.
         */
        fun createArray(size: Int): Array<ChallengeExtraAttrStruct?> {
            return arrayOfNulls(size)
        }

        override fun newArray(size: Int): Array<ChallengeExtraAttrStruct?> {
            return createArray(size)
        }
    }

    /**
     * Both hooks start out null. The instance methods pass this one to PatchProxy, while the
     * creator has its own.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeExtraAttrStruct> = ChallengeExtraAttrStructCreator()
    }
}
