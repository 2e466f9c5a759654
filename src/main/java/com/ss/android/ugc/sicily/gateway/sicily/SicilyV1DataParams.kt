/*
 * Holds one list-template record, with fields Gson can fill by their serialized names, and moves
 * it across an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * ParamsCreator.readFromParcel reads them back in the same order, so the two must always change
 * together. Nullable numbers and booleans go out as an int flag (1 present, 0 null), followed by
 * the value only when it is present. equals, hashCode, toString and both parcel methods first call
 * PatchProxy.proxy with changeQuickRedirect, and they return its result instead of running their
 * own body when isSupported is true.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SicilyV1DataParams(
    @SerializedName("style")
    var style: Int? = null,

    @SerializedName("ala_src")
    var alaSrc: String? = null,

    // 列表主标题
    @SerializedName("title")
    var title: String? = null,

    // 当前模版所在位置
    @SerializedName("pos")
    var pos: Long? = null,

    // 模版类型
    @SerializedName("type")
    var type: Long? = null,

    // 当前模版榜单 groupId
    @SerializedName("from_gid")
    var fromGid: String? = null,

    // 数据 queryId
    @SerializedName("query_id")
    var queryId: String? = null,

    // 视频 imprId
    @SerializedName("impr_id")
    var imprId: String? = null,

    // 当前frame所在频道 ID
    @SerializedName("channel_id")
    var channelId: Long? = null,

    @SerializedName("is_hit_forbidden")
    var isHitForbidden: Boolean? = null,

    // 频率控制
    @SerializedName("is_hit_intv")
    var isHitIntv: Boolean? = null,

    @SerializedName("extra_info")
    var extraInfo: Map<String, String>? = mutableMapOf()
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    /**
     * p1 is never read. Each flagged field costs one int when null and two values when set:
     * style=5 writes 1 then 5, and a null style writes only 0. Strings go out directly through
     * writeString, with no flag.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        // When the proxy reports isSupported, nothing is written, so the parcel holds none of this
        // object's fields.
        if (PatchProxy.proxy(arrayOf(p0, p1), this,
                changeQuickRedirect, false, 52720).isSupported) return
        p0.run {
            style?.run {
                writeInt(1)
                writeInt(this)
            } ?: writeInt(0)
            writeString(alaSrc)
            writeString(title)
            pos?.run {
                writeInt(1)
                writeLong(this)
            } ?: writeInt(0)
            type?.run {
                writeInt(1)
                writeLong(this)
            } ?: writeInt(0)
            writeString(fromGid)
            writeString(queryId)
            writeString(imprId)
            channelId?.run {
                writeInt(1)
                writeLong(this)
            } ?: writeInt(0)
            isHitForbidden?.run {
                writeInt(1)
                // A Boolean is stored as an int after its presence flag, so false writes 1 then 0
                // and null writes just 0.
                writeInt(if (this) 1 else 0)
            } ?: writeInt(0)
            isHitIntv?.run {
                writeInt(1)
                writeInt(if (this) 1 else 0)
            } ?: writeInt(0)
            // The map is written as a flag, then the entry count, then key and value pairs in
            // iteration order. An empty map writes 1 then 0, which keeps it apart from null, which
            // writes only 0.
            extraInfo?.run {
                writeInt(1)
                writeInt(size)
                for (entry in entries) {
                    writeString(entry.key)
                    writeString(entry.value)
                }
            } ?: writeInt(0)
        }
    }

    /**
     * Compares all twelve properties with ==, so extraInfo is compared entry by entry rather than
     * by reference, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        val patch = PatchProxy.proxy(arrayOf(other), this,
            changeQuickRedirect, false, 52716)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        if (this === other) return true
        if (other !is SicilyV1DataParams) return false
        if (style != other.style) return false
        if (alaSrc != other.alaSrc) return false
        if (title != other.title) return false
        if (pos != other.pos) return false
        if (type != other.type) return false
        if (fromGid != other.fromGid) return false
        if (queryId != other.queryId) return false
        if (imprId != other.imprId) return false
        if (channelId != other.channelId) return false
        if (isHitForbidden != other.isHitForbidden) return false
        if (isHitIntv != other.isHitIntv) return false
        if (extraInfo != other.extraInfo) return false
        return true
    }

    override fun hashCode(): Int {
        val patch = PatchProxy.proxy(arrayOf(), this,
            changeQuickRedirect, false, 52715)
        if (patch.isSupported) {
            return patch.result as Int
        }
        // Uses the 31-multiplier fold over the same fields equals checks, with a null field adding
        // 0, so objects that are equal get the same hash.
        var result = style?.hashCode() ?: 0
        result = 31 * result + (alaSrc?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (pos?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (fromGid?.hashCode() ?: 0)
        result = 31 * result + (queryId?.hashCode() ?: 0)
        result = 31 * result + (imprId?.hashCode() ?: 0)
        result = 31 * result + (channelId?.hashCode() ?: 0)
        result = 31 * result + (isHitForbidden?.hashCode() ?: 0)
        result = 31 * result + (isHitIntv?.hashCode() ?: 0)
        result = 31 * result + (extraInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val patch = PatchProxy.proxy(arrayOf(), this,
            changeQuickRedirect, false, 52718)
        if (patch.isSupported) {
            return patch.result as String
        }
        return "SicilyV1DataParams(style=$style, alaSrc=$alaSrc, title=$title, pos=$pos, " +
            "type=$type, fromGid=$fromGid, queryId=$queryId, imprId=$imprId, " +
            "channelId=$channelId, isHitForbidden=$isHitForbidden, isHitIntv=$isHitIntv, " +
            "extraInfo=$extraInfo)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR = ParamsCreator()
    }

    class ParamsCreator : Parcelable.Creator<SicilyV1DataParams> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): SicilyV1DataParams {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<SicilyV1DataParams?> {
            return newParamsArray(size)
        }

        @Suppress("UNCHECKED_CAST")
        fun readFromParcel(p0: Parcel): SicilyV1DataParams {
            val patch = PatchProxy.proxy(arrayOf(p0), this,
                changeQuickRedirect, false, 52714)
            if (patch.isSupported) {
                return patch.result as SicilyV1DataParams
            }
            val params = p0.run {
                // A zero flag yields null and reads no value, which mirrors the single int written
                // for a null field.
                val style = if (readInt() != 0) readInt() else null
                val alaSrc = readString()
                val title = readString()
                val pos = if (readInt() != 0) readLong() else null
                val type = if (readInt() != 0) readLong() else null
                val fromGid = readString()
                val queryId = readString()
                val imprId = readString()
                val channelId = if (readInt() != 0) readLong() else null
                val isHitForbidden = if (readInt() != 0) readInt() != 0 else null
                val isHitIntv = if (readInt() != 0) readInt() != 0 else null

                val extraInfo = if (readInt() != 0) {
                    val size = readInt()
                    // The LinkedHashMap keeps entries in their written order. readString returns
                    // String?, so the map is typed with nullable keys and values and cast when it
                    // is passed to the constructor. A repeated key keeps its last value.
                    val mapEntry = LinkedHashMap<String?, String?>(size)
                    for (i in 0 until size) {
                        val key = readString()
                        val value = readString()
                        mapEntry[key] = value
                    }
                    mapEntry
                } else null
                SicilyV1DataParams(style, alaSrc, title, pos, type, fromGid, queryId, imprId,
                    channelId, isHitForbidden, isHitIntv, extraInfo as Map<String, String>?)
            }
            return params
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        fun newParamsArray(size: Int): Array<SicilyV1DataParams?> {
            return arrayOfNulls(size)
        }
    }
}
