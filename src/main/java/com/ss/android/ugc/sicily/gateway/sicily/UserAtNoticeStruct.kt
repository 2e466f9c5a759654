/*
 * Holds a notice record as a mutable data class that Gson fills from JSON using the serialized
 * names, and moves it between Android components with hand-written Parcel code. writeToParcel
 * writes the fields in declaration order, and CREATOR.createFromParcel reads them back in that
 * same order, so both must change together whenever a field is added, removed or reordered. Plain
 * strings go straight through writeString/readString, while every other nullable field is preceded
 * by an int marker: 1 when a value follows and 0 for null. Nested structs are written by their own
 * writeToParcel and read by their own CREATOR.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter defaults to null except imageList, which starts as an empty
 * ArrayList; a parcel round trip can still yield a null imageList when the written list was null.
 * The class is also Serializable, so any non-null nested value must itself be Serializable for
 * Java serialization to succeed.
 */
data class UserAtNoticeStruct constructor(
    @SerializedName("content") var content: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("schema_url") var schemaUrl: String? = null,
    @SerializedName("image_url") var imageUrl: UrlStruct? = null,
    @SerializedName("sub_type") var subType: NoticeTextType? = null,
    @SerializedName("user_info") var userInfo: UserStruct? = null,
    @SerializedName("relation_label") var relationLabel: RelationDynamicLableStruct? = null,
    @SerializedName("reply_comment") var replyComment: CommentStruct? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("label_text") var labelText: String? = null,
    @SerializedName("sticker") var sticker: IMStickerStruct? = null,
    @SerializedName("comment_status") var commentStatus: Int? = null,
    @SerializedName("item_status") var itemStatus: Int? = null,
    @SerializedName("level1_comment") var level1Comment: CommentStruct? = null,
    @SerializedName("aweme") var aweme: SicilyStruct? = null,
    @SerializedName("label_type") var labelType: Int? = null,
    @SerializedName("comment_unvisible") var commentUnvisible: Int? = null,
    @SerializedName("label_tracking") var labelTracking: String? = null,
    @SerializedName("image_list") var imageList: MutableList<CommentImageStruct>? = ArrayList()
) : Parcelable, Serializable {
    companion object {
        /**
         * Static field passed to the proxy call at the top of writeToParcel; it starts as null and
         * nothing here assigns it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<UserAtNoticeStruct> = object : Parcelable.Creator<UserAtNoticeStruct> {
            // Allocates a typed array when Android unparcels arrays of this type; every entry
            // starts as null.
            override fun newArray(size: Int) = arrayOfNulls<UserAtNoticeStruct>(size)
            override fun createFromParcel(parcel: Parcel): UserAtNoticeStruct {
                val content: String? = parcel.readString()
                val title: String? = parcel.readString()
                val schemaUrl: String? = parcel.readString()
                // A marker of 0 means null and no payload follows; any other value means the
                // nested struct is read by its own CREATOR.
                val imageUrl: UrlStruct? = if (parcel.readInt() != 0) {
                    UrlStruct.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

                val subType: NoticeTextType? = if (parcel.readInt() != 0) {
                    // The enum travels as its constant name, so renaming a NoticeTextType constant
                    // stops parcels written with the old name from reading back; valueOf throws
                    // IllegalArgumentException for an unknown name.
                    NoticeTextType.valueOf(parcel.readString()!!)
                } else {
                    null
                }

                val userInfo: UserStruct? = if (parcel.readInt() != 0) {
                    UserStruct.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

                val relationLabel: RelationDynamicLableStruct? = if (parcel.readInt() != 0) {
                    RelationDynamicLableStruct.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

                val replyComment: CommentStruct? = if (parcel.readInt() != 0) {
                    CommentStruct.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

                // A present nullable Int takes two ints, so status 5 is written as 1 then 5, while
                // null is a single 0.
                val status: Int? = if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                }

                // labelText and labelTracking have no marker, because writeString/readString
                // already carry null.
                val labelText: String? = parcel.readString()
                val sticker: IMStickerStruct? = if (parcel.readInt() != 0) {
                    IMStickerStruct.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

                val commentStatus: Int? = if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                }

                val itemStatus: Int? = if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                }

                val level1Comment: CommentStruct? = if (parcel.readInt() != 0) {
                    CommentStruct.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

                val sicilyAweme: SicilyStruct? = if (parcel.readInt() != 0) {
                    SicilyStruct.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

                val labelType: Int? = if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                }

                val commentUnvisible: Int? = if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                }

                val labelTracking: String? = parcel.readString()
                // A list is laid out as marker, count, then each element, so two images appear as
                // 1, 2, image one, image two. An empty list is written as 1, 0 and reads back as
                // an empty list, which is distinct from null.
                val imageList: ArrayList<CommentImageStruct>? = if (parcel.readInt() != 0) {
                    val imageListSize = parcel.readInt()
                    val creator = ArrayList<CommentImageStruct>(imageListSize)
                    // The range 1..imageListSize is empty when the count is zero, so no element is
                    // read.
                    for (i in 1..imageListSize) {
                        creator.add(CommentImageStruct.CREATOR.createFromParcel(parcel))
                    }
                    creator
                } else {
                    null
                }

                // Arguments are passed by position, so their order must match the constructor
                // parameters.
                return UserAtNoticeStruct(content, title, schemaUrl, imageUrl, subType, userInfo, relationLabel, replyComment, status, labelText, sticker, commentStatus, itemStatus, level1Comment, sicilyAweme, labelType, commentUnvisible, labelTracking, imageList)
            }
        }
    }

    /**
     * Returns 0 to report that the parcelled contents hold no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When the proxy result reports isSupported, the method returns before writing anything,
        // so the parcel gets none of this object's fields.
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 53017)
                .isSupported
        ) {
            return
        }
        // Each nullable value is preceded by a 1/0 marker telling whether it follows.
        parcel.writeString(content)
        parcel.writeString(title)
        parcel.writeString(schemaUrl)
        // Each nullable property is copied to a local first so that the null check and the write
        // see the same value, even though the property is a var.
        val imageUrl = imageUrl
        if (imageUrl != null) {
            parcel.writeInt(1)
            imageUrl.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        val subType = subType
        if (subType != null) {
            parcel.writeInt(1)
            // Only the constant name is written; createFromParcel maps it back with valueOf.
            parcel.writeString(subType.name)
        } else {
            parcel.writeInt(0)
        }

        val userInfo = userInfo
        if (userInfo != null) {
            parcel.writeInt(1)
            userInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        val relationLabel = relationLabel
        if (relationLabel != null) {
            parcel.writeInt(1)
            relationLabel.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        val replyComment = replyComment
        if (replyComment != null) {
            parcel.writeInt(1)
            replyComment.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        val status = status
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(labelText)
        val sticker = sticker
        if (sticker != null) {
            parcel.writeInt(1)
            sticker.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        val commentStatus = commentStatus
        if (commentStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(commentStatus)
        } else {
            parcel.writeInt(0)
        }

        val itemStatus = itemStatus
        if (itemStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(itemStatus)
        } else {
            parcel.writeInt(0)
        }

        val level1Comment = level1Comment
        if (level1Comment != null) {
            parcel.writeInt(1)
            level1Comment.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        val aweme = aweme
        if (aweme != null) {
            parcel.writeInt(1)
            aweme.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        val labelType = labelType
        if (labelType != null) {
            parcel.writeInt(1)
            parcel.writeInt(labelType)
        } else {
            parcel.writeInt(0)
        }

        val commentUnvisible = commentUnvisible
        if (commentUnvisible != null) {
            parcel.writeInt(1)
            parcel.writeInt(commentUnvisible)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(labelTracking)
        val imageList = imageList
        if (imageList != null) {
            parcel.writeInt(1)
            // The size goes before the elements so createFromParcel knows how many
            // CommentImageStruct entries to read; each element is written with flags 0.
            parcel.writeInt(imageList.size)
            for (image in imageList) {
                image.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

    }
}
