/*
 * Pairs a HomeFeedMode with a content string, filled from the JSON fields type and content, and
 * passes them between components as a Parcel or through Serializable. Both values are nullable and
 * travel as two strings, the enum by its name, so writeToParcel and createFromParcel must keep the
 * same order. Each override except describeContents and newArray first defers to PatchProxy.proxy
 * and returns its result when isSupported is true.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommentPromptStruct(
        @SerializedName("type") var type: HomeFeedMode? = HomeFeedMode.SORT_BY_TIME_DESC,
        @SerializedName("content") var content: String? = ""
) : Parcelable, Serializable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 50732)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is CommentPromptStruct) return false

        // Enum constants compare by identity and strings by content, and both comparisons accept
        // null on either side.
        if (type != other.type) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 50731)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // A null field hashes to 0, so a null type with content "a" gives 31 * 0 + 97 = 97.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 50735)
        if (result.isSupported) {
            return result.result as String
        }
        return "CommentPromptStruct(type=$type, content=$content)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val result = PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 50736)
        if (result.isSupported) {
            return
        }
        // A null type is written as null. The enum is stored by its name, so
        // renaming a HomeFeedMode constant makes valueOf fail on a parcel holding the old name.
        dest.writeString(type?.name)
        dest.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<CommentPromptStruct> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun createFromParcel(parcel: Parcel): CommentPromptStruct {
            val result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 50729)
            if (result.isSupported) {
                return result.result as CommentPromptStruct
            }
            // The first string read is the type name. When it is null, valueOf is skipped and the
            // type stays null. A name that matches no constant makes valueOf throw
            // IllegalArgumentException.
            return CommentPromptStruct(parcel.readString()?.let { HomeFeedMode.valueOf(it) }, parcel.readString())
        }

        override fun newArray(size: Int): Array<CommentPromptStruct?> {
            return arrayOfNulls(size)
        }
    }
}
