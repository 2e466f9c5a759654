/*
 * Wraps a single optional name so it can travel through Gson under the "name" key, Java
 * serialization and Android parcels. The parcel form is just that one string, written by
 * writeToParcel and read back by Creator.create, and Parcel's string methods preserve null. copy,
 * equals, hashCode, toString, writeToParcel and create first ask PatchProxy, via a
 * changeQuickRedirect field, whether a patch answers the call.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CustomTagInteractionStickerStruct(
        @SerializedName("name")
        var name: String? = null
) : Parcelable, Serializable {

    operator fun component1(): String? {
        return name
    }

    /**
     * Called with no argument, copy returns a new instance that holds the same name.
     */
    fun copy(name: String? = this.name): CustomTagInteractionStickerStruct {
        // An installed hotfix patch may take over this call.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(name), this, changeQuickRedirect, false, 50826)
        if (result.isSupported) {
            return (result.result as CustomTagInteractionStickerStruct)
        }
        return CustomTagInteractionStickerStruct(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 50825)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        // Without a patch, two instances are equal exactly when their names are equal, with both
        // null counting as equal.
        if (this === other) return true
        if (other !is CustomTagInteractionStickerStruct) return false
        return name == other.name
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50824)
        if (result.isSupported) {
            return (result.result as Int)
        }
        // A null name hashes to 0 and any other name to the string's own hash, so equal names give
        // equal hashes.
        return name?.hashCode() ?: 0
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50827)
        if (result.isSupported) {
            return (result.result as String)
        }
        return "CustomTagInteractionStickerStruct(name=$name)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 50828).isSupported) {
            return
        }
        // No presence flag is needed because writeString carries null itself; adding a field means
        // appending a matching read in create.
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<CustomTagInteractionStickerStruct> {

        override fun createFromParcel(parcel: Parcel): CustomTagInteractionStickerStruct {
            return create(parcel)
        }

        override fun newArray(size: Int): Array<CustomTagInteractionStickerStruct?> {
            return createArray(size)
        }

        fun create(parcel: Parcel): CustomTagInteractionStickerStruct {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 50823)
            if (result.isSupported) {
                return (result.result as CustomTagInteractionStickerStruct)
            }
            // Reads the one string that writeToParcel wrote, which may be null.
            return CustomTagInteractionStickerStruct(
                    parcel.readString()
            )
        }

        fun createArray(size: Int): Array<CustomTagInteractionStickerStruct?> {
            return arrayOfNulls(size)
        }

        /**
         * Inside Creator this companion's field is the one consulted, separate from the outer
         * class's field.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Android reaches the creator through this static field, and newArray only allocates
         * nulls.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CustomTagInteractionStickerStruct> = Creator()
    }
}
