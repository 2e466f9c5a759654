/*
 * Holds three optional strings and one optional int read from the JSON keys search_nil_type,
 * is_load_more, search_nil_item and text_type, and moves them through Parcels or Java
 * serialization. The parcel layout is the three strings in declaration order followed by a flag
 * and optional int for textType, and SearchNilStructCreator reads exactly that sequence back. Each
 * override first asks PatchProxy with its own key and uses the proxy's result, or returns early,
 * when isSupported is true.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchNilStruct(
    @SerializedName("search_nil_type")
    var searchNilType: String? = null,
    @SerializedName("is_load_more")
    var isLoadMore: String? = null,
    @SerializedName("search_nil_item")
    var searchNilItem: String? = null,
    @SerializedName("text_type")
    var textType: Int? = null,
) : Parcelable, Serializable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // If the proxy handles writing, this body writes nothing.
        val proxy = PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 52022)
        if (proxy.isSupported) {
            return
        }
        // Parcel.writeString accepts null and readString returns it, so the strings need no
        // presence flag, unlike textType.
        dest.writeString(searchNilType)
        dest.writeString(isLoadMore)
        dest.writeString(searchNilItem)
        // The nullable int is preceded by a presence flag (1 = present, 0 = null).
        if (textType != null) {
            dest.writeInt(1)
            // For textType = 2 the parcel gets 1 then 2, and for null only 0, so a reader must
            // check the flag before a second readInt.
            dest.writeInt(textType!!)
        } else {
            dest.writeInt(0)
        }
    }
    companion object {
        /**
         * Exposed as a static field so Android can locate the creator when unparceling.
         */
        @JvmField val CREATOR: Parcelable.Creator<SearchNilStruct> = SearchNilStructCreator()
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52017)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else 31 * (31 * (31 * (searchNilType?.hashCode() ?: 0) + (isLoadMore?.hashCode()
            ?: 0)) + (searchNilItem?.hashCode() ?: 0)) + (textType?.hashCode()
            ?: 0)
    }

    override fun equals(obj: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(obj), this, changeQuickRedirect, false, 52018)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (this === obj) {
            return true
        }

        // All four fields must match; a null field equals only a null field.
        return obj is SearchNilStruct && searchNilType == obj.searchNilType && isLoadMore == obj.isLoadMore && searchNilItem == obj.searchNilItem && textType == obj.textType
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52020)
        return if (proxy.isSupported) {
            proxy.result as String
        } else "SearchNilStruct(searchNilType=$searchNilType, isLoadMore=$isLoadMore, searchNilItem=$searchNilItem, textType=$textType)"
    }

    class SearchNilStructCreator : Parcelable.Creator<SearchNilStruct> {
        override fun createFromParcel(parcel: Parcel): SearchNilStruct {
            val proxy = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 52016)
            if (proxy.isSupported) {
                return proxy.result as SearchNilStruct
            }
            // Argument order matches the write order, so reordering either side shifts every value
            // read.
            return SearchNilStruct(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<SearchNilStruct?> {
            // Every slot starts null.
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
