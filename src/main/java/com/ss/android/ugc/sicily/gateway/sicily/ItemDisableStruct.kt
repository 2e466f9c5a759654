/*
 * Moves an ItemDisableStruct, an item id string with an optional disable flag, through an Android
 * Parcel and back. The class also carries Gson JSON names and is Serializable. writeToParcel
 * writes itemId and then the flag, and readFromParcel must read them in that same order. Both
 * methods first call PatchProxy.proxy and skip their own work when it reports isSupported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ItemDisableStruct(@SerializedName("item_id")
                             var itemId: String? = null,
                             @SerializedName("disable")
                             var disable: Boolean? = null) : Parcelable, Serializable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (!PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 51187).isSupported) {
            // writeString handles a null id, so this field needs no presence flag.
            parcel.writeString(itemId)
            if (disable != null) {
                parcel.writeInt(1)
                // disable = true writes 1, 1; false writes 1, 0; null writes only 0.
                parcel.writeInt(if (disable!!) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    class ItemDisableStructCreator: Parcelable.Creator<ItemDisableStruct> {
        companion object {
            @JvmField var changeQuickRedirect : ChangeQuickRedirect? = null
        }
        fun readFromParcel(parcel: Parcel): ItemDisableStruct {
            val result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 51181)
            if (result.isSupported) {
                return result.result as ItemDisableStruct
            }
            var itemIdReal0 : String? = null
            itemIdReal0 = parcel.readString()
            var disableReal1 : Boolean? = null
            if (parcel.readInt() != 0) {
                disableReal1 = parcel.readInt() != 0
            }
            // Values are passed to the constructor by position, so a new field needs matching
            // write and read steps at the same point in both sequences.
            return ItemDisableStruct(itemIdReal0, disableReal1)
        }
        override fun newArray(size: Int) = arrayOfNulls<ItemDisableStruct?>(size)

        override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ItemDisableStruct> = ItemDisableStructCreator()
        @JvmField var changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
