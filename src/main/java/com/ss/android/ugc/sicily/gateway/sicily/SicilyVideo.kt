/*
 * Holds one video item read from JSON by the keys in Gson's SerializedName annotations, and passes
 * it between Android components through a hand-written Parcel layout. writeToParcel writes the
 * fields in constructor order, and the companion's readFromParcel reads them back in that same
 * order, passing them to the constructor by position, so the two must be edited together. Required
 * nested structs are written inline, optional values get an int flag first, lists add a size after
 * the flag, and enums are stored as their names.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * author, video and shareInfo have no default and are non-null, so they are always written and
 * read without a presence flag; the list fields default to empty ArrayLists, not null.
 */
data class SicilyVideo(
    @SerializedName("aweme_id")
    var awemeId: String = "",
    @SerializedName("desc")
    var desc: String = "",
    @SerializedName("author")
    var author: UserStruct,
    @SerializedName("music")
    var music: MusicStruct? = null,
    @SerializedName("video")
    var video: VideoStruct,
    @SerializedName("text_extra")
    var textExtra: List<TextExtraStruct>? = arrayListOf(),
    @SerializedName("duration")
    var duration: Int? = null,
    @SerializedName("poi_info")
    var poiInfo: PoiStruct? = null,
    @SerializedName("aweme_type")
    var awemeType: AwemeType? = null,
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
    var distributeType: Int? = null,
    @SerializedName("create_time")
    var createTime: Long? = null
) : Parcelable, Serializable {
    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SicilyVideo> = object : Parcelable.Creator<SicilyVideo> {
            // Only allocates; every element stays null until the caller fills it.
            override fun newArray(size: Int): Array<SicilyVideo?> = arrayOfNulls(size)
            override fun createFromParcel(source: Parcel): SicilyVideo = readFromParcel(source)
        }

        /**
         * Arguments are positional, so their order here is the layout contract with writeToParcel;
         * awemeId and desc use !! because the writer always writes them as non-null strings, and
         * an enum name that matches no constant makes valueOf throw IllegalArgumentException.
         */
        private fun readFromParcel(source: Parcel): SicilyVideo =
            SicilyVideo(
                source.readString()!!,
                source.readString()!!,
                UserStruct.CREATOR.createFromParcel(source),
                if (source.readInt() != 0) MusicStruct.CREATOR.createFromParcel(source) else null,
                VideoStruct.CREATOR.createFromParcel(source),
                if (source.readInt() != 0) ArrayList<TextExtraStruct>().apply {
                    // The flag is read first, then the count: (1..n).count() gives n for n of 1 or
                    // more, so a count of 3 reads three structs, while a stored count of 0 makes
                    // the range 1..0 empty, so an empty but non-null list comes back.
                    repeat((1..source.readInt()).count()) { add(TextExtraStruct.CREATOR.createFromParcel(source)) }
                } else null,
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) PoiStruct.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) AwemeType.valueOf(source.readString()!!) else null,
                if (source.readInt() != 0) AwemeStatisticsStruct.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) DiggStatus.valueOf(source.readString()!!) else null,
                if (source.readInt() != 0) CollectState.valueOf(source.readString()!!) else null,
                source.readString(),
                if (source.readInt() != 0) ArrayList<InteractionStickerStruct>().apply {
                    repeat((1..source.readInt()).count()) { add(InteractionStickerStruct.CREATOR.createFromParcel(source)) }
                } else null,
                source.readString(),
                ShareStruct.CREATOR.createFromParcel(source),
                if (source.readInt() != 0) SicilyPermissionStruct.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) UrlStruct.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) SicilyRiskStruct.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                if (source.readInt() != 0) ArrayList<ImageInfoStruct>().apply {
                    repeat((1..source.readInt()).count()) { add(ImageInfoStruct.CREATOR.createFromParcel(source)) }
                } else null,
                if (source.readInt() != 0) SicilyDebugInfoStruct.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readLong() else null
            )
    }

    // No file descriptors are written, so no special content flags are reported.
    override fun describeContents() = 0

    // Nullable fields are preceded by a presence flag: 1 when present, 0 when absent.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(awemeId)
        writeString(desc)
        // Nested structs are written with flags 0 and read back by their own CREATOR from the same
        // cursor position, so each struct's own write and read order must also match.
        author.writeToParcel(this, 0)
        if (music != null) {
            writeInt(1)
            music!!.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        video.writeToParcel(this, 0)
        if (textExtra != null) {
            writeInt(1)
            // The size follows the presence flag so the reader knows how many elements to read; an
            // empty list writes 1 then 0, while a null list writes only 0.
            writeInt(textExtra!!.size)
            for (value in textExtra!!) {
                value.writeToParcel(this, 0)
            }
        } else {
            writeInt(0)
        }
        if (duration != null) {
            writeInt(1)
            writeInt(duration!!)
        } else {
            writeInt(0)
        }
        if (poiInfo != null) {
            writeInt(1)
            poiInfo!!.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (awemeType != null) {
            writeInt(1)
            // Enums are stored by name, so renaming a constant breaks reading parcels written
            // before the rename, while reordering the constants does not.
            writeString(awemeType!!.name)
        } else {
            writeInt(0)
        }
        if (statistics != null) {
            writeInt(1)
            statistics!!.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (userDigged != null) {
            writeInt(1)
            writeString(userDigged!!.name)
        } else {
            writeInt(0)
        }
        if (collectStat != null) {
            writeInt(1)
            writeString(collectStat!!.name)
        } else {
            writeInt(0)
        }
        // Nullable strings skip the presence flag because Parcel.writeString and readString carry
        // null themselves.
        writeString(stickers)
        if (interactionStickers != null) {
            writeInt(1)
            writeInt(interactionStickers!!.size)
            for (value in interactionStickers!!) {
                value.writeToParcel(this, 0)
            }
        } else {
            writeInt(0)
        }
        writeString(shareUrl)
        // shareInfo is non-null and has no flag, matching the unconditional ShareStruct read on
        // the other side.
        shareInfo.writeToParcel(this, 0)
        if (permission != null) {
            writeInt(1)
            permission!!.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (isTop != null) {
            writeInt(1)
            writeInt(isTop!!)
        } else {
            writeInt(0)
        }
        if (labelPrivate != null) {
            writeInt(1)
            labelPrivate!!.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (riskInfos != null) {
            writeInt(1)
            riskInfos!!.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (isStory != null) {
            writeInt(1)
            writeInt(isStory!!)
        } else {
            writeInt(0)
        }
        writeString(storyTtlLabel)
        if (imageInfos != null) {
            writeInt(1)
            writeInt(imageInfos!!.size)
            for (value in imageInfos!!) {
                value.writeToParcel(this, 0)
            }
        } else {
            writeInt(0)
        }
        if (debugExtra != null) {
            writeInt(1)
            debugExtra!!.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (distributeType != null) {
            writeInt(1)
            writeInt(distributeType!!)
        } else {
            writeInt(0)
        }
        if (createTime != null) {
            writeInt(1)
            // createTime is the last entry, so any new field must be appended at the same position
            // in both this method and readFromParcel.
            writeLong(createTime!!)
        } else {
            writeInt(0)
        }
    }
}
