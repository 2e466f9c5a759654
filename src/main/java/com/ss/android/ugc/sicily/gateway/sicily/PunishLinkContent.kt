/*
 * Bundles a text content string with linkIndex, linkLength and linkUrl, mapped from the matching
 * snake_case JSON keys, and makes the bundle parcelable. Each override routes through
 * PatchProxy.proxy with the companion's changeQuickRedirect first and returns the proxied value
 * when isSupported is set. Otherwise it falls back to its own field-by-field logic. The parcel
 * layout is two ints between two strings, in the order content, linkIndex, linkLength, linkUrl.
 * PunishLinkContentCreator depends on that exact sequence when it rebuilds an instance.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PunishLinkContent(
    @SerializedName("content")
    var content: String? = "",
    @SerializedName("link_index")
    var linkIndex: Int = 0,
    @SerializedName("link_length")
    var linkLength: Int = 0,
    @SerializedName("link_url")
    var linkUrl: String? = ""
): Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 51861)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // A mismatch in any one of the four fields makes the result false, and null strings on
        // both sides compare as equal.
        if (this !== other) {
            if (other !is PunishLinkContent ||
                content != other.content ||
                linkIndex != other.linkIndex ||
                linkLength != other.linkLength ||
                linkUrl != other.linkUrl ) {
                    return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51860)
        if (result.isSupported) {
            return result.result as Int
        }
        // Each field is folded in with a multiplier of 31, and an empty or null string adds 0. For
        // example, content "" with linkIndex 2, linkLength 5 and linkUrl "" gives 31 * (31 * (31 *
        // 0 + 2) + 5) + 0 = 31 * 67 = 2077.
        return 31 * (31 * (31 * content.hashCode() + linkIndex.hashCode()) + linkLength.hashCode()) + linkUrl.hashCode()
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51865)
        if (result.isSupported) {
            return result.result as String
        }
        return "PunishLinkContent(content=$content, linkIndex=$linkIndex, linkLength=$linkLength, linkUrl=$linkUrl)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (PatchProxy.proxy(
                arrayOf(parcel, flags),
                this@PunishLinkContent,
                changeQuickRedirect,
                false,
                51866
            ).isSupported
        ) {
            // When the patch takes over, none of the four fields are written.
            return@with
        }
        // The two strings surround the two ints, and a reader has to follow exactly this sequence
        // because the parcel carries no field tags.
        writeString(content)
        writeInt(linkIndex)
        writeInt(linkLength)
        writeString(linkUrl)
    }

    object PunishLinkContentCreator : Parcelable.Creator<PunishLinkContent> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun createFromParcel(parcel: Parcel): PunishLinkContent = with(parcel) {
            val result = PatchProxy.proxy(
                    arrayOf<Any?>(parcel),
                    this@PunishLinkContentCreator,
                    changeQuickRedirect,
                    false,
                    51858
                )
            if (result.isSupported) {
                return@with result.result as PunishLinkContent
            }
            // Arguments are evaluated in order, so the reads come out as content, linkIndex,
            // linkLength, linkUrl, matching the constructor's parameter order.
            PunishLinkContent(
                readString(),
                readInt(),
                readInt(),
                readString()
            )
        }

        /**
         * Returns an all-null array of the given size, which Parcel fills when it reads arrays of
         * PunishLinkContent.
         */
        override fun newArray(size: Int): Array<PunishLinkContent?> = arrayOfNulls(size)
    }

    companion object {
        // Hotfix redirect consulted by PatchProxy before the instrumented methods run
@JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
@JvmField
        val CREATOR: Parcelable.Creator<PunishLinkContent> = PunishLinkContentCreator
    }
}
