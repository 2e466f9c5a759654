/*
 * Holds one tag on a detail item: an optional enum type and a description. It moves between JSON,
 * Java serialization and Android parcels. Every override first calls PatchProxy.proxy with its own
 * number. When the returned object reports isSupported, its result is cast and returned and the
 * normal body is skipped. writeToParcel and createFromParcel must keep the same field order: a
 * presence int, then the enum name if present, then the description.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiDetailItemTagStruct(
        @SerializedName("tag_type")
        var tagType: PoiDetailTagItem? = null,
        @SerializedName("tag_desc")
        var tagDesc: String? = null): Parcelable, Serializable {
    companion object {
        /**
         * Every proxy call in the outer class reads this field, and it starts null.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField val CREATOR = PoiDetailItemTagStructCreator()
    }

    override fun describeContents(): Int = 0

    class PoiDetailItemTagStructCreator() : Parcelable.Creator<PoiDetailItemTagStruct> {
        companion object {
            /**
             * The creator has its own redirect field, separate from the one on the struct.
             */
            @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override fun createFromParcel(parcel: Parcel): PoiDetailItemTagStruct = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 51645).run {
            if (isSupported) {
                result as PoiDetailItemTagStruct
            } else {
                // A 0 marker means tagType was null and no name string follows. Any other value
                // means the next string is the enum name, and valueOf throws if it matches no
                // constant.
                val value_tagType = if (parcel.readInt() == 0) {
                    null
                } else {
                    PoiDetailTagItem.valueOf(parcel.readString()!!)
                }
                val value_tagDesc = parcel.readString()
                PoiDetailItemTagStruct(value_tagType, value_tagDesc)
            }
        }

        override fun newArray(size: Int): Array<PoiDetailItemTagStruct?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 51647).run {
        if (isSupported) {
            result as Boolean
        } else {
            // Inside run the receiver is the proxy result, so the struct itself must be named with
            // this@PoiDetailItemTagStruct.
            if (this@PoiDetailItemTagStruct === other) true
            else other is PoiDetailItemTagStruct &&
                    tagType == other.tagType &&
                    tagDesc == other.tagDesc
        }
    }

    override fun hashCode(): Int = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51646).run {
        if (isSupported) {
            result as Int
        } else {
            // This local result shadows the proxy's result property. For example, tagType null and
            // tagDesc "a" give 31 * 0 + 97 = 97.
            var result = tagType?.hashCode() ?: 0
            result = 31 * result + (tagDesc?.hashCode() ?: 0)
            result
        }
    }

    override fun toString(): String = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51649).run {
        if (isSupported) {
            result as String
        } else {
            "PoiDetailItemTagStruct(tagType=$tagType, tagDesc=$tagDesc)"
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 51651).run {
        if (isSupported) {
            Unit
        } else {
            val value_tagType = tagType
            // A null tag writes only the 0 marker, which matches the reader skipping the name
            // string.
            if (value_tagType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(value_tagType.name)
            }

            parcel.writeString(tagDesc)
        }
    }

}
