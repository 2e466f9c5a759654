/*
 * Holds two optional strings, chaName and authorName, mapped from JSON by Gson and passed between
 * Android components as a Parcelable or with Java serialization. writeToParcel writes chaName then
 * authorName, and the creator's readStruct reads them in that order, so the two must be changed
 * together. equals, hashCode, toString, writeToParcel and readStruct each ask PatchProxy first and
 * return a loaded hotfix's result when it handles the call.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommandTransChallengeStruct(
    @SerializedName("cha_name") var chaName: String? = null,
    @SerializedName("author_name") var authorName: String? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 50665).isSupported) return

        // The write order fixes the parcel layout: chaName first, then authorName.
        dest.writeString(chaName)
        dest.writeString(authorName)
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 50662)
        if (proxyResult.isSupported) return proxyResult.result as Boolean

        if (this === other) return true

        // Both fields are compared with null-safe ==, so two instances with both fields null are
        // equal.
        return other is CommandTransChallengeStruct && chaName == other.chaName && authorName == other.authorName
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 50661)
        if (proxyResult.isSupported) return proxyResult.result as Int

        // Example: chaName null and authorName "a" give 0 * 31 + 97 = 97, because a null field
        // counts as 0.
        var result = chaName?.hashCode() ?: 0
        result = result * 31 + (authorName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 50663)
        if (proxyResult.isSupported) return proxyResult.result as String

        return "CommandTransChallengeStruct(" +
            "chaName=$chaName, authorName=$authorName" +
            ")"
    }

    companion object {
        // Hotfix hook: a loaded patch may take over the guarded methods.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR = CommandTransChallengeStructCreator()
    }

    class CommandTransChallengeStructCreator : Parcelable.Creator<CommandTransChallengeStruct> {
        override fun createFromParcel(source: Parcel): CommandTransChallengeStruct {
            return readStruct(source)
        }

        override fun newArray(size: Int): Array<CommandTransChallengeStruct?> {
            return newStructArray(size)
        }

        fun readStruct(source: Parcel): CommandTransChallengeStruct {
            val proxyResult = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 50660)
            if (proxyResult.isSupported) return proxyResult.result as CommandTransChallengeStruct

            // The positional reads match the write order. A string written as null comes back as
            // null, since passing arguments by position skips the null defaults anyway.
            return CommandTransChallengeStruct(
                source.readString(),
                source.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        fun newStructArray(size: Int) = arrayOfNulls<CommandTransChallengeStruct>(size)

        companion object {
            // The creator has its own hook, which readStruct passes to PatchProxy in place of the
            // outer struct's hook.
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

}
