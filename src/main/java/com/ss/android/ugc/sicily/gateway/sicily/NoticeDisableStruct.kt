/*
 * NoticeDisableStruct pairs a nullable notice type with a nullable disable flag, maps both from
 * JSON through Gson and can travel in a Parcel or through Java serialization. Like the other
 * structs here, each override first asks PatchProxy.proxy with changeQuickRedirect and returns the
 * proxy's result when isSupported. Both fields are parceled as a presence int followed by the
 * value, and the nested Creator reads them back in the same order.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NoticeDisableStruct(
    @SerializedName("notice_type")
    var noticeType: Int? = null,

    @SerializedName("disable")
    var disable: Boolean? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 51435)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        return other is NoticeDisableStruct &&
                this.noticeType == other.noticeType &&
                this.disable == other.disable
    }

    override fun hashCode(): Int {
        val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 51434)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // A null field hashes as 0. For example, noticeType 3 and disable null give 3*31+0 = 93.
        var result = noticeType?.hashCode() ?: 0
        result = result * 31 + (disable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 51436)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return "NoticeDisableStruct(noticeType=$noticeType, disable=$disable)"
    }

    /**
     * Parcel has no nullable Boolean, so disable takes two ints: true gives 1,1, false gives 1,0,
     * and null gives only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 51438).isSupported) {
            return
        }
        noticeType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        disable?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }


    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<NoticeDisableStruct> = Creator()
    }

    class Creator : Parcelable.Creator<NoticeDisableStruct> {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): NoticeDisableStruct {
            val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 51433)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as NoticeDisableStruct
            }
            // The second field turns the stored int back into a Boolean, and any non-zero value
            // means true, matching the 1 that writeToParcel stores for true.
            return NoticeDisableStruct(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<NoticeDisableStruct?> {
            return arrayOfNulls(size)
        }
    }
}
