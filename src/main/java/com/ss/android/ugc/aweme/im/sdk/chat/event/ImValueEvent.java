/*
 * Holds one mutable value string; with no equals override, instances compare by identity.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.event;

public class ImValueEvent {
    public String value;

    public ImValueEvent(String str) {
        this.value = str;
    }
}
