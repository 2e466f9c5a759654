/*
 * Holds three optional strings, content, url and link, filled from matching JSON keys and movable
 * through Parcels or Java serialization. writeToParcel writes the three strings in that order, and
 * SearchNilTextStructCreator reads them back in the same order, so the two must change together.
 * Each override asks PatchProxy first and uses its result, or returns early, when isSupported is
 * true.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchNilTextStruct(
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("link")
    var link: String? = null,
) : Parcelable, Serializable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val proxy = PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 52028)
        // When the proxy takes the call, nothing is written here.
        if (proxy.isSupported) {
            return
        }
        // writeString takes null, so a missing field round-trips as null with no extra flag.
        dest.writeString(content)
        dest.writeString(url)
        dest.writeString(link)
    }
    companion object {
        /**
         * Public static field through which Android finds the creator.
         */
        @JvmField val CREATOR: Parcelable.Creator<SearchNilTextStruct> = SearchNilTextStructCreator()
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52024)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else 31 * (31 * (content?.hashCode() ?: 0) + (url?.hashCode()
            ?: 0)) + (link?.hashCode() ?: 0)
    }

    override fun equals(obj: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(obj), this, changeQuickRedirect, false, 52025)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (this === obj) {
            return true
        }

        // Equal only when all three strings match, null matching null.
        return obj is SearchNilTextStruct && content == obj.content && url == obj.url && link == obj.link
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52026)
        return if (proxy.isSupported) {
            proxy.result as String
        } else "SearchNilTextStruct(content=$content, url=$url, link=$link)"
    }

    class SearchNilTextStructCreator : Parcelable.Creator<SearchNilTextStruct> {
        override fun createFromParcel(parcel: Parcel): SearchNilTextStruct {
            val proxy = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 52023)
            if (proxy.isSupported) {
                return proxy.result as SearchNilTextStruct
            }
            // Positional arguments follow the write order content, url, link.
            return SearchNilTextStruct(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchNilTextStruct?> {
            // Returns an array of nulls of the requested size.
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
