/*
 * Describes a comment's review state: a review text, an accelerate text and four tri-state flags,
 * where null means no value was given. The parcel format keeps null apart from false by writing a
 * presence int before each flag's value, so a flag takes one int when null and two when set.
 * writeToParcel and createFromParcel handle the six properties in declaration order and must
 * change together. Every override apart from describeContents and newArray first asks
 * PatchProxy.proxy and returns its result when isSupported is true.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommentReviewStatus (
    @SerializedName("review_text") var reviewText:String? = null,
    @SerializedName("can_accelerate_review") var canAccelerateReview:Boolean? = null,
    @SerializedName("accelerate_text") var accelerateText:String? = null,
    @SerializedName("safe_count_enable") var safeCountEnable:Boolean? = null,
    @SerializedName("is_comment_accelerate_open") var isCommentAccelerateOpen:Boolean? = null,
    @SerializedName("is_comment_accelerating") var isCommentAccelerating: Boolean? = null
):Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin's != on nullable values is null-aware, so two nulls are equal and null differs from
     * false.
     */
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 50744)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is CommentReviewStatus) return false

        if (reviewText != other.reviewText) return false
        if (canAccelerateReview != other.canAccelerateReview) return false
        if (accelerateText != other.accelerateText) return false
        if (safeCountEnable != other.safeCountEnable) return false
        if (isCommentAccelerateOpen != other.isCommentAccelerateOpen) return false
        if (isCommentAccelerating != other.isCommentAccelerating) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 50743)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // A null field contributes 0, and Boolean hashes to 1231 for true and 1237 for false, so
        // null, false and true each hash differently. For example, an instance with every property
        // null hashes to 0.
        var result = reviewText?.hashCode() ?: 0
        result = 31 * result + (canAccelerateReview?.hashCode() ?: 0)
        result = 31 * result + (accelerateText?.hashCode() ?: 0)
        result = 31 * result + (safeCountEnable?.hashCode() ?: 0)
        result = 31 * result + (isCommentAccelerateOpen?.hashCode() ?: 0)
        result = 31 * result + (isCommentAccelerating?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 50745)
        if (result.isSupported) {
            return result.result as String
        }
        return "CommentReviewStatus(reviewText=$reviewText, canAccelerateReview=$canAccelerateReview, accelerateText=$accelerateText, safeCountEnable=$safeCountEnable, isCommentAccelerateOpen=$isCommentAccelerateOpen, isCommentAccelerating=$isCommentAccelerating)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val result = PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 50746)
        if (result.isSupported) {
            return
        }
        // Each nullable Boolean is written as a presence flag followed by its value
        dest.writeString(reviewText)
        // Because these are var properties, Kotlin does not smart-cast them after the null check,
        // hence the !!. Example: true writes 1 then 1, false writes 1 then 0, and null writes a
        // single 0.
        if (canAccelerateReview != null) {
            dest.writeInt(1)
            dest.writeInt(if(canAccelerateReview!!) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        // accelerateText sits between the first and second flags, matching its place in the
        // constructor and in the read sequence.
        dest.writeString(accelerateText)
        if(safeCountEnable != null) {
            dest.writeInt(1)
            dest.writeInt(if(safeCountEnable!!) 1 else 0)
        }else {
            dest.writeInt(0)
        }
        if(isCommentAccelerateOpen != null) {
            dest.writeInt(1)
            dest.writeInt(if(isCommentAccelerateOpen!!) 1 else 0)
        }else {
            dest.writeInt(0)
        }
        if(isCommentAccelerating != null) {
            dest.writeInt(1)
            dest.writeInt(if(isCommentAccelerating!!) 1 else 0)
        }else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CommentReviewStatus> {
        /**
         * This single static field is what every proxy call in the class passes, whether it runs
         * on an instance or on the creator.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        override fun createFromParcel(parcel: Parcel): CommentReviewStatus {
            val result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 50742)
            if (result.isSupported) {
                return result.result as CommentReviewStatus
            }
            // For each flag, the presence int is read first, and only when it is nonzero is a
            // second int read. Each if-expression therefore consumes one or two ints, which keeps
            // the cursor aligned for the next field. Example: the ints 1 and 0 give false, while a
            // lone 0 gives null.
            return CommentReviewStatus(
                    parcel.readString(),
                    if(parcel.readInt() != 0) {parcel.readInt() != 0} else null,
                    parcel.readString(),
                    if(parcel.readInt() != 0) {parcel.readInt() != 0} else null,
                    if(parcel.readInt() != 0) {parcel.readInt() != 0} else null,
                    if(parcel.readInt()!= 0){parcel.readInt() != 0} else null
            )
        }

        /**
         * The returned slots all start null, and the caller fills them with objects from
         * createFromParcel.
         */
        override fun newArray(size: Int): Array<CommentReviewStatus?> {
            return arrayOfNulls(size)
        }
    }
}
