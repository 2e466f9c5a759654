package com.bytedance.im.core.model;

import java.io.Serializable;

/**
 * Who sent a message, as the message carries it.
 */
public class SenderInfo implements Serializable {
    private String senderNickName;

    public String getSenderNickName() {
        return senderNickName;
    }

    public void setSenderNickName(String senderNickName) {
        this.senderNickName = senderNickName;
    }
}
