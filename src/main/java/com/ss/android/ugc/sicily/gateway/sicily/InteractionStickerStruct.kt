/*
 * Holds one interaction sticker's data. Gson maps it from JSON through the SerializedName keys,
 * and Parcel carries it between Android components. writeToParcel and CREATOR.createFromParcel
 * walk the fields in one fixed order, and the reader consumes exactly what the writer produced, so
 * adding, removing or reordering a field on one side needs the same change on the other. Nested
 * structs, the list and imageIndex carry a 1/0 presence flag, while strings rely on Parcel's own
 * null handling. For Java serialization, every non-null nested value must also be Serializable.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. JSON keys that are
 * absent keep these defaults; for example, textInteraction starts as an empty list rather than
 * null.
 */
data class InteractionStickerStruct(
  @SerializedName("type") var type: Int = 0,
  @SerializedName("index") var index: Int = 0,
  @SerializedName("poi_info") var poiInfo: PoiStruct? = null,
  @SerializedName("track_info") var trackInfo: String? = null,
  @SerializedName("attr") var attr: String? = null,
  @SerializedName("vote_info") var voteInfo: VoteStruct? = null,
  @SerializedName("text_info") var textInfo: String? = null,
  @SerializedName("mention_info") var mentionInfo: MentionStickerStruct? = null,
  @SerializedName("hashtag_info") var hashtagInfo: HashTagStickerStruct? = null,
  @SerializedName("live_preview_info") var livePreviewInfo: LivePreviewStruct? = null,
  @SerializedName("text_interaction") var textInteraction: MutableList<TextInteractionStickerStruct>? = mutableListOf(),
  @SerializedName("groot_interaction") var grootInteraction: GrootInteractionStickerStruct? = null,
  @SerializedName("video_share_info") var videoShareInfo: VideoShareInfoStruct? = null,
  @SerializedName("reply_to_aweme") var replyToAweme: ReplyToAwemeStruct? = null,
  @SerializedName("tag_interaction") var tagInteraction: TagInteractionStickerStruct? = null,
  @SerializedName("image_index") var imageIndex: Int? = null,
  @SerializedName("reply_to_comment") var replyToComment: ReplyToCommentStruct? = null,
) : Parcelable, Serializable {
  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by name.
     */
    @JvmField
    val CREATOR = object : Parcelable.Creator<InteractionStickerStruct> {
      override fun createFromParcel(parcel: Parcel): InteractionStickerStruct {
        // type and index are written without a flag, so they are always the first two ints.
        val type = parcel.readInt()
        val index = parcel.readInt()
        // Each nullable field is preceded by a presence flag; any non-zero flag means present
        val poiInfo = parcel.readInt().run {
          when (this) {
            0 -> null
            else -> PoiStruct.CREATOR.createFromParcel(parcel)
          }
        }
        // Strings need no flag because Parcel writes and reads a null string by itself.
        val trackInfo = parcel.readString()
        val attr = parcel.readString()
        val voteInfo = parcel.readInt().run {
          when (this) {
            0 -> null
            else -> VoteStruct.CREATOR.createFromParcel(parcel)
          }
        }
        val textInfo = parcel.readString()
        val mentionInfo = parcel.readInt().run {
          when (this) {
            0 -> null
            else -> MentionStickerStruct.CREATOR.createFromParcel(parcel)
          }
        }
        val hashtagInfo = parcel.readInt().run {
          when (this) {
            0 -> null
            else -> HashTagStickerStruct.CREATOR.createFromParcel(parcel)
          }
        }
        val livePreviewInfo = parcel.readInt().run {
          when (this) {
            0 -> null
            else -> LivePreviewStruct.CREATOR.createFromParcel(parcel)
          }
        }
        // The list is laid out as flag, count, then elements. Two stickers give 1, 2, sticker,
        // sticker. An empty list gives 1, 0 and comes back as an empty list, not null.
        val textInteraction = parcel.readInt().run {
          when (this) {
            0 -> null
            else -> parcel.readInt().run {
              // The count read from the parcel sizes the ArrayList and bounds the loop, so it must
              // match the number of elements written.
              val l = ArrayList<TextInteractionStickerStruct>(this)
              for (i in 0 until this) {
                l.add(TextInteractionStickerStruct.CREATOR.createFromParcel(parcel))
              }
              l
            }
          }
        }
        val grootInteraction = parcel.readInt().run {
          when (this) {
            0 -> null
            else -> GrootInteractionStickerStruct.CREATOR.createFromParcel(parcel)
          }
        }
        val videoShareInfo = parcel.readInt().run {
          when (this) {
            0 -> null
            else -> VideoShareInfoStruct.CREATOR.createFromParcel(parcel)
          }
        }
        val replyToAweme = parcel.readInt().run {
          when (this) {
            0 -> null
            else -> ReplyToAwemeStruct.CREATOR.createFromParcel(parcel)
          }
        }
        val tagInteraction = parcel.readInt().run {
          when (this) {
            0 -> null
            else -> TagInteractionStickerStruct.CREATOR.createFromParcel(parcel)
          }
        }
        // The flag keeps a real 0 apart from null. A value of 0 is written as 1, 0 and read back
        // as 0, while null is written as 0 alone.
        val imageIndex = parcel.readInt().run {
          when (this) {
            0 -> null
            else -> parcel.readInt()
          }
        }
        val replyToComment = parcel.readInt().run {
          when (this) {
            0 -> null
            else -> ReplyToCommentStruct.CREATOR.createFromParcel(parcel)
          }
        }
        // Positional arguments must follow the constructor's parameter order, which here matches
        // the read order.
        return InteractionStickerStruct(type, index, poiInfo, trackInfo,
            attr, voteInfo, textInfo, mentionInfo, hashtagInfo,
            livePreviewInfo, textInteraction, grootInteraction, videoShareInfo,
            replyToAweme, tagInteraction, imageIndex, replyToComment)
      }

      // newArray returns an array of nulls for the framework to fill when unparcelling arrays.
      override fun newArray(size: Int): Array<InteractionStickerStruct?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * A return of 0 declares no special contents such as file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The write order here is the contract that createFromParcel reads back.
    parcel.writeInt(type)
    parcel.writeInt(index)
    // The run block ends in a call returning Unit, which is never null. So the elvis branch runs
    // only when poiInfo itself is null.
    poiInfo?.run {
      parcel.writeInt(1)
      // Nested structs always receive 0 as flags; the flags passed in are not forwarded.
      this.writeToParcel(parcel, 0)
    } ?: run {
      parcel.writeInt(0)
    }
    parcel.writeString(trackInfo)
    parcel.writeString(attr)
    voteInfo?.run {
      parcel.writeInt(1)
      this.writeToParcel(parcel, 0)
    } ?: run {
      parcel.writeInt(0)
    }
    parcel.writeString(textInfo)
    mentionInfo?.run {
      parcel.writeInt(1)
      this.writeToParcel(parcel, 0)
    } ?: run {
      parcel.writeInt(0)
    }
    hashtagInfo?.run {
      parcel.writeInt(1)
      this.writeToParcel(parcel, 0)
    } ?: run {
      parcel.writeInt(0)
    }
    livePreviewInfo?.run {
      parcel.writeInt(1)
      this.writeToParcel(parcel, 0)
    } ?: run {
      parcel.writeInt(0)
    }
    // The size is written before the elements so the reader knows how many to build.
    textInteraction?.run {
      parcel.writeInt(1)
      parcel.writeInt(this.size)
      this.forEach {
        it.writeToParcel(parcel, 0)
      }
    } ?: run {
      parcel.writeInt(0)
    }
    grootInteraction?.run {
      parcel.writeInt(1)
      this.writeToParcel(parcel, 0)
    } ?: run {
      parcel.writeInt(0)
    }
    videoShareInfo?.run {
      parcel.writeInt(1)
      this.writeToParcel(parcel, 0)
    } ?: run {
      parcel.writeInt(0)
    }
    replyToAweme?.run {
      parcel.writeInt(1)
      this.writeToParcel(parcel, 0)
    } ?: run {
      parcel.writeInt(0)
    }
    tagInteraction?.run {
      parcel.writeInt(1)
      this.writeToParcel(parcel, 0)
    } ?: run {
      parcel.writeInt(0)
    }
    // The raw int follows its flag, mirroring the two reads in createFromParcel.
    imageIndex?.run {
      parcel.writeInt(1)
      parcel.writeInt(this)
    } ?: run {
      parcel.writeInt(0)
    }
    // replyToComment is the last field in both directions, so a new field must be added after it
    // on both sides.
    replyToComment?.run {
      parcel.writeInt(1)
      this.writeToParcel(parcel, 0)
    } ?: run {
      parcel.writeInt(0)
    }
  }
}
