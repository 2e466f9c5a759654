/*
 * Stores a post's comment permissions, read from JSON through Gson names and carried across
 * Parcels. writeToParcel and CommentPermissionCreator.readPermission walk the same six fields in
 * the same order, so a change to one must be mirrored in the other. Both first consult PatchProxy
 * and return early when it reports the call as supported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommentPermission(
    @SerializedName("enable_comment") var enableComment: Boolean = false,
    @SerializedName("disable_comment_tips") var disableCommentTips: String? = null,
    @SerializedName("enable_show_comment") var enableShowComment: Boolean = false,
    @SerializedName("item_comment_settings") var itemCommentSettings: Int? = null,
    @SerializedName("comment_permission_status") var commentPermissionStatus: Int? = null,
    @SerializedName("disable_show_comment_tips") var disableShowCommentTips: String? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flags are ignored, and nothing in the output depends on them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Hotfix hook: a loaded patch may take over this method.
        if (PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 50722).isSupported) {
            return
        }
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (enableComment) 1 else 0)
        dest.writeString(disableCommentTips)
        dest.writeInt(if (enableShowComment) 1 else 0)
        // Nullable ints use a presence flag: a setting of 2 writes 1 and then 2, while null writes
        // a single 0 and the reader reads no value after it.
        if (itemCommentSettings != null) {
            dest.writeInt(1)
            dest.writeInt(itemCommentSettings!!)
        } else {
            dest.writeInt(0)
        }
        if (commentPermissionStatus != null) {
            dest.writeInt(1)
            dest.writeInt(commentPermissionStatus!!)
        } else {
            dest.writeInt(0)
        }
        // This last string ends the record, and readPermission reads it last as well.
        dest.writeString(disableShowCommentTips)
    }

    class CommentPermissionCreator : Parcelable.Creator<CommentPermission> {
        override fun newArray(size: Int) = newPermissionArray(size)

        override fun createFromParcel(source: Parcel) = readPermission(source)

        fun newPermissionArray(size: Int) = arrayOfNulls<CommentPermission>(size)

        fun readPermission(source: Parcel): CommentPermission {
            // When PatchProxy reports support, its result is cast and returned in place of the
            // parsed object.
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 50716)
            if (result.isSupported) {
                return result.result as CommentPermission
            }
            // Named arguments are evaluated in the order written, so this list sets the read order
            // and must match writeToParcel field for field.
            return CommentPermission(
                    enableComment = source.readInt() != 0,
                    disableCommentTips = source.readString(),
                    enableShowComment = source.readInt() != 0,
                    itemCommentSettings = if (source.readInt() != 0) source.readInt() else null,
                    commentPermissionStatus = if (source.readInt() != 0) source.readInt() else null,
                    disableShowCommentTips = source.readString()
            )
        }

        companion object {

            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {

        /**
         * This is the value handed to PatchProxy from writeToParcel. It stays null unless
         * something assigns it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR = CommentPermissionCreator()
    }
}
