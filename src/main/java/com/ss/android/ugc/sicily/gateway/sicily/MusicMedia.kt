/*
 * Wraps a list of picture UrlStructs from the pictures JSON key and flattens it into an Android
 * parcel. writeToParcel writes a presence flag, then the count, then each picture inline.
 * MediaCreator.readFromParcel reverses those steps, which keeps a null list distinct from an empty
 * one. Both methods defer to PatchProxy first and return its result when it reports support.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MusicMedia(
        @SerializedName("pictures")
        var pictures: List<UrlStruct>? = ArrayList()
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(dest, flags), this, changeQuickRedirect, false, 51349).isSupported) {
            return
        }
        // Presence marker, then the size and each picture
        if (pictures != null) {
            // The leading 1 lets the reader tell a present list from null, and an empty list
            // writes 1 followed by a size of 0.
            dest.writeInt(1)
            dest.writeInt(pictures!!.size)
            for (picture in pictures!!) {
                picture.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<MusicMedia> = MediaCreator()
    }

    class MediaCreator : Parcelable.Creator<MusicMedia> {
        override fun createFromParcel(parcel: Parcel?): MusicMedia? {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<MusicMedia?> {
            return createArray(size)
        }

        fun readFromParcel(parcel: Parcel?): MusicMedia {
            var patchPair: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(parcel), this, quickRedirect, false, 51344)
            return if (patchPair!!.isSupported) {
                patchPair.result as MusicMedia
            } else {
                var pictures: ArrayList<UrlStruct>? = null
                // A 0 flag leaves pictures null, matching a null list on the write side.
                if (parcel?.readInt() != 0) {
                    var length = parcel?.readInt()
                    // Capacity is preset to the count, and the loop counts down from it, so a
                    // count of 3 reads three UrlStructs and stops at 0.
                    pictures = ArrayList(length!!)
                    while ((length ?: 0) != 0) {
                        // Each picture is read with UrlStruct's creator, so it consumes the same
                        // bytes that its writeToParcel wrote.
                        pictures.add(UrlStruct.CREATOR.createFromParcel(parcel!!))
                        length = length!! - 1
                    }
                }
                MusicMedia(
                        pictures
                )
            }
        }

        fun createArray(size: Int): Array<MusicMedia?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }
    }
}
