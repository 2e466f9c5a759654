/*
 * Holds the red packet settings attached to a short video. Gson maps each field to a JSON key, and
 * Parcelable and Serializable let the object pass between Android components. The predicate
 * methods classify the packet from rpType and couponId, and judge payment from couponId and
 * redPacketId. writeToParcel and Creator.createFromParcel must handle the same ten fields in the
 * same order, with each nullable Int preceded by a presence flag.
 */
package com.ss.android.ugc.aweme.shortvideo.tc21

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RedPacketInfo(@SerializedName("video_red_packet_type") var rpType: Int? = null,
                         @SerializedName("video_red_packet_coupon_id") var couponId: String? = null,
                         @SerializedName("video_red_packet_num") var redPacketNum: Int? = null,

                         @SerializedName("video_red_packet_uri") var trackUploadId: String? = null,


                         @SerializedName("video_red_packet_id") var redPacketId: String? = null,

                         @SerializedName("video_red_packet_order_id") var redPacketOrderId: String? = null,
                         @SerializedName("video_red_packet_has_paid") var redPacketHasPaid: Boolean = false,
                         @SerializedName("first_show_time") var firstTime: String? = null,

                         //记录是否保存过草稿
                         @SerializedName("has_save_draft") var hasSaveDraft: Boolean = false,

                         @SerializedName("biz_extra") var bizExtra: String? = null) : Parcelable, Serializable {


    /**
     * Only rpType 2 counts as simple; null or any other value returns false.
     */
    fun isSimpleRp() = rpType == 2

    /**
     * Only rpType 1 counts as a track packet, so a packet is never both simple and track.
     */
    fun isTrackRp() = rpType == 1

    fun hasPaid(): Boolean {
        // The result depends only on couponId and redPacketId; the redPacketHasPaid field is never
        // consulted. For example, couponId "" with redPacketId null gives false, while couponId
        // "x" gives true.
        return if (isCouponRp() || !redPacketId.isNullOrEmpty()) {
            //优惠券红包视为已支付
            true
        } else {
            false
        }
    }

    fun isCouponRp(): Boolean {
        return !couponId.isNullOrEmpty()
    }

    /**
     * Unlike hasPaid, a coupon-only packet returns false here because only redPacketId is checked.
     */
    fun c2cHasPaid(): Boolean {
        return !redPacketId.isNullOrEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A non-null rpType of 2 is written as 1 then 2, and null as a single 0. The reader uses
        // this flag to decide whether a second int follows.
        if (rpType != null) {
            parcel.writeInt(1)
            parcel.writeInt(rpType!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(couponId)
        if (redPacketNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(redPacketNum!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(trackUploadId)
        parcel.writeString(redPacketId)
        parcel.writeString(redPacketOrderId)
        // Booleans go out as 1 or 0 and are read back as true for any nonzero int.
        parcel.writeInt(if (redPacketHasPaid) 1 else 0)
        parcel.writeString(firstTime)
        parcel.writeInt(if (hasSaveDraft) 1 else 0)
        parcel.writeString(bizExtra)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedPacketInfo) return false

        if (rpType != other.rpType) return false
        if (couponId != other.couponId) return false
        if (redPacketNum != other.redPacketNum) return false
        if (trackUploadId != other.trackUploadId) return false
        if (redPacketId != other.redPacketId) return false
        if (redPacketOrderId != other.redPacketOrderId) return false
        if (redPacketHasPaid != other.redPacketHasPaid) return false
        if (firstTime != other.firstTime) return false
        if (hasSaveDraft != other.hasSaveDraft) return false
        if (bizExtra != other.bizExtra) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0. Each later field is added after multiplying the running total
        // by 31, covering the same fields that equals compares.
        var result = rpType?.hashCode() ?: 0
        result = 31 * result + (couponId?.hashCode() ?: 0)
        result = 31 * result + (redPacketNum?.hashCode() ?: 0)
        result = 31 * result + (trackUploadId?.hashCode() ?: 0)
        result = 31 * result + (redPacketId?.hashCode() ?: 0)
        result = 31 * result + (redPacketOrderId?.hashCode() ?: 0)
        result = 31 * result + (if (redPacketHasPaid) 1 else 0)
        result = 31 * result + (firstTime?.hashCode() ?: 0)
        result = 31 * result + (if (hasSaveDraft) 1 else 0)
        result = 31 * result + (bizExtra?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedPacketInfo> = Creator()
    }

    class Creator : Parcelable.Creator<RedPacketInfo> {
        /**
         * Kotlin evaluates these arguments left to right, so the reads follow the write order
         * exactly. Moving a field on only one side would shift every later value.
         */
        override fun createFromParcel(parcel: Parcel): RedPacketInfo {
            // 可空的 Int 字段前有一个是否为空的标记
            return RedPacketInfo(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString())
        }

        /**
         * Arrays start filled with nulls for the caller to populate.
         */
        override fun newArray(size: Int): Array<RedPacketInfo?> {
            return arrayOfNulls(size)
        }
    }
}
