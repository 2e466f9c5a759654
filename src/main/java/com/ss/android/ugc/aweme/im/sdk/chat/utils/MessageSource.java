package com.ss.android.ugc.aweme.im.sdk.chat.utils;

/**
 * Where a message the send event reports comes from: REAL_MESSAGE is one the user sent from the
 * chat.
 */
public enum MessageSource {
    REAL_MESSAGE("real_message");

    public final String value;

    MessageSource(String value) {
        this.value = value;
    }
}
