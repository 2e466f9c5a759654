package com.ss.android.ugc.aweme.im.sdk.chat;

/**
 * A fragment of the chat screen that may handle the back press before the screen does.
 */
public interface ChatBackHandler {
    /** True when the fragment handled the back press; by default it does not. */
    default boolean handleBackPress() {
        return false;
    }
}
