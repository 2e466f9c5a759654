/*
 * Holds a conversation's core attributes, whose JSON field names come from the Gson annotations,
 * and lets them be carried in an Android Parcel. writeToParcel writes the fields in one fixed
 * order, and ParcelCreator.readFromParcel reads them back in exactly that order. Strings are
 * written as they are, while boxed numbers, the boolean, the enum and the map each get an int flag
 * first: 1 when a value follows, 0 for null. The parcel holds no field names, so adding, removing
 * or reordering a field means changing both methods the same way, or every later read goes out of
 * step.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All properties are nullable vars that default to null, except ext, which defaults to an empty
 * map.
 */
data class ConversationCoreInfo(
    @SerializedName(value = "conversation_id")
    var conversationId: String? = null,
    @SerializedName(value = "conversation_short_id")
    var conversationShortId: Long? = null,
    @SerializedName(value = "conversation_type")
    var conversationType: Int? = null,
    @SerializedName(value = "info_version")
    var infoVersion: Long? = null,
    @SerializedName(value = "name")
    var name: String? = null,
    @SerializedName(value = "desc")
    var desc: String? = null,
    @SerializedName(value = "icon")
    var icon: String? = null,
    @SerializedName(value = "inbox_type")
    var inboxType: Int? = null,
    @SerializedName(value = "notice")
    var notice: String? = null,
    @SerializedName(value = "ext")
    var ext: MutableMap<String, String>? = mutableMapOf(),
    @SerializedName(value = "owner")
    var owner: Long? = null,
    @SerializedName(value = "sec_owner")
    var secOwner: String? = null,
    @SerializedName(value = "block_status")
    var blockStatus: BlockStatus2? = null,
    @SerializedName(value = "block_normal_only")
    var blockNormalOnly: Boolean? = null,
    @SerializedName(value = "mode")
    var mode: Int? = null,
    @SerializedName(value = "creator_uid")
    var creatorUid: Long? = null
) : Parcelable, Serializable {
    /**
     * Rebuilds an instance from the layout that writeToParcel produces and is exposed as CREATOR.
     */
    class ParcelCreator : Parcelable.Creator<ConversationCoreInfo> {
        fun readFromParcel(source: Parcel): ConversationCoreInfo {
            var tmpConversationShortId: Long? = null
            var tmpConversationType: Int? = null
            var tmpInfoVersion: Long? = null
            var tmpInboxType: Int? = null
            var tmpExt: MutableMap<String, String>? = null
            var tmpOwner: Long? = null
            var tmpBlockStatus: BlockStatus2? = null
            var tmpBlockNormalOnly: Boolean? = null
            var tmpMode: Int? = null
            var tmpCreatorUid: Long? = null
            // Strings are written directly; nullable boxed values carry a presence flag first
            val tmpConversationId: String? = source.readString()
            // A nonzero flag means a value follows; a zero flag leaves the temporary null, so a
            // null field comes back as null rather than as 0.
            if (source.readInt() != 0) {
                tmpConversationShortId = source.readLong()
            }
            if (source.readInt() != 0) {
                tmpConversationType = source.readInt()
            }
            if (source.readInt() != 0) {
                tmpInfoVersion = source.readLong()
            }
            val tmpName: String? = source.readString()
            val tmpDesc: String? = source.readString()
            val tmpIcon: String? = source.readString()
            if (source.readInt() != 0) {
                tmpInboxType = source.readInt()
            }
            val tmpNotice: String? = source.readString()
            // The map is read as a flag, a size and then that many key and value strings. For
            // example, {"a": "1"} reads as 1, 1, "a", "1". A size of 0 gives an empty map, not
            // null.
            if (source.readInt() != 0) {
                val ext_size = source.readInt()
                tmpExt = mutableMapOf()
                for (it in 0 until ext_size) {
                    // The cast lets readString's nullable results be stored, so a null key or
                    // value that was written comes back as null.
                    @Suppress("UNCHECKED_CAST")
                    (tmpExt as MutableMap<String?, String?>).put(source.readString(), source.readString())
                }
            }
            if (source.readInt() != 0) {
                tmpOwner = source.readLong()
            }
            val tmpSecOwner: String? = source.readString()
            if (source.readInt() != 0) {
                // The enum is stored by its name and looked up with valueOf, which throws if the
                // name matches no BlockStatus2 constant.
                tmpBlockStatus = source.readString().let {
                    BlockStatus2.valueOf(it!!)
                }
            }
            if (source.readInt() != 0) {
                // After the presence flag, the boolean itself is an int: true reads 1, 1, false
                // reads 1, 0, and null reads just 0.
                tmpBlockNormalOnly = source.readInt() != 0
            }
            if (source.readInt() != 0) {
                tmpMode = source.readInt()
            }
            if (source.readInt() != 0) {
                tmpCreatorUid = source.readLong()
            }
            return ConversationCoreInfo(
            tmpConversationId,
            tmpConversationShortId,
            tmpConversationType,
            tmpInfoVersion,
            tmpName,
            tmpDesc,
            tmpIcon,
            tmpInboxType,
            tmpNotice,
            tmpExt,
            tmpOwner,
            tmpSecOwner,
            tmpBlockStatus,
            tmpBlockNormalOnly,
            tmpMode,
            tmpCreatorUid
            )
        }

        /**
         * Fills the new array with nulls; Parcel uses newArray when it reads typed arrays.
         */
        fun createArray(size: Int): Array<ConversationCoreInfo?> = Array<ConversationCoreInfo?>(size) { null }

        override fun createFromParcel(source: Parcel): ConversationCoreInfo = readFromParcel(source)

        override fun newArray(size: Int): Array<ConversationCoreInfo?> = createArray(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationCoreInfo> = ParcelCreator()
    }

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Each write here must match, in order and in type, a read in readFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(conversationId)
        if (conversationShortId != null) {
            dest.writeInt(1)
            dest.writeLong(conversationShortId!!)
        } else {
            dest.writeInt(0)
        }

        if (conversationType != null) {
            dest.writeInt(1)
            dest.writeInt(conversationType!!)
        } else {
            dest.writeInt(0)
        }

        if (infoVersion != null) {
            dest.writeInt(1)
            dest.writeLong(infoVersion!!)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(name)
        dest.writeString(desc)
        dest.writeString(icon)
        if (inboxType != null) {
            dest.writeInt(1)
            dest.writeInt(inboxType!!)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(notice)
        // Writes the flag, then the size, then each entry as a key string followed by its value
        // string.
        if (ext != null) {
            dest.writeInt(1)
            dest.writeInt(ext!!.size)
            ext!!.entries.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
            }
        } else {
            dest.writeInt(0)
        }

        if (owner != null) {
            dest.writeInt(1)
            dest.writeLong(owner!!)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(secOwner)
        // Only the constant's name is written, so renaming a constant breaks reading parcels that
        // were written before the rename.
        if (blockStatus != null) {
            dest.writeInt(1)
            dest.writeString(blockStatus!!.name)
        } else {
            dest.writeInt(0)
        }

        if (blockNormalOnly != null) {
            dest.writeInt(1)
            // The boolean is written as 1 or 0 after its presence flag of 1.
            dest.writeInt(if (blockNormalOnly!!) {
                1
            } else {
                0
            })
        } else {
            dest.writeInt(0)
        }

        if (mode != null) {
            dest.writeInt(1)
            dest.writeInt(mode!!)
        } else {
            dest.writeInt(0)
        }

        if (creatorUid != null) {
            dest.writeInt(1)
            dest.writeLong(creatorUid!!)
        } else {
            dest.writeInt(0)
        }

    }
}
