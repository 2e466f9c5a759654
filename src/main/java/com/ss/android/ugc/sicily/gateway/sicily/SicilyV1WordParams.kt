/*
 * Holds one word entry's fields under snake_case JSON keys set by Gson annotations, and moves it
 * across Android Parcels as well as Java serialization. writeToParcel and the nested creator's
 * parseFromParcel form a pair: the reader takes values in exactly the order the writer emits them,
 * so any field change must be made in both. Nullable numbers and the map each start with an int
 * flag (1 present, 0 null), while strings go straight in because Parcel strings carry their own
 * null. Both methods first call PatchProxy.proxy and return its outcome when it reports
 * isSupported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * extraInfo defaults to an empty map, not null, so a freshly built instance is written with a
 * present flag and a size of 0.
 */
data class SicilyV1WordParams(
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("ala_src")
    var alaSrc: String? = null,
    @SerializedName("challenge_id")
    var challengeId: String? = null,
    @SerializedName("info")
    var info: String? = null,
    @SerializedName("real_click_cnt")
    var realClickCnt: Int? = null,
    @SerializedName("fake_click_cnt")
    var fakeClickCnt: Int? = null,
    @SerializedName("recommend_reason")
    var recommendReason: String? = null,
    @SerializedName("reason")
    var reason: String? = null,
    @SerializedName("tag_icon")
    var tagIcon: String? = null,
    @SerializedName("recall_type")
    var recallType: String? = null,
    @SerializedName("rel")
    var rel: String? = null,
    @SerializedName("timestamp")
    var timestamp: Long? = null,
    @SerializedName("from_gid")
    var fromGid: String? = null,
    @SerializedName("intv_info")
    var intvInfo: String? = null,
    @SerializedName("extra_info")
    var extraInfo: MutableMap<String, String>? = mutableMapOf<String, String>()
) : Parcelable, Serializable {
    companion object {
        /**
         * Passed to PatchProxy.proxy by writeToParcel; the creator uses its own field of the same
         * name, not this one.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<SicilyV1WordParams> = SicilyV1WordParamsCreator()
    }

    class SicilyV1WordParamsCreator : Parcelable.Creator<SicilyV1WordParams> {
        override fun createFromParcel(parcel: Parcel): SicilyV1WordParams {
            return parseFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<SicilyV1WordParams?> {
            return createArray(size)
        }

        /**
         * A mismatch with writeToParcel's order would shift every later read onto the wrong value.
         */
        fun parseFromParcel(parcel: Parcel): SicilyV1WordParams {
            val result = PatchProxy.proxy(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 52794)
            // When the proxy reports isSupported, its result replaces the whole parse and nothing
            // is read from the parcel here.
            if (result.isSupported) {
                return result.result as SicilyV1WordParams
            }

            val __imageUrl = parcel.readString()
            val __desc = parcel.readString()
            val __alaSrc = parcel.readString()
            val __challengeId = parcel.readString()
            val __info = parcel.readString()
            // A flag of 0 means no value follows, so the field becomes null; realClickCnt 5 is
            // read from the pair 1, 5.
            val __realClickCnt = if (parcel.readInt() != 0) parcel.readInt() else null
            val __fakeClickCnt = if (parcel.readInt() != 0) parcel.readInt() else null
            val __recommendReason = parcel.readString()
            val __reason = parcel.readString()
            val __tagIcon = parcel.readString()
            val __recallType = parcel.readString()
            val __rel = parcel.readString()
            val __timestamp = if (parcel.readInt() != 0) parcel.readLong() else null
            val __fromGid = parcel.readString()
            val __intvInfo = parcel.readString()
            var __extraInfo: MutableMap<String, String>? = null
            // The map arrives as flag, entry count, then alternating key and value strings, so
            // {"a":"b"} is 1, 1, "a", "b"; flag 0 leaves extraInfo null, unlike an empty map sent
            // as 1, 0.
            if (parcel.readInt() != 0) {
                val N: Int = parcel.readInt()
                // LinkedHashMap keeps entries in the order they were read, which is the writer's
                // iteration order.
                __extraInfo = LinkedHashMap<String, String>(N)
                var m: Int = 0

                while (m++ < N) {
                    val key: String? = parcel.readString()
                    val value: String? = parcel.readString()
                    // null keys and values are stored as read
                    @Suppress("UNCHECKED_CAST")
                    (__extraInfo as MutableMap<String?, String?>).put(key, value)
                }
            }

            return SicilyV1WordParams(__imageUrl, __desc, __alaSrc, __challengeId, __info, __realClickCnt, __fakeClickCnt, __recommendReason, __reason, __tagIcon, __recallType, __rel, __timestamp, __fromGid, __intvInfo, __extraInfo)
        }

        fun createArray(size: Int): Array<SicilyV1WordParams?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 52799).isSupported) {
            return
        }

        parcel.writeString(this.imageUrl)
        parcel.writeString(this.desc)
        parcel.writeString(this.alaSrc)
        parcel.writeString(this.challengeId)
        parcel.writeString(this.info)
        // A null number writes only the 0 flag, which parseFromParcel turns back into null.
        if (this.realClickCnt != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.realClickCnt!!)
        } else {
            parcel.writeInt(0)
        }

        if (this.fakeClickCnt != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.fakeClickCnt!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(this.recommendReason)
        parcel.writeString(this.reason)
        parcel.writeString(this.tagIcon)
        parcel.writeString(this.recallType)
        parcel.writeString(this.rel)
        if (this.timestamp != null) {
            parcel.writeInt(1)
            // The flag is an int but the value uses writeLong, matching readLong on the reading
            // side.
            parcel.writeLong(this.timestamp!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(this.fromGid)
        parcel.writeString(this.intvInfo)
        if (this.extraInfo != null) {
            parcel.writeInt(1)
            // The size goes before the entries so the reader knows how many key and value pairs to
            // consume.
            parcel.writeInt(this.extraInfo!!.size)

            for (entry in this.extraInfo!!.entries) {
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        } else {
            parcel.writeInt(0)
        }

    }
}
