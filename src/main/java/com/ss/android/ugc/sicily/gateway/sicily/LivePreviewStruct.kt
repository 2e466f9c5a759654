/*
 * Holds a live-preview record whose fields map to JSON keys through Gson annotations, and carries
 * it across Android Parcels. writeToParcel and LivePreviewStructCreator.readFromParcel share one
 * field order, so a struct written by one is rebuilt by the other, and each nullable field travels
 * behind a presence flag. Most methods first pass their arguments to PatchProxy and return its
 * result early when it reports the call as supported; otherwise they run the code shown. equals
 * and hashCode cover all six fields.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * liveStartTime is the only non-null field and defaults to 0. The other five default to null, and
 * readFromParcel and hashCode both treat null as its own state.
 */
data class LivePreviewStruct(
    @SerializedName("live_start_time") var liveStartTime: Long = 0L,
    @SerializedName("live_preview_id") var livePreviewId: Long? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("is_show_btn") var isShowBtn: Boolean? = null,
    @SerializedName("has_clicked_btn") var hasClickedBtn: Boolean? = null,
    @SerializedName("room_id") var roomId: Long? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes liveStartTime as a bare long, then writes an int flag for each nullable field,
     * followed by the value only when it is present. For example, liveStartTime=7 and status=3
     * with everything else null gives long 7, then 0, 1, 3, 0, 0, 0. Reordering or adding a write
     * here needs the same change in readFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When the patch takes the call, nothing is written to the parcel.
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 51234).isSupported) return
        parcel.writeLong(this.liveStartTime)
        if (this.livePreviewId != null) {
            parcel.writeInt(1)
            parcel.writeLong(this.livePreviewId!!)
        } else {
            parcel.writeInt(0)
        }
        if (this.status != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.status!!)
        } else {
            parcel.writeInt(0)
        }
        if (this.isShowBtn != null) {
            parcel.writeInt(1)
            // Booleans are written as ints, and readFromParcel turns any nonzero int back into
            // true.
            parcel.writeInt(if (this.isShowBtn!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (this.hasClickedBtn != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (this.hasClickedBtn!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (this.roomId != null) {
            parcel.writeInt(1)
            parcel.writeLong(this.roomId!!)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * An instance is kept in CREATOR, the static field the Parcelable contract requires for
     * rebuilding instances from a Parcel.
     */
    class LivePreviewStructCreator : Parcelable.Creator<LivePreviewStruct> {

        override fun createFromParcel(parcel: Parcel): LivePreviewStruct {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<LivePreviewStruct?> {
            return createArray(size)
        }

        /**
         * Reads in exactly the order writeToParcel writes. The constructor arguments are
         * positional, so their order must also match the property order.
         */
        fun readFromParcel(parcel: Parcel): LivePreviewStruct {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 51228)
            if (proxyResult.isSupported) return proxyResult.result as LivePreviewStruct
            // Each nullable field is preceded by a presence flag (1 = present, 0 = null)
            return LivePreviewStruct(
                parcel.readLong(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        fun createArray(size: Int): Array<LivePreviewStruct?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        // Hotfix hook; when a patch is installed, proxied methods return the patch's result
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<LivePreviewStruct> = LivePreviewStructCreator()
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 51230)
        if (proxyResult.isSupported) return proxyResult.result as Boolean
        if (this === other) return true
        if (other !is LivePreviewStruct) return false
        if (this.liveStartTime != other.liveStartTime) return false
        if (this.livePreviewId != other.livePreviewId) return false
        if (this.status != other.status) return false
        if (this.isShowBtn != other.isShowBtn) return false
        if (this.hasClickedBtn != other.hasClickedBtn) return false
        if (this.roomId != other.roomId) return false
        return true
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51231)
        if (proxyResult.isSupported) return proxyResult.result as String
        return "LivePreviewStruct(liveStartTime=" + this.liveStartTime + ", livePreviewId=" + this.livePreviewId + ", status=" + this.status + ", isShowBtn=" + this.isShowBtn + ", hasClickedBtn=" + this.hasClickedBtn + ", roomId=" + this.roomId + ")"
    }

    /**
     * Uses the 31-multiplier fold starting from the hash of liveStartTime, with each null field
     * adding 0. A struct whose nullable fields are all null therefore hashes to
     * liveStartTime.hashCode() times 31 to the fifth power.
     */
    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51229)
        if (proxyResult.isSupported) return proxyResult.result as Int
        var result = this.liveStartTime.hashCode()
        result = result * 31 + if (this.livePreviewId != null) this.livePreviewId.hashCode() else 0
        result = result * 31 + if (this.status != null) this.status.hashCode() else 0
        result = result * 31 + if (this.isShowBtn != null) this.isShowBtn.hashCode() else 0
        result = result * 31 + if (this.hasClickedBtn != null) this.hasClickedBtn.hashCode() else 0
        result = result * 31 + if (this.roomId != null) this.roomId.hashCode() else 0
        return result
    }
}
