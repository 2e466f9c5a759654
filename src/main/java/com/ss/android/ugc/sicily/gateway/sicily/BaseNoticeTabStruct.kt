/*
 * Describes a notice tab with a name, a schema URL, a level and a list of child tabs of the same
 * type, so tabs form a tree. It is read from JSON by Gson keys and passed between components as a
 * Parcelable. Each override checks PatchProxy first and returns its result when it reports
 * support. writeToParcel and TabStructCreator.createFromParcel share one layout: two strings, a
 * flagged level, then a flagged list whose children are written and read recursively with that
 * same layout. equals, hashCode and toString reach the children through the list's own methods.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * name defaults to a string and noticeTab to an empty list, while the other fields default to
 * null. Both may still be set to null, and a parcel round trip keeps a null list null.
 */
data class BaseNoticeTabStruct(
    @field:SerializedName("name")
    var name: String? = "",
    @field:SerializedName("schema_url")
    var schemaUrl: String? = null,
    @field:SerializedName("level")
    var level: Int? = null,
    @field:SerializedName("notice_tab")
    var noticeTab: List<BaseNoticeTabStruct>? = ArrayList()
) : Parcelable, Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<BaseNoticeTabStruct> = TabStructCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 50563)
        if (patchProxyResult.isSupported) return patchProxyResult.result as Boolean
        if (this !== other) {
            if (other is BaseNoticeTabStruct) {
                val struct = other
                // noticeTab is compared with List.equals, so child tabs must match in order, each
                // in turn by this same method.
                if (name == struct.name
                    && schemaUrl == struct.schemaUrl
                    && level == struct.level
                    && noticeTab == struct.noticeTab
                ) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 50562)
        return if (patchProxyResult.isSupported) patchProxyResult.result as Int else {
            // Folds the fields as ((nameHash*31 + schemaUrlHash)*31 + levelHash)*31 +
            // noticeTabHash, counting null as 0. For example, with name, schemaUrl and noticeTab
            // null and level 3, the result is (0+3)*31 = 93.
            val nameHash = (name?.hashCode() ?: 0) * 31
            val schemaUrlHash = (nameHash + (schemaUrl?.hashCode() ?: 0)) * 31
            val levelHash = (schemaUrlHash + (level?.hashCode() ?: 0)) * 31
            levelHash + (noticeTab?.hashCode() ?: 0)
        }
    }

    override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 50564)
        return if (patchProxyResult.isSupported) patchProxyResult.result as String else StringBuilder("BaseNoticeTabStruct(name=").apply {
            append(name)
            append(", schemaUrl=")
            append(schemaUrl)
            append(", level=")
            append(level)
            append(", noticeTab=")
            append(noticeTab)
            append(")")
        }.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val patchProxyResult = PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 50565)
        if (patchProxyResult.isSupported) return
        parcel.writeString(name)
        parcel.writeString(schemaUrl)
        // level uses the same layout as the other flagged ints: 1 and the value when present, 0
        // alone when null.
        val level = this.level
        if (level != null) {
            parcel.writeInt(1)
            parcel.writeInt(level)
        } else {
            parcel.writeInt(0)
        }
        // The list is written as a presence flag, its size, then each nested tab
        val list = noticeTab
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            // Each child writes its own full layout, including its own child list, so the nesting
            // depth is unbounded. The return skips the trailing absent flag.
            list.forEach { it.writeToParcel(parcel, 0) }
            return
        }
        parcel.writeInt(0)
    }

    class TabStructCreator : Parcelable.Creator<BaseNoticeTabStruct> {
        override fun createFromParcel(parcel: Parcel): BaseNoticeTabStruct? {
            val patchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, redirect, false, 50561)
            if (patchProxyResult.isSupported) return patchProxyResult.result as BaseNoticeTabStruct
            val readString = parcel.readString()
            val readString2 = parcel.readString()
            val readInt = parcel.readInt()
            var level: Int? = null
            // The level value is read only when its flag is non-zero, mirroring writeToParcel.
            if (readInt != 0) level = parcel.readInt()
            val arrayList = if (parcel.readInt() != 0) {
                // The size written before the children presizes the list and counts down the
                // reads. For example, a size of 2 reads two nested tabs, each consuming its whole
                // layout before the next begins. A flag of 0 yields a null list, not an empty one.
                var count = parcel.readInt()
                ArrayList<BaseNoticeTabStruct>(count).apply {
                    while (count != 0) {
                        add(BaseNoticeTabStruct.CREATOR.createFromParcel(parcel))
                        count--
                    }
                }
            } else null
            return BaseNoticeTabStruct(readString, readString2, level, arrayList)
        }

        override fun newArray(size: Int): Array<BaseNoticeTabStruct?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var redirect: ChangeQuickRedirect? = null
        }
    }
}
