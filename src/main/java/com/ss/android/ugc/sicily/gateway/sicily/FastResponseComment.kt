/*
 * Holds two lists of quick-reply words, one constant and one timed, read from JSON through the
 * serialized names and passed between components as a Parcelable. writeToParcel writes the
 * constant list and then the timed list, and the CREATOR rebuilds them in that same order. Both
 * sides first let the proxy take over when it reports support.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FastResponseComment(
    @SerializedName("constant_response_words")
    var constantResponseWords: MutableList<String>? = mutableListOf(),
    @SerializedName("timed_response_words")
    var timedResponseWords: MutableList<String>? = mutableListOf()
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(parcel, flags),
                this,
                changeQuickRedirect,
                false,
                50892
            ).isSupported
        ) {
            return
        }
        // Swapping these two writes without swapping the reads in createFromParcel would silently
        // exchange the lists on the receiving side; a null list comes back null and an empty one
        // comes back empty.
        parcel.writeStringList(constantResponseWords)
        parcel.writeStringList(timedResponseWords)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FastResponseComment> = object :
            Parcelable.Creator<FastResponseComment> {
            override fun createFromParcel(parcel: Parcel): FastResponseComment {
                val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any?>(parcel),
                    this,
                    changeQuickRedirect,
                    false,
                    50887
                )
                // A supported proxy result is returned as is, cast to this type, and the parcel is
                // left unread.
                if (result.isSupported) {
                    return result.result as FastResponseComment
                }
                return FastResponseComment(
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList()
                )
            }

            // Returns an array of nulls of the given size.
            override fun newArray(size: Int): Array<FastResponseComment?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
