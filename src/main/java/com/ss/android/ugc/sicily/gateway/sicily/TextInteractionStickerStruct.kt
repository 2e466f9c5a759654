/*
 * Defines a Gson-mapped, Parcelable and Serializable record that pairs a text interaction type and
 * index with an optional mention sticker and an optional hashtag sticker. Each overridden method
 * first calls PatchProxy.proxy with its own numeric id and the shared changeQuickRedirect; if the
 * returned result reports isSupported, that result is returned or the write is skipped, and
 * otherwise the normal body runs. writeToParcel and
 * TextInteractionStickerStructCreator.createFromParcel must agree field by field on the parcel
 * layout, and CREATOR is where Android finds that creator.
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
 * All four properties are mutable vars, so a struct used as a map key or set element gets a
 * different hashCode if any of them changes afterwards.
 */
data class TextInteractionStickerStruct constructor(
        @SerializedName("type")
        var type: TextInteractionType = TextInteractionType.TEXT_INTERACTION_MENTION,
        @SerializedName("index")
        var index: Int = 0,
        @SerializedName("mention_info")
        var mentionInfo: MentionStickerStruct? = null,
        @SerializedName("hashtag_info")
        var hashtagInfo: HashTagStickerStruct? = null,
) : Parcelable, Serializable {
    override fun equals(other: Any?): Boolean {

        // The proxy result is cast straight to Boolean, so a supported result of another type
        // throws ClassCastException here.
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 52948)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }


        if (this === other) return true
        if (other !is TextInteractionStickerStruct) return false
        // Nested stickers are compared with their own equals, and two null stickers count as
        // equal.
        return type == other.type
                &&
                index == other.index
                &&
                mentionInfo == other.mentionInfo
                &&
                hashtagInfo == other.hashtagInfo
    }

    override fun hashCode(): Int {

        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 52947)
        if (proxy.isSupported) {
            return proxy.result as Int
        }


        var result: Int = 0
        // The four field hashes are folded with multiplier 31 in declaration order, wrapping on
        // Int overflow; for a type hashing to h, index 3 and both stickers null the result is
        // 29791h + 2883.
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (index.hashCode())
        result = 31 * result + (mentionInfo?.hashCode() ?: 0)
        result = 31 * result + (hashtagInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {

        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 52949)
        if (proxy.isSupported) {
            return proxy.result as String
        }

        return "TextInteractionStickerStruct(" +
                "type=${type}, " +
                "index=${index}, " +
                "mentionInfo=${mentionInfo}, " +
                "hashtagInfo=${hashtagInfo}" +
                ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 52951)
        if (proxy.isSupported) {
            return
        }

        // Layout is type name as a string, index as an int, then for each sticker an int flag (1
        // present, 0 absent) followed by that sticker's own parcel data only when the flag is 1.
        dest.writeString(type.name)
        dest.writeInt(index)
        // Nested stickers are written with flags 0 whatever flags value this call received.
        mentionInfo.let {
            if (it != null) {
                dest.writeInt(1)
                it.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }
        hashtagInfo.let {
            if (it != null) {
                dest.writeInt(1)
                it.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }
    }

    /**
     * Rebuilds a struct by reading the parcel in exactly the order writeToParcel wrote it;
     * reordering either side shifts every later read.
     */
    class TextInteractionStickerStructCreator : Parcelable.Creator<TextInteractionStickerStruct> {

        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): TextInteractionStickerStruct {

            val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, quickRedirect, false, 52945)
            if (proxy.isSupported) {
                return proxy.result as TextInteractionStickerStruct
            }

            // A null string throws NullPointerException through !!, and a name that matches no
            // TextInteractionType constant makes valueOf throw IllegalArgumentException.
            val type: TextInteractionType = TextInteractionType.valueOf(parcel.readString()!!)
            val index: Int = parcel.readInt()
            // Any non-zero flag, not just 1, is taken as present and hands the following bytes to
            // MentionStickerStruct's creator.
            val mentionInfo: MentionStickerStruct? = if (parcel.readInt() != 0) MentionStickerStruct.CREATOR.createFromParcel(parcel) else null
            val hashtagInfo: HashTagStickerStruct? = if (parcel.readInt() != 0) HashTagStickerStruct.CREATOR.createFromParcel(parcel) else null
            return TextInteractionStickerStruct(
                    type,
                    index,
                    mentionInfo,
                    hashtagInfo
            )
        }

        override fun newArray(size: Int): Array<TextInteractionStickerStruct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<com.ss.android.ugc.sicily.gateway.sicily.TextInteractionStickerStruct> = TextInteractionStickerStructCreator()
    }
}
