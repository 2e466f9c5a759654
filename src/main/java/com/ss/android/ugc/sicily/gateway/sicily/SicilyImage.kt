/*
 * Holds one image post as Gson maps it from JSON keys such as aweme_id and image_infos, and
 * carries it between Android components as a Parcelable. writeToParcel emits the fields in
 * declaration order, and SicilyImageCreator.readFromParcel consumes them in exactly that order, so
 * both methods must change together. Nullable objects, lists, enums and boxed Ints are preceded by
 * an int presence flag, 1 or 0. author and shareInfo are non-null, so they are written bare. Both
 * methods first ask PatchProxy, through their own changeQuickRedirect field, whether a replacement
 * handles the call, and return at once if it does.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Defaults apply only when a caller omits arguments; readFromParcel passes every argument, so a
 * null string read from the parcel stays null rather than becoming the empty default.
 */
data class SicilyImage(
        @SerializedName("aweme_id")
        var awemeId: String? = "",
        @SerializedName("desc")
        var desc: String? = "",
        @SerializedName("author")
        var author: UserStruct,
        @SerializedName("music")
        var music: MusicStruct? = null,
        @SerializedName("video")
        var video: VideoStruct? = null,
        @SerializedName("text_extra")
        var textExtra: List<TextExtraStruct>? = arrayListOf(),
        @SerializedName("create_time")
        var createTime: Long = 0L,
        @SerializedName("poi_info")
        var poiInfo: PoiStruct? = null,
        @SerializedName("images")
        var images: List<ImageUrlStruct>? = arrayListOf(),
        @SerializedName("statistics")
        var statistics: AwemeStatisticsStruct? = null,
        @SerializedName("user_digged")
        var userDigged: DiggStatus? = null,
        @SerializedName("collect_stat")
        var collectStat: CollectState? = null,
        @SerializedName("stickers")
        var stickers: String? = null,
        @SerializedName("interaction_stickers")
        var interactionStickers: List<InteractionStickerStruct>? = arrayListOf(),
        @SerializedName("share_url")
        var shareUrl: String? = null,
        @SerializedName("share_info")
        var shareInfo: ShareStruct,

        @SerializedName("permission")
        var permission: SicilyPermissionStruct? = null,
        @SerializedName("is_top")
        var isTop: Int? = null,
        @SerializedName("label_private")
        var labelPrivate: UrlStruct? = null,
        @SerializedName("risk_infos")
        var riskInfos: SicilyRiskStruct? = null,
        @SerializedName("is_story")
        var isStory: Int? = null,
        @SerializedName("story_ttl_label")
        var storyTtlLabel: String? = null,
        @SerializedName("image_infos")
        var imageInfos: List<ImageInfoStruct>? = arrayListOf(),
        @SerializedName("debug_extra")
		var debugExtra: SicilyDebugInfoStruct? = null,
        @SerializedName("distribute_type")
        var distributeType: Int? = null
) : Parcelable, Serializable {
    // Reports no special content flags for this parcel.
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When the hook reports the call as supported, this method writes nothing and leaves the
        // whole layout to the patched code.
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 52551).isSupported) {
            return
        }
        parcel.writeString(this.awemeId)
        parcel.writeString(this.desc)
        // Because author is non-null, it is written with no presence flag and read back directly
        // by UserStruct.CREATOR.
        this.author.writeToParcel(parcel, 0)
        // This is the presence flag pattern: a null music writes a single 0, and a value writes 1
        // followed by the struct's own fields.
        this.music.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        this.video.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        // Lists write a flag, then a size, then the items. A two-item textExtra writes 1, 2, item,
        // item; an empty list writes 1, 0; a null list writes only 0. This lets the reader tell
        // empty from null.
        this.textExtra.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeLong(this.createTime)
        this.poiInfo.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        this.images.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }
        this.statistics.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        // Enums are stored by constant name and restored with valueOf, so a stored name that no
        // longer matches a DiggStatus or CollectState constant makes valueOf throw on read.
        this.userDigged.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            } else {
                parcel.writeInt(0)
            }
        }
        this.collectStat.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            } else {
                parcel.writeInt(0)
            }
        }
        // stickers, shareUrl and storyTtlLabel are plain strings; writeString accepts null itself,
        // so they need no flag.
        parcel.writeString(this.stickers)
        this.interactionStickers.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(this.shareUrl)
        // shareInfo is non-null and written bare, matching the direct ShareStruct.CREATOR call on
        // the read side.
        this.shareInfo.writeToParcel(parcel, 0)

        this.permission.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        // Boxed Int fields also get a flag, since writeInt cannot carry null: isTop = 5 writes 1,
        // 5, while null writes 0.
        this.isTop.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }
        this.labelPrivate.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        this.riskInfos.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        this.isStory.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(this.storyTtlLabel)
        this.imageInfos.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }
		// debugExtra and distributeType are the last entries; any new field must be added at the
		// same position in both the writer and the reader.
		this.debugExtra.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        this.distributeType.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    // Builds instances from parcels and backs the CREATOR field that the Parcel machinery looks up
    // on Parcelable classes.
    class SicilyImageCreator : Parcelable.Creator<SicilyImage> {
        /**
         * Returns an all-null array of the requested size, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<SicilyImage?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): SicilyImage {
            return readFromParcel(parcel)
        }

        /**
         * The hook here uses the creator's own changeQuickRedirect, which shadows the outer one
         * inside this class. A supported result is cast to SicilyImage and returned without
         * touching the parcel.
         */
        fun readFromParcel(parcel: Parcel): SicilyImage {
            val ret = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 52544)
            if (ret.isSupported) {
                return ret.result as SicilyImage
            }
            // Kotlin evaluates constructor arguments left to right, so each parcel read below
            // happens in argument order, mirroring writeToParcel field by field. Array(n) fills
            // indices 0 to n-1 in sequence, consuming exactly n structs. The spread into
            // arrayListOf then yields a mutable ArrayList.
            return SicilyImage(
                    parcel.readString(),
                    parcel.readString(),
                    UserStruct.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) MusicStruct.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) VideoStruct.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) arrayListOf(* Array(parcel.readInt()) { TextExtraStruct.CREATOR.createFromParcel(parcel) }) else null,
                    parcel.readLong(),
                    if (parcel.readInt() != 0) PoiStruct.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) arrayListOf(* Array(parcel.readInt()) { ImageUrlStruct.CREATOR.createFromParcel(parcel) }) else null,
                    if (parcel.readInt() != 0) AwemeStatisticsStruct.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) DiggStatus.valueOf(parcel.readString()!!) else null,
                    if (parcel.readInt() != 0) CollectState.valueOf(parcel.readString()!!) else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) arrayListOf(* Array(parcel.readInt()) { InteractionStickerStruct.CREATOR.createFromParcel(parcel) }) else null,
                    parcel.readString(),
                    ShareStruct.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) SicilyPermissionStruct.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) SicilyRiskStruct.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) arrayListOf(* Array(parcel.readInt()) { ImageInfoStruct.CREATOR.createFromParcel(parcel) }) else null,
					if (parcel.readInt() != 0) SicilyDebugInfoStruct.CREATOR.createFromParcel(parcel) else null,
					if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * This is a separate hook field for the creator, used only by readFromParcel's PatchProxy
         * call.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    // @JvmField exposes CREATOR as a static field, which is how Parcel finds the creator for this
    // class.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SicilyImage> = SicilyImageCreator()
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null // patch校验，勿动
    }
}
