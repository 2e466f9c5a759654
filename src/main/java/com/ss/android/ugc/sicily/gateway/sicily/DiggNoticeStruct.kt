/*
 * Models a like notice: the liked item (aweme), the users who liked it, text, counts, labels, an
 * optional comment and cover images, mapped from JSON by the Gson SerializedName keys and passed
 * between Android components as a Parcelable. writeToParcel and
 * DiggNoticeStructCreator.readFromParcel are a matched pair. The writer emits fields in a fixed
 * order and puts an int flag before each nullable field that is not a String. The reader consumes
 * exactly that sequence, so the two must always change together. Each side first calls
 * PatchProxy.proxy and, when the result reports isSupported, skips its own parcel work.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Every property except aweme is a var with a default, so a direct constructor call must supply
 * aweme. The generated equals, hashCode and copy cover all eighteen properties.
 */
data class DiggNoticeStruct(
    //点赞的视频
    @SerializedName("aweme")
    var aweme: SicilyStruct,
    //点赞的用户
    @SerializedName("from_user")
    var fromUser: List<UserStruct>? = arrayListOf(),
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("merge_count")
    var mergeCount: Int? = null,
    @SerializedName("digg_type")
    var diggType: DiggType? = null,
    @SerializedName("cid")
    var cid: Long? = null,
    @SerializedName("real_cid")
    var realCid: String? = null,
    @SerializedName("forward_id")
    var forwardId: String? = null,
    @SerializedName("relation_label")
    var relationLabel: RelationDynamicLableStruct? = null,
    //if exists, point to comment
    @SerializedName("comment")
    var comment: CommentStruct? = null,
    @SerializedName("has_digg_list")
    var hasDiggList: Boolean? = null,
    @SerializedName("label_text")
    var labelText: String? = null,
    @SerializedName("comment_unvisible")
    var commentUnvisible: Int? = null,
    @SerializedName("content_icon")
    var contentIcon: ContentWithIconStruct? = null,
    @SerializedName("label_type")
    var labelType: Int? = null,
    //label tracking data
    @SerializedName("label_tracking")
    var labelTracking: String? = null,
    @SerializedName("cover")
    var cover: UrlStruct? = null,
    @SerializedName("cover_origin")
    var coverOrigin: UrlStruct? = null
) : Parcelable, Serializable {

    /**
     * Returns 0, declaring no special contents such as file descriptors for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creator that CREATOR exposes; Android calls it to rebuild instances from the sequence that
     * writeToParcel produced.
     */
    class DiggNoticeStructCreator : Parcelable.Creator<DiggNoticeStruct> {

        /**
         * Delegates to readFromParcel, so the proxy check also applies to parcel reads made
         * through CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): DiggNoticeStruct {
            return readFromParcel(parcel)
        }

        override fun newArray(n: Int): Array<DiggNoticeStruct?> {
            return createArray(n)
        }

        /**
         * Reads fields in the same order writeToParcel wrote them. A missing or extra read shifts
         * every later value, so the fields are silently misread or the read throws.
         */
        fun readFromParcel(parcel: Parcel): DiggNoticeStruct {
            // When the proxy reports support, its result is cast and returned and the parcel is
            // left unread by this method.
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 50832)
            if (result.isSupported) {
                return result.result as DiggNoticeStruct
            } else {
                // Starts as null and stays null unless the presence flag is set. A null list
                // therefore comes back as null, not as the constructor's default empty list.
                var fromUser: ArrayList<UserStruct>? = null
                val mergeCount: Int?
                val diggType: DiggType?
                val cid: Long?
                val relationLabel: RelationDynamicLableStruct?
                val comment: CommentStruct?
                val hasDiggList: Boolean?
                val commentUnvisible: Int?
                val contentIcon: ContentWithIconStruct?
                val labelType: Int?
                val cover: UrlStruct?
                val coverOrigin: UrlStruct?

                val aweme = SicilyStruct.CREATOR.createFromParcel(parcel)

                // Any nonzero flag means present. An empty list written as flag 1 and count 0
                // reads back as an empty list.
                if (parcel.readInt() != 0) {
                    // element count follows the presence flag
                    val size = parcel.readInt()
                    // The count sizes the list up front. A negative count makes the ArrayList
                    // constructor throw IllegalArgumentException.
                    val list = ArrayList<UserStruct>(size)
                    for (i in 0 until size) {
                        list.add(UserStruct.CREATOR.createFromParcel(parcel))
                    }
                    fromUser = list
                }

                // Strings carry no flag because readString returns null where the writer passed
                // null.
                val content = parcel.readString()

                // Example: mergeCount 3 was written as the ints 1, 3 and reads back as 3, while a
                // lone 0 reads back as null.
                if (parcel.readInt() != 0) {
                    mergeCount = parcel.readInt()
                } else {
                    mergeCount = null
                }

                if (parcel.readInt() != 0) {
                    // The enum is rebuilt from its name. A name no DiggType constant has makes
                    // valueOf throw, and a null string makes the !! throw.
                    diggType = DiggType.valueOf(parcel.readString()!!)
                } else {
                    diggType = null
                }

                if (parcel.readInt() != 0) {
                    cid = parcel.readLong()
                } else {
                    cid = null
                }

                val realCid = parcel.readString()
                val forwardId = parcel.readString()

                if (parcel.readInt() != 0) {
                    relationLabel = RelationDynamicLableStruct.CREATOR.createFromParcel(parcel)
                } else {
                    relationLabel = null
                }

                if (parcel.readInt() != 0) {
                    comment = CommentStruct.CREATOR.createFromParcel(parcel)
                } else {
                    comment = null
                }

                if (parcel.readInt() != 0) {
                    // Booleans use two ints. Flag 1 then 0 gives false, flag 1 then 1 gives true,
                    // and a lone 0 gives null.
                    hasDiggList = (parcel.readInt() != 0)
                } else {
                    hasDiggList = null
                }

                val labelText = parcel.readString()

                if (parcel.readInt() != 0) {
                    commentUnvisible = parcel.readInt()
                } else {
                    commentUnvisible = null
                }

                if (parcel.readInt() != 0) {
                    contentIcon = ContentWithIconStruct.CREATOR.createFromParcel(parcel)
                } else {
                    contentIcon = null
                }

                if (parcel.readInt() != 0) {
                    labelType = parcel.readInt()
                } else {
                    labelType = null
                }

                val labelTracking = parcel.readString()

                if (parcel.readInt() != 0) {
                    cover = UrlStruct.CREATOR.createFromParcel(parcel)
                } else {
                    cover = null
                }

                if (parcel.readInt() != 0) {
                    coverOrigin = UrlStruct.CREATOR.createFromParcel(parcel)
                } else {
                    coverOrigin = null
                }
                // Arguments are positional and must follow the constructor order. Swapping two
                // values of the same type, such as realCid and forwardId, would still compile.
                return DiggNoticeStruct(
                    aweme,
                    fromUser,
                    content,
                    mergeCount,
                    diggType,
                    cid,
                    realCid,
                    forwardId,
                    relationLabel,
                    comment,
                    hasDiggList,
                    labelText,
                    commentUnvisible,
                    contentIcon,
                    labelType,
                    labelTracking,
                    cover,
                    coverOrigin
                )
            }
        }

        /**
         * Returns an array of n nulls for the framework to fill.
         */
        fun createArray(n: Int): Array<DiggNoticeStruct?> {
            return arrayOfNulls(n)
        }

        companion object {
            /**
             * Creator-level field that readFromParcel passes to PatchProxy.proxy, separate from
             * the outer class's field of the same name.
             */
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }


    /**
     * The flags argument n goes only to the proxy call. Nested structs are always written with 0.
     */
    override fun writeToParcel(parcel: Parcel, n: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, n), this, changeQuickRedirect, false, 50839).isSupported) {
            return
        } else {
            // aweme is written with no presence flag because it is non-null and the reader calls
            // SicilyStruct.CREATOR unconditionally.
            this.aweme.writeToParcel(parcel, 0)

            // Writes flag 1, then the element count, then each user in list order, which is what
            // the reader's loop expects.
            if (this.fromUser != null) {
                parcel.writeInt(1)
                parcel.writeInt(this.fromUser!!.size)

                for (aUserStruct: UserStruct in this.fromUser!!) {
                    aUserStruct.writeToParcel(parcel, 0)
                }

            } else {
                parcel.writeInt(0)
            }

            parcel.writeString(this.content)

            // Nullable numbers take flag 1 plus the value, or just 0 when null. Example: null
            // writes the single int 0.
            if (this.mergeCount != null) {
                parcel.writeInt(1)
                parcel.writeInt(this.mergeCount!!)
            } else {
                parcel.writeInt(0)
            }

            if (this.diggType != null) {
                parcel.writeInt(1)
                // Only the constant's name is written, so renaming a DiggType constant breaks
                // reading parcels that carry the old name.
                parcel.writeString(this.diggType!!.name)
            } else {
                parcel.writeInt(0)
            }

            if (this.cid != null) {
                parcel.writeInt(1)
                parcel.writeLong(this.cid!!)
            } else {
                parcel.writeInt(0)
            }

            parcel.writeString(this.realCid)
            parcel.writeString(this.forwardId)

            if (this.relationLabel != null) {
                parcel.writeInt(1)
                this.relationLabel!!.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }

            if (this.comment != null) {
                parcel.writeInt(1)
                this.comment!!.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }

            // The !! is reached only after the null check, so this stores hasDiggList as flag 1
            // followed by 1 or 0.
            if (this.hasDiggList != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (this.hasDiggList!!) 1 else 0)
            } else {
                parcel.writeInt(0)
            }

            parcel.writeString(this.labelText)

            if (this.commentUnvisible != null) {
                parcel.writeInt(1)
                parcel.writeInt(this.commentUnvisible!!)
            } else {
                parcel.writeInt(0)
            }

            if (this.contentIcon != null) {
                parcel.writeInt(1)
                this.contentIcon!!.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }

            if (this.labelType != null) {
                parcel.writeInt(1)
                parcel.writeInt(this.labelType!!)
            } else {
                parcel.writeInt(0)
            }

            parcel.writeString(this.labelTracking)

            if (this.cover != null) {
                parcel.writeInt(1)
                this.cover!!.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }

            // This is the final field written and must match the final read in readFromParcel.
            if (this.coverOrigin != null) {
                parcel.writeInt(1)
                this.coverOrigin!!.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiggNoticeStruct> = DiggNoticeStructCreator()

        /**
         * Passed to PatchProxy.proxy by writeToParcel.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
