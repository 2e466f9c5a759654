/*
 * Writes an InteractiveTitleParamStruct, with an optional index, name and truncation flag, into a
 * Parcel and reads it back. Gson JSON names and Serializable support are declared on the same
 * class. The parcel carries no field tags, so the write order index, name, needTruncation must
 * match the read order in readFromParcel exactly. The nullable Int and Boolean are each preceded
 * by a presence int, while name goes through writeString, which records null by itself. Both
 * directions first call PatchProxy.proxy and return early when its result isSupported, and
 * InteractiveTitleStruct uses this writer and CREATOR for each list element.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InteractiveTitleParamStruct(@SerializedName("index")
                                       var index: Int? = null,
                                       @SerializedName("name")
                                       var name: String? = null,
                                       @SerializedName("need_truncation")
                                       var needTruncation: Boolean? = null) : Parcelable, Serializable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (!PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 51166).isSupported) {
            if (index != null) {
                parcel.writeInt(1)
                parcel.writeInt(index!!)
            } else {
                parcel.writeInt(0)
            }
            // No presence flag is needed here because writeString and readString already
            // round-trip a null string.
            parcel.writeString(name)
            if (needTruncation != null) {
                parcel.writeInt(1)
                // The Boolean becomes two ints, a presence 1 and then 1 for true or 0 for false,
                // while null writes a single 0.
                parcel.writeInt(if (needTruncation!!) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    class InteractiveTitleParamStructCreator: Parcelable.Creator<InteractiveTitleParamStruct> {
        companion object {
            @JvmField var changeQuickRedirect : ChangeQuickRedirect? = null
        }
        fun readFromParcel(parcel: Parcel): InteractiveTitleParamStruct {
            val result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 51161)
            if (result.isSupported) {
                // A supported proxy result replaces the parsed object, and no ints are consumed
                // from the parcel.
                return result.result as InteractiveTitleParamStruct
            }
            var indexReal0 : Int? = null
            if (parcel.readInt() != 0) {
                indexReal0 = parcel.readInt()
            }
            var nameReal0 : String? = null
            nameReal0 = parcel.readString()
            var needTruncationReal2 : Boolean? = null
            if (parcel.readInt() != 0) {
                // Any nonzero int reads back as true, which matches the 1 or 0 written above.
                needTruncationReal2 = parcel.readInt() != 0
            }
            return InteractiveTitleParamStruct(indexReal0, nameReal0, needTruncationReal2)
        }
        override fun newArray(size: Int) = arrayOfNulls<InteractiveTitleParamStruct?>(size)

        override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InteractiveTitleParamStruct> = InteractiveTitleParamStructCreator()
        @JvmField var changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
