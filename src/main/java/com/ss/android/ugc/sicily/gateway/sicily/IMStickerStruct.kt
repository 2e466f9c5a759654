/*
 * Holds one sticker's metadata, filled from JSON through Gson's @SerializedName keys and passed
 * between Android components as a Parcelable (it is also marked Serializable). writeToParcel and
 * StickerStructCreator.createFromParcel must follow the same fixed field order. Each nullable
 * number or UrlStruct is preceded by an int flag, 1 when present and 0 when null, while strings go
 * straight through writeString and readString. equals, hashCode, toString, writeToParcel and
 * createFromParcel first call PatchProxy with the class's changeQuickRedirect and a different
 * constant for each method. When the returned proxy reports isSupported, its result replaces the
 * method body.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to null, so IMStickerStruct() builds a sticker with no fields set.
 * createFromParcel passes its values by position, so reordering or inserting a parameter here
 * changes what each parcel read is assigned to.
 */
data class IMStickerStruct (
        /**
         * sticker id
         */
        @SerializedName("id") var id: Long? = null,

        /**
         * sticker display name.
         */
        @SerializedName("display_name") var displayName: String? = null,

        /**
         * sticker width.
         */
        @SerializedName("width") var width: Int? = null,

        /**
         * sticker height.
         */
        @SerializedName("height") var height: Int? = null,

        /**
         * sticker static resource format.
         */
        @SerializedName("static_type") var staticType: String? = null,

        /**
         * The static resource.
         */
        @SerializedName("static_url") var staticUrl: UrlStruct? = null,

        /**
         * sticker animate resource format.
         */
        @SerializedName("animate_type") var animateType: String? = null,

        /**
         * The animate resource.
         */
        @SerializedName("animate_url") var animateUrl: UrlStruct? = null,

        /**
         * sticker type.
         */
        @SerializedName("sticker_type") var stickerType: Int? = null,

        /**
         * origin package id.
         */
        @SerializedName("origin_package_id") var originPackageId: Long? = null,

        /**
         * sticker hash string.
         */
        @SerializedName("hash_str") var hashStr: String? = null,

        /**
         * resource sticker package id.
         */
        @SerializedName("resource_package_id") var resourcePackageId: Long? = null) : Parcelable, Serializable {

    companion object {
        // Redirect handed to PatchProxy at the start of each patched method.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<IMStickerStruct> = StickerStructCreator()
    }

    /**
     * Reads fields back in exactly the order writeToParcel writes them; any change to one side
     * must be made to the other.
     */
    class StickerStructCreator : Parcelable.Creator<IMStickerStruct> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): IMStickerStruct {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 51082)
            if (proxy.isSupported) {
                return proxy.result as IMStickerStruct
            }
            // Arguments are evaluated left to right, so each read consumes the parcel in write
            // order. For example, a null id was written as a single 0 flag, so the flag check
            // yields null and the next read is the displayName string rather than a long.
            return IMStickerStruct(
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<IMStickerStruct?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Returns 0 because no special contents such as file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares all twelve fields with ==, so the two UrlStruct fields are compared through
     * UrlStruct's own equals, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 51084)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (this === other) return true
        if (other !is IMStickerStruct) return false

        if (id != other.id) return false
        if (displayName != other.displayName) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (staticType != other.staticType) return false
        if (staticUrl != other.staticUrl) return false
        if (animateType != other.animateType) return false
        if (animateUrl != other.animateUrl) return false
        if (stickerType != other.stickerType) return false
        if (originPackageId != other.originPackageId) return false
        if (hashStr != other.hashStr) return false
        if (resourcePackageId != other.resourcePackageId) return false

        return true
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 51083)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        // Uses the same 31-multiplier fold as a generated data class, with 0 for each null field;
        // the Int arithmetic wraps silently on overflow.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (staticType?.hashCode() ?: 0)
        result = 31 * result + (staticUrl?.hashCode() ?: 0)
        result = 31 * result + (animateType?.hashCode() ?: 0)
        result = 31 * result + (animateUrl?.hashCode() ?: 0)
        // An Int's hashCode is its own value, so for example stickerType 5 adds 5 here, just as
        // 5.hashCode() would.
        result = 31 * result + (stickerType ?: 0)
        result = 31 * result + (originPackageId?.hashCode() ?: 0)
        result = 31 * result + (hashStr?.hashCode() ?: 0)
        result = 31 * result + (resourcePackageId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 51086)
        return if (proxy.isSupported) {
            proxy.result as String
        } else {
            "IMStickerStruct(id=$id, displayName=$displayName, width=$width, height=$height, staticType=$staticType, staticUrl=$staticUrl, animateType=$animateType, animateUrl=$animateUrl, stickerType=$stickerType, originPackageId=$originPackageId, hashStr=$hashStr, resourcePackageId=$resourcePackageId)"
        }
    }

    /**
     * When PatchProxy reports isSupported, the method returns without writing anything, so the
     * parcel holds none of this object's fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 51087)
        if (proxy.isSupported) {
            return
        }
        if (id != null) {
            parcel.writeInt(1)
            // The properties are var, so Kotlin cannot smart-cast them after the null check and
            // needs !! to read the value.
            parcel.writeLong(id!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(displayName)
        if (width != null) {
            parcel.writeInt(1)
            parcel.writeInt(width!!)
        } else {
            parcel.writeInt(0)
        }
        if (height != null) {
            parcel.writeInt(1)
            parcel.writeInt(height!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(staticType)
        if (staticUrl != null) {
            parcel.writeInt(1)
            // The nested UrlStruct is written with flags 0, not with the caller's flags, and
            // directly in line after the 1 marker.
            staticUrl!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(animateType)
        if (animateUrl != null) {
            parcel.writeInt(1)
            animateUrl!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (stickerType != null) {
            parcel.writeInt(1)
            parcel.writeInt(stickerType!!)
        } else {
            parcel.writeInt(0)
        }
        if (originPackageId != null) {
            parcel.writeInt(1)
            parcel.writeLong(originPackageId!!)
        } else {
            parcel.writeInt(0)
        }
        // hashStr takes no presence flag, because writeString encodes null by itself and
        // readString returns it.
        parcel.writeString(hashStr)
        if (resourcePackageId != null) {
            parcel.writeInt(1)
            parcel.writeLong(resourcePackageId!!)
        } else {
            parcel.writeInt(0)
        }
    }
}
