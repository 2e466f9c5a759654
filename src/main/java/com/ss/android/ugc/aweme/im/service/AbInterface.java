package com.ss.android.ugc.aweme.im.service;

/**
 * The IM experiments the IM service reads from the host: which features are switched on.
 */
public interface AbInterface {
    boolean isEnabled();

    boolean isPushEnabled();

    boolean isInnerPushEnabled();

    boolean isInAppPushEnabled();

    boolean isEmojiEnabled();

    int getEmojiStyle();

    int getLimitCount();
}
