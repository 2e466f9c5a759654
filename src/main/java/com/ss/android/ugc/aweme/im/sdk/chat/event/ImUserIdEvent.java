/*
 * Holds one mutable user id string; with no equals override, instances compare by identity.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.event;

public class ImUserIdEvent {
    public ImUserIdEvent(String str) {
        this.userId = str;
    }

    public String userId;
}
