/*
 * Carries one conversation's settings as a mutable data class that Gson maps by the serialized
 * names and that Android can pass in a Parcel. writeToParcel writes the fields in declaration
 * order, and ConversationSettingInfoCreator.createFromParcel reads them back in that same order to
 * rebuild the object. Every nullable field except conversationId is framed by an int presence
 * flag, so null survives the round trip. equals, hashCode and toString are written out by hand
 * over all seventeen properties. Each of them, and both parcel methods, first asks
 * PatchProxy.proxy and returns its result instead when that result reports isSupported.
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
 * 会话设置信息
 */
data class ConversationSettingInfo(
    //会话 id
    @SerializedName("conversation_id") var conversationId: String? = null,
    //会话短 id
    @SerializedName("conversation_short_id") var conversationShortId: Long? = null,
    //会话类型
    @SerializedName("conversation_type") var conversationType: Int? = null,
    //最小 index
    @SerializedName("min_index") var minIndex: Long? = null,
    //阅读 index
    @SerializedName("read_index") var readIndex: Long? = null,
    //静音设置
    @SerializedName("mute") var mute: Int? = null,
    //置顶设置
    @SerializedName("stick_on_top") var stickOnTop: Int? = null,
    //收件箱类型
    @SerializedName("inbox_type") var inboxType: Int? = null,
    //扩展字段
    @SerializedName("ext") var ext: MutableMap<String, String>? = mutableMapOf(),
    //会话设置 version
    @SerializedName("setting_version") var settingVersion: Long? = null,
    //收藏会话
    @SerializedName("favorite") var favorite: Int? = null,
    //置顶时间
    @SerializedName("set_top_time") var setTopTime: Long? = null,
    //收藏时间
    @SerializedName("set_favorite_time") var setFavoriteTime: Long? = null,
    //阅读 index_v2
    @SerializedName("read_index_v2") var readIndexV2: Long? = null,
    //最小 index_v2
    @SerializedName("min_index_v2") var minIndexV2: Long? = null,
    //已读 badge 数
    @SerializedName("read_badge_count") var readBadgeCount: Int? = null,
    //静音会话的已读 badge 数信息
    @SerializedName("mute_read_badge_count_infos") var muteReadBadgeCountInfos: MutableList<MuteReadBadgeCountInfo>? = mutableListOf()
) : Parcelable, Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<ConversationSettingInfo> = ConversationSettingInfoCreator()
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents() = 0

    /**
     * The write order below is the wire format. createFromParcel reads in exactly this order, so
     * any field added, removed or moved must be changed identically in both methods, or every
     * later value is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // When the proxy reports isSupported, nothing is written. Only the proxy's handling
        // applies then.
        if (PatchProxy.proxy(arrayOf<Any?>(dest, flags), this, changeQuickRedirect, false, 50805).isSupported) {
            return
        }
        // No presence flag is written here because writeString and readString already carry a null
        // string themselves.
        dest.writeString(this.conversationId)
        // Presence-flag pattern used for each nullable number. For example, conversationShortId =
        // 42 writes int 1 and then long 42. A null value writes only int 0, and the reader then
        // skips the long and yields null.
        if (this.conversationShortId != null) {
            dest.writeInt(1)
            dest.writeLong(this.conversationShortId!!)
        } else {
            dest.writeInt(0)
        }

        if (this.conversationType != null) {
            dest.writeInt(1)
            dest.writeInt(this.conversationType!!)
        } else {
            dest.writeInt(0)
        }

        if (this.minIndex != null) {
            dest.writeInt(1)
            dest.writeLong(this.minIndex!!)
        } else {
            dest.writeInt(0)
        }

        if (this.readIndex != null) {
            dest.writeInt(1)
            dest.writeLong(this.readIndex!!)
        } else {
            dest.writeInt(0)
        }

        if (this.mute != null) {
            dest.writeInt(1)
            dest.writeInt(this.mute!!)
        } else {
            dest.writeInt(0)
        }

        if (this.stickOnTop != null) {
            dest.writeInt(1)
            dest.writeInt(this.stickOnTop!!)
        } else {
            dest.writeInt(0)
        }

        if (this.inboxType != null) {
            dest.writeInt(1)
            dest.writeInt(this.inboxType!!)
        } else {
            dest.writeInt(0)
        }

        // A map is written as a flag, then its size, then key and value strings alternating in
        // iteration order. An empty map writes 1, 0 and reads back as an empty map. A null map
        // writes only 0 and reads back as null, not as the mutableMapOf() default.
        if (this.ext != null) {
            dest.writeInt(1)
            dest.writeInt(this.ext!!.size)
            for (element in this.ext!!.entries) {
                dest.writeString(element.key)
                dest.writeString(element.value)
            }
        } else {
            dest.writeInt(0)
        }


        if (this.settingVersion != null) {
            dest.writeInt(1)
            dest.writeLong(this.settingVersion!!)
        } else {
            dest.writeInt(0)
        }

        if (this.favorite != null) {
            dest.writeInt(1)
            dest.writeInt(this.favorite!!)
        } else {
            dest.writeInt(0)
        }

        if (this.setTopTime != null) {
            dest.writeInt(1)
            dest.writeLong(this.setTopTime!!)
        } else {
            dest.writeInt(0)
        }

        if (this.setFavoriteTime != null) {
            dest.writeInt(1)
            dest.writeLong(this.setFavoriteTime!!)
        } else {
            dest.writeInt(0)
        }

        if (this.readIndexV2 != null) {
            dest.writeInt(1)
            dest.writeLong(this.readIndexV2!!)
        } else {
            dest.writeInt(0)
        }

        if (this.minIndexV2 != null) {
            dest.writeInt(1)
            dest.writeLong(this.minIndexV2!!)
        } else {
            dest.writeInt(0)
        }

        if (this.readBadgeCount != null) {
            dest.writeInt(1)
            dest.writeInt(this.readBadgeCount!!)
        } else {
            dest.writeInt(0)
        }
        // Each list element serializes itself with flags 0 directly into the same Parcel. The
        // reader must consume exactly the bytes each element wrote, or the data after the list is
        // misaligned.
        if (this.muteReadBadgeCountInfos != null) {
            dest.writeInt(1)
            dest.writeInt(this.muteReadBadgeCountInfos!!.size)
            for (element in this.muteReadBadgeCountInfos!!) {
                element.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Rebuilds instances from a Parcel by mirroring writeToParcel step for step. It has its own
     * changeQuickRedirect field, separate from the outer class's.
     */
    class ConversationSettingInfoCreator : Parcelable.Creator<ConversationSettingInfo> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Reads each field into a local in write order and passes all seventeen values
         * positionally to the constructor, so their argument order must match the constructor's
         * parameter order.
         */
        override fun createFromParcel(parcel: Parcel): ConversationSettingInfo {
            // When the proxy reports isSupported, its result is returned cast to
            // ConversationSettingInfo and nothing is read from the Parcel.
            val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 50800)
            if (proxyResult.isSupported) {
                return proxyResult.result as ConversationSettingInfo
            }
            val conversationId: String? = parcel.readString()
            // Any nonzero flag counts as present, although the writer only ever emits 1 or 0.
            var conversationShortId: Long?
            conversationShortId = if (parcel.readInt() != 0) parcel.readLong() else null
            var conversationType: Int?
            conversationType = if (parcel.readInt() != 0) parcel.readInt() else null
            var minIndex: Long?
            minIndex = if (parcel.readInt() != 0) parcel.readLong() else null
            var readIndex: Long?
            readIndex = if (parcel.readInt() != 0) parcel.readLong() else null
            var mute: Int?
            mute = if (parcel.readInt() != 0) parcel.readInt() else null
            var stickOnTop: Int?
            stickOnTop = if (parcel.readInt() != 0) parcel.readInt() else null
            var inboxType: Int?
            inboxType = if (parcel.readInt() != 0) parcel.readInt() else null
            // The LinkedHashMap is presized to the written count and keeps the order in which
            // pairs were written. A repeated key would overwrite the earlier value and leave the
            // map smaller than that count.
            var ext: LinkedHashMap<String?, String?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ext = LinkedHashMap<String?, String?>(size)
                for (i in 0 until size) {
                    ext[parcel.readString()] = parcel.readString()
                }
            }
            // Written in a different style from the neighbouring fields but behaves the same: null
            // unless the flag is nonzero.
            var settingVersion: Long? = null
            if (parcel.readInt() != 0) {
                settingVersion = parcel.readLong()
            }
            var favorite: Int?
            favorite = if (parcel.readInt() != 0) parcel.readInt() else null
            var setTopTime: Long?
            setTopTime = if (parcel.readInt() != 0) parcel.readLong() else null
            var setFavoriteTime: Long?
            setFavoriteTime = if (parcel.readInt() != 0) parcel.readLong() else null
            var readIndexV2: Long?
            readIndexV2 = if (parcel.readInt() != 0) parcel.readLong() else null
            var minIndexV2: Long?
            minIndexV2 = if (parcel.readInt() != 0) parcel.readLong() else null
            var readBadgeCount: Int?
            readBadgeCount = if (parcel.readInt() != 0) parcel.readInt() else null
            // A null list stays null, as with ext, rather than becoming the default empty list.
            // Elements are rebuilt through MuteReadBadgeCountInfo.CREATOR in written order.
            var muteReadBadgeCountInfos: ArrayList<MuteReadBadgeCountInfo>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                muteReadBadgeCountInfos = ArrayList(size)
                for (i in 0 until size) {
                    muteReadBadgeCountInfos.add(MuteReadBadgeCountInfo.CREATOR.createFromParcel(parcel))
                }
            }
            // Parceled keys and values may be null; the map is handed on as read
            @Suppress("UNCHECKED_CAST")
            return ConversationSettingInfo(conversationId, conversationShortId, conversationType,
                minIndex, readIndex, mute, stickOnTop, inboxType,
                ext as MutableMap<String, String>?, settingVersion, favorite, setTopTime, setFavoriteTime, readIndexV2, minIndexV2, readBadgeCount, muteReadBadgeCountInfos)
        }

        /**
         * Returns an array of the requested length with every slot null. Callers fill the slots.
         */
        override fun newArray(size: Int): Array<ConversationSettingInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Equal only to another ConversationSettingInfo whose seventeen properties are all equal under
     * ==. Two nulls count as equal, and ext and muteReadBadgeCountInfos are compared by content
     * through Map and List equality.
     */
    override fun equals(other: Any?): Boolean {
        // A supported proxy result decides the answer before any field is compared.
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 50802)
        if (proxyResult.isSupported) {
            return (proxyResult.result as Boolean)
        }

        // Identity short-circuit so an object compares equal to itself without checking each
        // field.
        if (this === other) return true
        return other is ConversationSettingInfo &&
            conversationId == other.conversationId &&
            conversationShortId == other.conversationShortId &&
            conversationType == other.conversationType &&
            minIndex == other.minIndex &&
            readIndex == other.readIndex &&
            mute == other.mute &&
            stickOnTop == other.stickOnTop &&
            inboxType == other.inboxType &&
            ext == other.ext &&
            settingVersion == other.settingVersion &&
            favorite == other.favorite &&
            setTopTime == other.setTopTime &&
            setFavoriteTime == other.setFavoriteTime &&
            readIndexV2 == other.readIndexV2 &&
            minIndexV2 == other.minIndexV2 &&
            readBadgeCount == other.readBadgeCount &&
            muteReadBadgeCountInfos == other.muteReadBadgeCountInfos
    }

    /**
     * Combines the same seventeen properties that equals compares, so equal objects give equal
     * hashes. Because the class is mutable, changing a field changes the hash, which matters for
     * instances held in hash-based collections.
     */
    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false, 50801)
        if (proxyResult.isSupported) {
            return (proxyResult.result as Int)
        }

        // Each step multiplies the running value by 31 and adds the next property's hash, with
        // null adding 0. An instance with every property null hashes to 0. Only
        // conversationShortId = 1, with all else null, gives 31^15 · 1 truncated to Int.
        var result = conversationId?.hashCode() ?: 0
        result = 31 * result + (conversationShortId?.hashCode() ?: 0)
        result = 31 * result + (conversationType?.hashCode() ?: 0)
        result = 31 * result + (minIndex?.hashCode() ?: 0)
        result = 31 * result + (readIndex?.hashCode() ?: 0)
        result = 31 * result + (mute?.hashCode() ?: 0)
        result = 31 * result + (stickOnTop?.hashCode() ?: 0)
        result = 31 * result + (inboxType?.hashCode() ?: 0)
        result = 31 * result + (ext?.hashCode() ?: 0)
        result = 31 * result + (settingVersion?.hashCode() ?: 0)
        result = 31 * result + (favorite?.hashCode() ?: 0)
        result = 31 * result + (setTopTime?.hashCode() ?: 0)
        result = 31 * result + (setFavoriteTime?.hashCode() ?: 0)
        result = 31 * result + (readIndexV2?.hashCode() ?: 0)
        result = 31 * result + (minIndexV2?.hashCode() ?: 0)
        result = 31 * result + (readBadgeCount?.hashCode() ?: 0)
        result = 31 * result + (muteReadBadgeCountInfos?.hashCode() ?: 0)

        return result
    }

    /**
     * Lists every property as name=value in declaration order. Nulls print as "null", and the map
     * and list print their own contents.
     */
    override fun toString(): String {
        // A supported proxy result supplies the whole string instead.
        val proxyResult: PatchProxyResult = PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false, 50804)
        if (proxyResult.isSupported) {
            return (proxyResult.result as String)
        }
        return "ConversationSettingInfo(conversationId=$conversationId, conversationShortId=$conversationShortId, conversationType=$conversationType, minIndex=$minIndex, readIndex=$readIndex, mute=$mute, stickOnTop=$stickOnTop, inboxType=$inboxType, ext=$ext, settingVersion=$settingVersion, favorite=$favorite, setTopTime=$setTopTime, setFavoriteTime=$setFavoriteTime, readIndexV2=$readIndexV2, minIndexV2=$minIndexV2, readBadgeCount=$readBadgeCount, muteReadBadgeCountInfos=$muteReadBadgeCountInfos)"
    }
}
