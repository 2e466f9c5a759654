/*
 * Holds an optional index paired with an optional icon, read from JSON by the keys in
 * @SerializedName and passed between Android components as a Parcel. writeToParcel and
 * IconWithIndexStructCreator.createFromParcel must agree on one layout: for each field in
 * declaration order, an int flag (1 present, 0 absent) followed by the value only when present.
 * Each overridden method first calls PatchProxy.proxy with its own arguments and returns the
 * proxy's result when isSupported is true, otherwise it runs the plain body below.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields are mutable and nullable, so equals and hashCode follow their current values rather
 * than those at construction.
 */
data class IconWithIndexStruct(
        @SerializedName("index")
        var index: Int? = null,
        @SerializedName("icon")
        var icon: UrlStruct? = null
) : Parcelable, Serializable {

    /**
     * Rebuilds instances from the layout writeToParcel produces, and keeps its own
     * changeQuickRedirect separate from the outer companion's.
     */
    class IconWithIndexStructCreator : Parcelable.Creator<IconWithIndexStruct> {
        override fun createFromParcel(source: Parcel): IconWithIndexStruct {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(source), this, changeQuickRedirect, false, 51099)
            if (result.isSupported) {
                return result.result as IconWithIndexStruct
            }
            val index: Int?
            val icon: UrlStruct?
            index = if (source.readInt() != 0) source.readInt() else null
            // UrlStruct.CREATOR reads the icon's own fields from the same parcel, so they must
            // follow the flag immediately.
            icon = if (source.readInt() != 0) UrlStruct.CREATOR.createFromParcel(source) else null
            return IconWithIndexStruct(index, icon)
        }

        override fun newArray(size: Int): Array<IconWithIndexStruct?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(dest, flags), this, changeQuickRedirect, false, 51104).isSupported) {
            return
        }
        // Copying the var property into a local lets the null check smart-cast it.
        val index = index
        if (index != null) {
            dest.writeInt(1)
            dest.writeInt(index)
        } else {
            dest.writeInt(0)
        }
        val icon = icon
        if (icon != null) {
            dest.writeInt(1)
            // The nested icon is written inline into the same parcel right after its flag.
            icon.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IconWithIndexStruct> = IconWithIndexStructCreator()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun hashCode(): Int {
        // Combines the fields in declaration order with the multiplier 31; for index = 2 and icon
        // = null the result is 31 * 2 + 0 = 62.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51101)
        if (result.isSupported) {
            return result.result as Int
        }
        var result1: Int = if (index != null) index.hashCode() else 0
        result1 = 31 * result1 + (icon?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51103)
        if (result.isSupported) {
            return result.result as String
        }
        return "IconWithIndexStruct(index=" + index + ", icon=" + icon + ")"
    }

    override
    fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 51102)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is IconWithIndexStruct) return false
        // Both fields are compared with null-safe ==, so two instances whose fields are both null
        // are equal and both hash to 0.
        return index == other.index && icon == other.icon
    }
}
