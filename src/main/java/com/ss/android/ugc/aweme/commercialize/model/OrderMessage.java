package com.ss.android.ugc.aweme.commercialize.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An order or logistics push from the long link; msg_type 2 marks logistics.
 */
public final class OrderMessage implements Serializable {
    @SerializedName("msg_type")
    public Integer msgType;

    public final Integer getMsgType() {
        return this.msgType;
    }
}
