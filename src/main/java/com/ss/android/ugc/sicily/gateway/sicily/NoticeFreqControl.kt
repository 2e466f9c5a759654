/*
 * NoticeFreqControl holds eight nullable fields: an id, a name, a status, an interval, a maximum
 * show count, a show count, a last-show value and an extra string. Gson maps each field from its
 * JSON name, and the class can travel in a Parcel or through Java serialization. Every override
 * first defers to PatchProxy.proxy with changeQuickRedirect and returns the proxy's result when
 * isSupported. The parcel layout mixes two null encodings. Numeric fields use a presence int
 * followed by the value, while name and extra go straight through writeString, which can carry
 * null. writeToParcel and createFromParcel must keep the same order and the same encoding for each
 * field.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NoticeFreqControl(
    @SerializedName("id")
    var id: Long? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("interval_in_second")
    var intervalInSecond: Long? = null,

    @SerializedName("max_show")
    var maxShow: Int? = null,

    @SerializedName("show_times")
    var showTimes: Int? = null,

    @SerializedName("last_show")
    var lastShow: Long? = null,

    @SerializedName("extra")
    var extra: String? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 51445)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        return other is NoticeFreqControl &&
                this.id == other.id &&
                this.name == other.name &&
                this.status == other.status &&
                this.intervalInSecond == other.intervalInSecond &&
                this.maxShow == other.maxShow &&
                this.showTimes == other.showTimes &&
                this.lastShow == other.lastShow &&
                this.extra == other.extra
    }

    override fun hashCode(): Int {
        val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 51444)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // Long and String fields use their own hashCode, and null counts as 0. Int arithmetic
        // wraps on overflow, so the result can be negative once several fields are set, and that
        // stays consistent with equals.
        var result = id?.hashCode() ?: 0
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (status?.hashCode() ?: 0)
        result = result * 31 + (intervalInSecond?.hashCode() ?: 0)
        result = result * 31 + (maxShow?.hashCode() ?: 0)
        result = result * 31 + (showTimes?.hashCode() ?: 0)
        result = result * 31 + (lastShow?.hashCode() ?: 0)
        result = result * 31 + (extra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 51447)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return "NoticeFreqControl(id=$id, name=$name, status=$status, intervalInSecond=$intervalInSecond," +
                " maxShow=$maxShow, showTimes=$showTimes, lastShow=$lastShow, extra=$extra)"
    }

    /**
     * For id=7 with every other field null, the parcel holds 1 and the long 7, a null string, five
     * zero ints, then a null string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 51448).isSupported) {
            return
        }
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        // name has no presence flag. Parcel's writeString stores null itself, and readString gives
        // it back.
        parcel.writeString(name)
        status?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        intervalInSecond?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        maxShow?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        showTimes?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        lastShow?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(extra)
    }

    companion object {

        /**
         * Used by the outer class's proxy calls; it is separate from Creator's field of the same
         * name.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<NoticeFreqControl> = Creator()
    }

    class Creator : Parcelable.Creator<NoticeFreqControl> {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): NoticeFreqControl {
            val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 51442)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as NoticeFreqControl
            }
            // Reads mirror writeToParcel field by field. The two readString calls take name and
            // extra with no flag in front. Any change in order or encoding shifts every later read
            // and corrupts the fields that follow.
            return NoticeFreqControl(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString()
            )
        }

        /**
         * Returns size null slots, as Parcelable.Creator requires for typed array reads.
         */
        override fun newArray(size: Int): Array<NoticeFreqControl?> {
            return arrayOfNulls(size)
        }
    }
}
