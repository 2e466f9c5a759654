/*
 * Holds one comment notification, maps its fields to JSON keys through Gson annotations, and
 * flattens itself into an Android Parcel. writeToParcel writes fields in a fixed sequence, and
 * CommentNoticeStructCreator.readStruct reads them back in exactly that sequence, so the two must
 * always change together. Each nullable non-string field is preceded by an int presence flag:
 * either 1 followed by the value, or 0 alone. Strings rely on Parcel's own null handling and get
 * no flag. Both methods first hand the call to PatchProxy and return early when it reports the
 * call as supported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommentNoticeStruct(
        @SerializedName("comment") var comment: CommentStruct,
        @SerializedName("aweme") var aweme: SicilyStruct,
        @SerializedName("content") var content: String? = null,
        @SerializedName("comment_type") var commentType: CommentType? = null,
        @SerializedName("forward_id") var forwardId: String? = null,
        @SerializedName("relation_label") var relationLabel: RelationDynamicLableStruct? = null,
        @SerializedName("reply_comment") var replyComment: CommentStruct? = null,
        @SerializedName("level1_comment") var level1Comment: CommentStruct? = null,
        @SerializedName("label_text") var labelText: String? = null,
        @SerializedName("label_type") var labelType: Int? = null,
        @SerializedName("parent_id") var parentId: String? = null,
        @SerializedName("comment_unvisible") var commentUnvisible: Int? = null,
        @SerializedName("label_tracking") var labelTracking: String? = null,
        @SerializedName("desc") var desc: String? = null,
        @SerializedName("title") var title: String? = null
) : Parcelable, Serializable {

    /**
     * Returning 0 declares that the flattened form carries no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The incoming flags are not passed on; every nested struct is written with 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Hotfix hook: a loaded patch may take over this method.
        if (PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 50712).isSupported) {
            return
        }
        // The two non-null structs come first and have no presence flag, so the reader calls their
        // creators directly.
        comment.writeToParcel(dest, 0)
        aweme.writeToParcel(dest, 0)
        dest.writeString(content)
        // The enum is stored by its name. readStruct rebuilds it with valueOf, which throws if the
        // stored name no longer matches any constant.
        if (commentType != null) {
            dest.writeInt(1)
            dest.writeString(commentType?.name)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(forwardId)
        if (relationLabel != null) {
            dest.writeInt(1)
            relationLabel?.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (replyComment != null) {
            dest.writeInt(1)
            replyComment?.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (level1Comment != null) {
            dest.writeInt(1)
            level1Comment?.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(labelText)
        // A labelType of 5 writes 1 and then 5, while null writes only 0. When the reader sees 0,
        // it skips the value read.
        if (labelType != null) {
            dest.writeInt(1)
            dest.writeInt(labelType!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(parentId)
        if (commentUnvisible != null) {
            dest.writeInt(1)
            dest.writeInt(commentUnvisible!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(labelTracking)
        dest.writeString(desc)
        dest.writeString(title)
    }

    /**
     * Android reaches this creator through the static CREATOR field in the outer companion.
     */
    class CommentNoticeStructCreator : Parcelable.Creator<CommentNoticeStruct> {
        override fun newArray(size: Int) = newStructArray(size)

        override fun createFromParcel(source: Parcel) = readStruct(source)

        /**
         * Every slot starts as null.
         */
        fun newStructArray(size: Int) = arrayOfNulls<CommentNoticeStruct>(size)

        fun readStruct(source: Parcel): CommentNoticeStruct {
            // When PatchProxy reports support, its result replaces the whole read and is cast to
            // the struct.
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 50705)
            if (result.isSupported) {
                return result.result as CommentNoticeStruct
            }
            // Kotlin evaluates named arguments in the order written here, so this list is the read
            // order and must mirror writeToParcel. Swapping two lines would misalign every read
            // after them.
            return CommentNoticeStruct(
                    comment = CommentStruct.CREATOR.createFromParcel(source),
                    aweme = SicilyStruct.CREATOR.createFromParcel(source),
                    content = source.readString(),
                    commentType = if (source.readInt() != 0) CommentType.valueOf(source.readString()!!) else null,
                    forwardId = source.readString(),
                    relationLabel = if (source.readInt() != 0) RelationDynamicLableStruct.CREATOR.createFromParcel(source) else null,
                    replyComment = if (source.readInt() != 0) CommentStruct.CREATOR.createFromParcel(source) else null,
                    level1Comment = if (source.readInt() != 0) CommentStruct.CREATOR.createFromParcel(source) else null,
                    labelText = source.readString(),
                    labelType = if (source.readInt() != 0) source.readInt() else null,
                    parentId = source.readString(),
                    commentUnvisible = if (source.readInt() != 0) source.readInt() else null,
                    labelTracking = source.readString(),
                    desc = source.readString(),
                    title = source.readString()
            )
        }

        companion object {

            /**
             * This stays null unless something assigns it, and it is passed to PatchProxy for this
             * creator's method.
             */
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

        }
    }

    companion object {

        /**
         * This is the value handed to PatchProxy from writeToParcel.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR = CommentNoticeStructCreator()
    }

}
