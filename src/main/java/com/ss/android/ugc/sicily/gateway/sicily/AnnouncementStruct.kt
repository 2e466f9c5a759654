/*
 * Holds an announcement title and body that Gson fills from the "title" and "body" keys, and that
 * can also be passed through Java serialization or an Android Parcel. writeToParcel writes the
 * title and then the body, and AnnouncementStructCreator reads them back in that same order. When
 * the PatchProxy check reports isSupported, the write is skipped and the read returns the cast
 * proxy result instead.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AnnouncementStruct(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("body")
    var body: String? = null,
):Serializable, Parcelable{
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(dest, flags), this,
                changeQuickRedirect, false, 50462).isSupported
        ) {
            return
        }
        // Swapping these two writes without also swapping the reads would put the body text into
        // title and the title text into body.
        dest.writeString(title)
        dest.writeString(body)
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<AnnouncementStruct> = AnnouncementStructCreator()
    }
    class AnnouncementStructCreator : Parcelable.Creator<AnnouncementStruct> {
        override fun createFromParcel(source: Parcel): AnnouncementStruct {
            return readFromParcel(source)
        }

        fun readFromParcel(source: Parcel): AnnouncementStruct {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(source), this,
                changeQuickRedirect, false, 50458)
            return if (proxy.isSupported) {
                proxy.result as AnnouncementStruct
            } else AnnouncementStruct(
                title = source.readString(),
                body = source.readString()
            )
        }

        override fun newArray(size: Int): Array<AnnouncementStruct?> {
            return createArray(size)
        }

        /**
         * newArray delegates here; a size of 2 gives an array of two null slots.
         */
        fun createArray(size: Int): Array<AnnouncementStruct?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
