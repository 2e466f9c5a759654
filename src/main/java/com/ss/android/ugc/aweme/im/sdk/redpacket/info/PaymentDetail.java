package com.ss.android.ugc.aweme.im.sdk.redpacket.info;

import com.google.gson.annotations.SerializedName;

/**
 * The pre-order that the send request creates: order and red packet numbers, type, total amount
 * (in fen) and count, as the server confirms them.
 */
public final class PaymentDetail {
    @SerializedName("order_no")
    private String orderNumber;
    @SerializedName("redpacket_no")
    private String redPacketNumber;
    @SerializedName("redpacket_type")
    private int redPacketType;
    @SerializedName("total_amount")
    private Long totalAmount;
    @SerializedName("count")
    private Integer count;

    public final String getOrderNumber() {
        return orderNumber;
    }

    public final String getRedPacketNumber() {
        return redPacketNumber;
    }

    public final int getRedPacketType() {
        return redPacketType;
    }

    public final Long getTotalAmount() {
        return totalAmount;
    }

    public final Integer getCount() {
        return count;
    }

    public final String toDebugString() {
        return "PaymentDetail{orderNumber=" + orderNumber + ", redPacketNumber=" + redPacketNumber + ", redPacketType="
                + redPacketType + ", totalAmount=" + totalAmount + ", count=" + count + '}';
    }
}
