/*
 * Holds one red packet's state, filled in by Gson from snake_case JSON keys such as order_no and
 * recv_amount. A missing key keeps its default: null for strings, zero for numbers, false for
 * flags and -1 for the packet type. Every method first asks PatchProxy for a replacement result
 * and, when the proxy reports it is supported, returns that result cast to the method's type
 * instead of running its own body. The equals, hashCode and toString bodies cover all seventeen
 * properties, while isValid and toDebugString look at only a few.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.info

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 红包信息
 */
data class RedPacketInfo2(
        /**
     * 订单号
     */
    @SerializedName("order_no") val orderNumber: String? = null,
        /**
     * 总金额
     */
    @SerializedName("amount") val amount: Long = 0,
        /**
     * 单个红包金额
     */
    @SerializedName("single_amount") val singleAmount: Long = 0,
        /**
     * 已领取总金额
     */
    @SerializedName("recv_amount") val receivedAmount: Long = 0,
        /**
     * 红包标题
     */
    @SerializedName("title") val title: String? = null,
        /**
     * 红包总个数
     */
    @SerializedName("count") val count: Int = 0,
        /**
     * 已领红包个数
     */
    @SerializedName("recv_count") val receivedCount: Int = 0,
        /**
     * 当前用户领取金额
     */
    @SerializedName("cur_user_recv_amount") val curUserReceivedAmount: Long = 0,
        /**
     * 是否超时
     */
    @SerializedName("is_over_due") val isOverDue: Boolean = false,
        /**
     * 是否领完
     */
    @SerializedName("is_all_recv") val isAllReceived: Boolean = false,
        /**
     * 领取状态
     */
    @SerializedName("recv_status") val receivedStatus: Int = 0,
        /**
     * 红包类型
     */
    @SerializedName("redpacket_type") val redPacketType: Int = -1,
        /**
     * 发送时间
     */
    @SerializedName("send_time") val sendTime: Long = 0,
    
    @SerializedName("recv_time") val receivedTime: Long = 0,
    /**
     * 红包过期时间
     */
    @SerializedName("due_time") val dueTime: Long = 0,
    /**
     * 当前用户是否可领取
     */
    @SerializedName("enable_cur_user_recv") val isCurUserCanReceive: Boolean = false,
    @SerializedName("status_desc") val statusDesc: String? = null
) : Serializable {
    /**
     * 红包是否有效
     */
    fun isValid(): Boolean {
        // The call passes an empty argument array, this instance, the shared changeQuickRedirect
        // field and an integer id that differs for each method here; the cast must match the
        // proxy's result type or a ClassCastException is thrown.
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25438)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // Valid needs a non-empty order number plus strictly positive amount and count, so amount
        // 100 with count 0 gives false. Expiry, received counts and status are not checked, so an
        // overdue or fully claimed packet can still count as valid.
        return !orderNumber.isNullOrEmpty() && amount > 0 && count > 0
    }

    /**
     * 返回调试字符串
     */
    fun toDebugString(): String {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25440)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        // Only amount, count and the two flags appear here. For example, amount 500, count 3, not
        // overdue and not all received yields RedPacketInfo{amount=500, count=3, isOverDue=false,
        // isAllReceived=false}.
        return "RedPacketInfo{" +
                "amount=" + amount +
                ", count=" + count +
                ", isOverDue=" + isOverDue +
                ", isAllReceived=" + isAllReceived +
                '}'
    }

    /**
     * Nullable strings are compared with ==, so two null order numbers or titles count as equal.
     */
    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 25436)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (this === other) {
            return true
        }
        // The is check rejects null and other types and smart-casts other for the field reads. Any
        // property added or changed must be mirrored here and in hashCode so that equal objects
        // keep equal hashes.
        return other is RedPacketInfo2 &&
                orderNumber == other.orderNumber &&
                amount == other.amount &&
                singleAmount == other.singleAmount &&
                receivedAmount == other.receivedAmount &&
                title == other.title &&
                count == other.count &&
                receivedCount == other.receivedCount &&
                curUserReceivedAmount == other.curUserReceivedAmount &&
                isOverDue == other.isOverDue &&
                isAllReceived == other.isAllReceived &&
                receivedStatus == other.receivedStatus &&
                redPacketType == other.redPacketType &&
                sendTime == other.sendTime &&
                receivedTime == other.receivedTime &&
                dueTime == other.dueTime &&
                isCurUserCanReceive == other.isCurUserCanReceive &&
                statusDesc == other.statusDesc
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25434)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        // The hash starts at 0 for a null order number and folds in each property with multiplier
        // 31, in declaration order, with Int overflow wrapping silently. For example, a null
        // orderNumber and amount 5 give 31*0 + 5 = 5 after the second step, because Long.hashCode
        // of 5 is 5.
        var result = orderNumber?.hashCode() ?: 0
        result = 31 * result + amount.hashCode()
        result = 31 * result + singleAmount.hashCode()
        result = 31 * result + receivedAmount.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + count.hashCode()
        result = 31 * result + receivedCount.hashCode()
        result = 31 * result + curUserReceivedAmount.hashCode()
        // Each Boolean adds 1 for true or 0 for false before the next multiply.
        result = 31 * result + (if (isOverDue) 1 else 0)
        result = 31 * result + (if (isAllReceived) 1 else 0)
        result = 31 * result + receivedStatus.hashCode()
        result = 31 * result + redPacketType.hashCode()
        result = 31 * result + sendTime.hashCode()
        result = 31 * result + receivedTime.hashCode()
        result = 31 * result + dueTime.hashCode()
        result = 31 * result + (if (isCurUserCanReceive) 1 else 0)
        result = 31 * result + (statusDesc?.hashCode() ?: 0)
        return result
    }

    /**
     * Every property is listed in declaration order; a null string property prints as the text
     * null through string concatenation.
     */
    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25439)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        return "RedPacketInfo(orderNumber=" + orderNumber +
                ", amount=" + amount +
                ", singleAmount=" + singleAmount +
                ", receivedAmount=" + receivedAmount +
                ", title=" + title +
                ", count=" + count +
                ", receivedCount=" + receivedCount +
                ", curUserReceivedAmount=" + curUserReceivedAmount +
                ", isOverDue=" + isOverDue +
                ", isAllReceived=" + isAllReceived +
                ", receivedStatus=" + receivedStatus +
                ", redPacketType=" + redPacketType +
                ", sendTime=" + sendTime +
                ", receivedTime=" + receivedTime +
                ", dueTime=" + dueTime +
                ", isCurUserCanReceive=" + isCurUserCanReceive +
                ", statusDesc=" + statusDesc +
                ")"
    }
    
    /**
     * This single field is shared by all instances, starts as null and is passed to every
     * PatchProxy call in the class.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
