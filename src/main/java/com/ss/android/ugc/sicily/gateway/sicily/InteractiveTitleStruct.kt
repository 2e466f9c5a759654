/*
 * Parcels an InteractiveTitleStruct, a title string plus an optional list of
 * InteractiveTitleParamStruct, and rebuilds it on the other side. The class also declares Gson
 * names and Serializable. The list is written as a presence int, then its size, then each element
 * flattened in place by its own writeToParcel. readFromParcel reverses this by calling
 * InteractiveTitleParamStruct.CREATOR once for each counted element. Both sides first call
 * PatchProxy.proxy and skip their body when it isSupported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InteractiveTitleStruct(@SerializedName("title")
                                  var title: String? = null,
                                  @SerializedName("interactive_title_params")
                                  var interactiveTitleParams: MutableList<InteractiveTitleParamStruct>? = mutableListOf()) : Parcelable, Serializable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (!PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 51174).isSupported) {
            parcel.writeString(title)
            // An empty list still writes flag 1 and size 0, so it round-trips as empty rather than
            // null. With two elements the stream is 1, 2, then both element bodies.
            if (interactiveTitleParams != null) {
                parcel.writeInt(1)
                parcel.writeInt(interactiveTitleParams!!.size)
                val interactiveTitleParamList = interactiveTitleParams
                for (interactiveTitleParam in interactiveTitleParamList!!) {
                    // Elements are appended with no separator or flag of their own, so the reader
                    // depends on the count written above to know where the list ends.
                    interactiveTitleParam.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }
    }

    class InteractiveTitleStructCreator: Parcelable.Creator<InteractiveTitleStruct> {
        companion object {
            @JvmField var changeQuickRedirect : ChangeQuickRedirect? = null
        }
        fun readFromParcel(parcel: Parcel): InteractiveTitleStruct {
            val result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 51168)
            if (result.isSupported) {
                return result.result as InteractiveTitleStruct
            }
            var titleReal0 : String? = null
            titleReal0 = parcel.readString()
            var interactiveTitleParamsReal1 : MutableList<InteractiveTitleParamStruct>? = null
            if (parcel.readInt() != 0) {
                val interactiveTitleParamsRealAnonymous1 = parcel.readInt()
                // The stored size presizes the ArrayList and drives the countdown loop, which
                // reads exactly that many elements.
                interactiveTitleParamsReal1 = ArrayList<InteractiveTitleParamStruct>(interactiveTitleParamsRealAnonymous1)
                var index = interactiveTitleParamsRealAnonymous1
                while(index != 0) {
                    // Each element reads its own fields in order from the shared parcel position,
                    // leaving the parcel positioned at the next element.
                    interactiveTitleParamsReal1.add(InteractiveTitleParamStruct.CREATOR.createFromParcel(parcel))
                    index--
                }
            }
            return InteractiveTitleStruct(titleReal0, interactiveTitleParamsReal1)
        }
        override fun newArray(size: Int) = arrayOfNulls<InteractiveTitleStruct?>(size)

        override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InteractiveTitleStruct> = InteractiveTitleStructCreator()
        @JvmField var changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
