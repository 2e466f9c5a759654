package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.google.gson.annotations.SerializedName;

/**
 * Content of a red packet message (type 74): its title and the order and red packet numbers and
 * type of the paid pre-order, under the names the red packet API uses.
 */
public class ChatMessageContent extends BaseContent {
    @SerializedName("title")
    public String title;
    @SerializedName("order_no")
    public String orderNo;
    @SerializedName("redpacket_no")
    public String redPacketNo;
    @SerializedName("redpacket_type")
    public int redPacketType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRedPacketNo() {
        return redPacketNo;
    }

    public void setRedPacketNo(String redPacketNo) {
        this.redPacketNo = redPacketNo;
    }

    public int getRedPacketType() {
        return redPacketType;
    }

    public void setRedPacketType(int redPacketType) {
        this.redPacketType = redPacketType;
    }
}
