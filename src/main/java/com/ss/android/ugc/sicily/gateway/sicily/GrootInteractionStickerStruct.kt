/*
 * Carries one interaction sticker: two ints, an optional nested GrootInfoStruct and a nullable H5
 * string, mapped to JSON keys through Gson annotations and transferable by Java serialization or
 * an Android Parcel. writeToParcel and InteractionStickerCreator.readFromParcel must keep the same
 * field order and the same presence flag for the nested struct. Both first consult PatchProxy and
 * skip their normal body when its result reports support.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GrootInteractionStickerStruct(
        @SerializedName("type")
        var type: Int = 0,
        @SerializedName("index")
        var index: Int = 0,
        @SerializedName("user_groot_info")
        var userGrootInfo: GrootInfoStruct? = null,
        @SerializedName("groot_h5")
        var grootH5: String? = null
): Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(p: Parcel, f: Int) {
        // When the redirect reports support, nothing is written here at all.
        if (PatchProxy.proxy(arrayOf<Any>(p, f), this, changeQuickRedirect, false, 51037).isSupported) return
        p.writeInt(type)
        p.writeInt(index)
        // A present struct writes flag 1 and then its own fields inline, while null writes a lone
        // 0; the reader treats any nonzero flag as present.
        userGrootInfo?.let { p.writeInt(1); it.writeToParcel(p, 0) } ?: p.writeInt(0)
        p.writeString(grootH5)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GrootInteractionStickerStruct> = InteractionStickerCreator()

        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    class InteractionStickerCreator: Parcelable.Creator<GrootInteractionStickerStruct> {
        override fun createFromParcel(p: Parcel): GrootInteractionStickerStruct = readFromParcel(p)
        override fun newArray(size: Int): Array<GrootInteractionStickerStruct?> = createArray(size)
        fun readFromParcel(p: Parcel): GrootInteractionStickerStruct {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(p), this, quickRedirect, false, 51031)
            // The redirect result is cast without a check, so a value of another type throws
            // ClassCastException.
            if (result.isSupported) return result.result as GrootInteractionStickerStruct
            val type = p.readInt()
            val index = p.readInt()
            // For example, the stream 3, 0, 0, "x" reads back as type 3, index 0, no info and
            // grootH5 "x".
            val info = if (p.readInt() == 0) null else GrootInfoStruct.CREATOR.createFromParcel(p)
            val h5 = p.readString()
            return GrootInteractionStickerStruct(type, index, info, h5)
        }
        fun createArray(size: Int): Array<GrootInteractionStickerStruct?> = arrayOfNulls(size)
        companion object {
            @JvmField var quickRedirect: ChangeQuickRedirect? = null
        }
    }
}
