/*
 * Holds one search result: an item_type plus optional feed, user and poi structs and an optional
 * item_index, mapped from JSON keys by Gson annotations and movable through Android Parcels or
 * Java serialization. writeToParcel and SearchItemCreator.createFromParcel must keep one sequence:
 * the type name, then a flag and value for feed, user, poi and itemIndex, in that order. Each
 * override first calls PatchProxy with its own numeric key, and when the proxy reports isSupported
 * its result, or an early return, replaces the method body.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * itemType defaults to SicilySearchUnknown rather than null, so writeToParcel can always write its
 * name.
 */
data class SearchItem(
    @SerializedName("item_type")
    var itemType: SicilySearchType = SicilySearchType.SicilySearchUnknown,
    @SerializedName("feed")
    var feed: SicilyStruct? = null,
    @SerializedName("user")
    var user: UserStruct? = null,
    @SerializedName("poi")
    var poi: SimplePoiInfoWithPositionStruct? = null,
    @SerializedName("item_index")
    var itemIndex: Int? = null,
) : Parcelable, Serializable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // When the proxy handles the call nothing is written here, so the parcel holds only what
        // the proxy wrote.
        val proxy = PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 52015)
        if (proxy.isSupported) {
            return
        }
        // Stored as the constant's name and mapped back with valueOf, so a name SicilySearchType
        // lacks makes reading throw.
        dest.writeString(itemType.name)
        // Each nullable value is preceded by a presence flag (1 = present, 0 = null).
        if (feed != null) {
            dest.writeInt(1)
            // Nested structs write their fields inline with flags 0, so their CREATORs must read
            // that layout back.
            feed!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (user != null) {
            dest.writeInt(1)
            user!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (poi != null) {
            dest.writeInt(1)
            poi!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (itemIndex != null) {
            dest.writeInt(1)
            // For itemIndex = 3 the parcel gets 1 then 3; for null it gets only 0.
            dest.writeInt(itemIndex!!)
        } else {
            dest.writeInt(0)
        }
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SearchItem> = SearchItemCreator()
        /**
         * Null unless set; passed to every PatchProxy call in this class, while the nested creator
         * uses its own field.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52010)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else 31 * (31 * (31 * (31 * (itemType?.hashCode() ?: 0) + (feed?.hashCode()
            ?: 0)) + (user?.hashCode() ?: 0)) + (poi?.hashCode()
            ?: 0)) + (itemIndex?.hashCode()
            ?: 0)
    }

    override fun equals(obj: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(obj), this, changeQuickRedirect, false, 52011)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (this === obj) {
            return true
        }

        // == on the nested structs calls their equals, so equality is deep across all five fields.
        return obj is SearchItem && itemType == obj.itemType && feed == obj.feed && user == obj.user && poi == obj.poi && itemIndex == obj.itemIndex
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52014)
        return if (proxy.isSupported) {
            proxy.result as String
        } else "SearchItem(itemType=$itemType, feed=$feed, user=$user, poi=$poi, itemIndex=$itemIndex)"
    }

    class SearchItemCreator : Parcelable.Creator<SearchItem> {
        override fun createFromParcel(parcel: Parcel): SearchItem {
            val proxy = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 52008)
            if (proxy.isSupported) {
                return proxy.result as SearchItem
            }
            // Reads in the order written, and readString()!! throws if the type name was written
            // as null.
            return SearchItem(
                SicilySearchType.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) SicilyStruct.CREATOR.createFromParcel(
                    parcel
                ) else null,
                if (parcel.readInt() != 0) UserStruct.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) SimplePoiInfoWithPositionStruct.CREATOR.createFromParcel(
                    parcel
                ) else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<SearchItem?> {
            // Returns slots all null, as Parcelable.Creator arrays expect before filling.
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
