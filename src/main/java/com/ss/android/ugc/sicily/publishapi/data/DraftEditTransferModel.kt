/*
 * Carries a draft key and a list of copied video segments between components, either as a
 * Parcelable through the nested Creator or as Serializable. writeToParcel writes the key, a 1/0
 * flag for whether the list exists, then its size and each segment. Creator.fromParcel must read
 * these in the same order. equals, hashCode, toString, writeToParcel and fromParcel first call
 * PatchProxy.proxy and return its result when isSupported is true; otherwise they run their own
 * body.
 */
package com.ss.android.ugc.sicily.publishapi.data

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import java.io.Serializable

/**
 * Two models are equal only when their keys match and their lists compare equal under List.equals.
 */
data class DraftEditTransferModel(
    /**
     * 用于区别草稿
     */
    val primaryKey:String?,
    /**
     * 所有片段的拷贝
     */
    val videoSegmentsCopy: List<EditVideoSegment>? = null
) :Parcelable ,Serializable{
    companion object{
        /**
         * Starts null and is passed to each PatchProxy.proxy call of the outer class.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<DraftEditTransferModel> = Creator()

    }

    /**
     * Returning 0 flags no special objects, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 65262)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        if (other !is DraftEditTransferModel) return false

        if (primaryKey != other.primaryKey) return false
        if (videoSegmentsCopy != other.videoSegmentsCopy) return false

        return true
    }

    override fun hashCode(): Int {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 65260)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // A null field adds 0, so a model with both fields null hashes to 0.
        var result = primaryKey?.hashCode() ?: 0
        result = 31 * result + (videoSegmentsCopy?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 65263)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return "DraftEditTransferModel(primaryKey=$primaryKey, videoSegmentsCopy=$videoSegmentsCopy)"
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // When the proxy handles the call, nothing is written to the parcel.
        if (PatchProxy.proxy(arrayOf(parcel, Integer.valueOf(i)), this, changeQuickRedirect, false, 65264).isSupported) {
            return
        }
        parcel.writeString(this.primaryKey)
        // For a list of two segments the layout is key, 1, 2, seg0, seg1; for a null list it is
        // key, 0.
        if (this.videoSegmentsCopy != null) {
            parcel.writeInt(1)
            val len: Int = this.videoSegmentsCopy!!.size
            parcel.writeInt(len)
            var i2: Int = 0
            while (i2 != len) {
                // The caller's Parcelable flags i are passed through to each segment.
                parcel.writeParcelable(this.videoSegmentsCopy!![i2], i)
                i2++
            }
            return
        }
        parcel.writeInt(0)
    }
    class Creator: Parcelable.Creator<DraftEditTransferModel>{
        companion object{
            /**
             * This is separate from the outer class's field and is used only by the proxy call in
             * fromParcel.
             */
            @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): DraftEditTransferModel {
            return fromParcel(parcel)
        }

        override fun newArray(i: Int): Array<DraftEditTransferModel?> {
            return createArray(i)
        }



        @Suppress("UNCHECKED_CAST")
        fun fromParcel(parcel: Parcel): DraftEditTransferModel {
            val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 65258)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as DraftEditTransferModel
            }
            val readString: String? = parcel.readString()
            var arrayList: ArrayList<EditVideoSegment?>? = null
            // A 0 flag leaves the list null, so a null list and an empty list stay distinct after
            // the round trip.
            if (parcel.readInt() != 0) {
                val len: Int = parcel.readInt()
                arrayList = ArrayList<EditVideoSegment?>(len)
                var z: Int = 0
                while (z != len) {
                    // The element type is nullable because readParcelable can return null; this
                    // class's loader resolves the segment class.
                    arrayList.add(parcel.readParcelable<EditVideoSegment>(DraftEditTransferModel::class.java.classLoader))
                    z++
                }
            }
            // The cast only relabels the list type, and its elements are not checked.
            return DraftEditTransferModel(readString, arrayList as List<EditVideoSegment>?)
        }

        fun createArray(i: Int): Array<DraftEditTransferModel?> {
            // Returns an array of i nulls, as newArray expects.
            return arrayOfNulls(i)
        }
    }

}
