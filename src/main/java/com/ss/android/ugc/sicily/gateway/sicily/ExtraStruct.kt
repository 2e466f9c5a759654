/*
 * Holds response metadata (a timestamp, a log id, a list of item ids and a search request id),
 * read from JSON via the serialized names and passed between components as a Parcelable.
 * writeToParcel and the CREATOR mirror each other field by field. A 0/1 int marks whether the
 * nullable timestamp is present. Both give way to the proxy result when it reports support.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExtraStruct(
    @SerializedName("now")
    var now: Long? = null,
    @SerializedName("logid")
    var logid: String? = null,
    @SerializedName("fatal_item_ids")
    var fatalItemIds: MutableList<String>? = mutableListOf(),
    @SerializedName("search_request_id")
    var searchRequestId: String? = null,
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(dest, flags),
                this,
                changeQuickRedirect,
                false,
                50886
            ).isSupported
        ) {
            return
        }
        // A leading int flag marks whether the nullable timestamp follows
        val nowValue = now
        // For now = 5 this writes 1 then 5; for null it writes only 0 and no long, so the reader
        // must check the flag before reading a long.
        if (nowValue != null) {
            dest.writeInt(1)
            dest.writeLong(nowValue)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(logid)
        // A null list is written with a negative length and comes back null from
        // createStringArrayList, so null and empty lists stay distinct after the round trip.
        dest.writeStringList(fatalItemIds)
        dest.writeString(searchRequestId)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtraStruct> = object : Parcelable.Creator<ExtraStruct> {
            override fun createFromParcel(parcel: Parcel): ExtraStruct {
                val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any?>(parcel),
                    this,
                    changeQuickRedirect,
                    false,
                    50880
                )
                if (result.isSupported) {
                    return result.result as ExtraStruct
                }
                // Arguments are read in write order; the flag is read first so the long is only
                // consumed when it was written.
                return ExtraStruct(
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString()
                )
            }

            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            override fun newArray(size: Int): Array<ExtraStruct?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
