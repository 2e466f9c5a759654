/*
 * Describes a button made of a text label, an optional icon UrlStruct and an action string, mapped
 * from JSON by Gson's @SerializedName and passed between Android components as a Parcelable. The
 * parcel holds text, then a 1/0 flag followed by the icon when present, then action. writeToParcel
 * and IconButtonStructCreator.createFromParcel must keep that order. Each overridden method except
 * describeContents and newArray first asks PatchProxy and returns its result when isSupported is
 * true.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IconButtonStruct(
        @SerializedName("text") var text: String? = "",

        @SerializedName("icon") var icon: UrlStruct? = null,

        @SerializedName("action") var action: String? = null
) : Parcelable, Serializable {

    companion object {
        // Redirect handed to PatchProxy at the start of each patched method.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<IconButtonStruct> = IconButtonStructCreator()
    }

    class IconButtonStructCreator : Parcelable.Creator<IconButtonStruct> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): IconButtonStruct {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 51089)
            if (proxy.isSupported) {
                return proxy.result as IconButtonStruct
            }
            // Constructor arguments are evaluated left to right, so the reads consume text, then
            // the icon flag and optional icon, then action, matching writeToParcel.
            return IconButtonStruct(
                    parcel.readString(),
                    if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IconButtonStruct?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    /**
     * All three fields are compared with ==, so icon equality depends on UrlStruct's equals.
     */
    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 51091)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (this === other) return true
        if (other !is IconButtonStruct) return false

        if (text != other.text) return false
        if (icon != other.icon) return false
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 51090)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        // Example: text "", icon null and action null give 0, then 31*0+0 = 0, then 31*0+0 = 0.
        var result = text?.hashCode() ?: 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 51092)
        return if (proxy.isSupported) {
            proxy.result as String
        } else {
            "IconButtonStruct(text=$text, icon=$icon, action=$action)"
        }
    }

    /**
     * If PatchProxy reports isSupported, nothing is written, and a later createFromParcel on this
     * parcel would read fields that are not there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 51093)
        if (proxy.isSupported) {
            return
        }
        // Strings need no presence flag because writeString records null itself. Only icon, a
        // nested Parcelable, gets the 1/0 marker.
        parcel.writeString(text)
        if (icon != null) {
            parcel.writeInt(1)
            icon!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(action)
    }
}
