/*
 * Defines a Gson-mapped, Parcelable and Serializable record of mark id, token type, app id, user
 * id and timestamp, in which every field is nullable and defaults to null. Each overridden method
 * first calls PatchProxy.proxy with its numeric id and the shared changeQuickRedirect, returning
 * or skipping the write when the result reports isSupported, and otherwise running its own body.
 * Because any field may be absent, writeToParcel puts a presence flag before each value and
 * TokenInfoCreator.createFromParcel checks that flag before reading the value, so the two must
 * stay in step.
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
 * A TokenInfo() built with no arguments is valid and has all five fields null.
 */
data class TokenInfo(
        @SerializedName("mark_id")
        var markId: Int? = null,
        @SerializedName("type")
        var type: TokenType? = null,
        @SerializedName("app_id")
        var appId: Int? = null,
        @SerializedName("user_id")
        var userId: Long? = null,
        @SerializedName("timestamp")
        var timestamp: Long? = null,
) : Parcelable, Serializable {
    override fun equals(other: Any?): Boolean {

        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 52970)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }


        if (this === other) return true
        if (other !is TokenInfo) return false
        // Nullable fields compare with ==, so two nulls are equal and boxed numbers compare by
        // value, not by identity.
        return markId == other.markId
                &&
                type == other.type
                &&
                appId == other.appId
                &&
                userId == other.userId
                &&
                timestamp == other.timestamp
    }

    override fun hashCode(): Int {

        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 52969)
        if (proxy.isSupported) {
            return proxy.result as Int
        }


        var result: Int = 0
        // A null field adds 0; with markId 7 and every other field null the running result is 7,
        // 217, 6727, 208537 and finally 6464647.
        result = 31 * result + (markId?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (appId?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {

        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 52971)
        if (proxy.isSupported) {
            return proxy.result as String
        }

        return "TokenInfo(" +
                "markId=${markId}, " +
                "type=${type}, " +
                "appId=${appId}, " +
                "userId=${userId}, " +
                "timestamp=${timestamp}" +
                ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 52972)
        if (proxy.isSupported) {
            return
        }

        // Each field becomes an int flag followed by its value only if the flag is 1; markId 7
        // with the rest null writes the ints 1, 7, 0, 0, 0, 0.
        markId.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeInt(it)
            } else {
                dest.writeInt(0)
            }
        }
        // The enum goes into the parcel by its constant name, so renaming a TokenType constant
        // stops older parcels from being read back.
        type.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeString(it.name)
            } else {
                dest.writeInt(0)
            }
        }
        appId.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeInt(it)
            } else {
                dest.writeInt(0)
            }
        }
        // userId and timestamp are written as longs, while markId and appId use ints; the reader
        // must match these widths.
        userId.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeLong(it)
            } else {
                dest.writeInt(0)
            }
        }
        timestamp.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeLong(it)
            } else {
                dest.writeInt(0)
            }
        }
    }

    class TokenInfoCreator : Parcelable.Creator<TokenInfo> {

        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Reads flag and value pairs in the same order writeToParcel wrote them, and any non-zero
         * flag counts as present.
         */
        override fun createFromParcel(parcel: Parcel): TokenInfo {

            val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, quickRedirect, false, 52967)
            if (proxy.isSupported) {
                return proxy.result as TokenInfo
            }

            val markId: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
            // A present type with a null string throws NullPointerException through !!, and an
            // unknown name makes valueOf throw IllegalArgumentException.
            val type: TokenType? = if (parcel.readInt() != 0) TokenType.valueOf(parcel.readString()!!) else null
            val appId: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
            val userId: Long? = if (parcel.readInt() != 0) parcel.readLong() else null
            val timestamp: Long? = if (parcel.readInt() != 0) parcel.readLong() else null
            return TokenInfo(
                    markId,
                    type,
                    appId,
                    userId,
                    timestamp
            )
        }

        override fun newArray(size: Int): Array<TokenInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<com.ss.android.ugc.sicily.gateway.sicily.TokenInfo> = TokenInfoCreator()
    }
}
