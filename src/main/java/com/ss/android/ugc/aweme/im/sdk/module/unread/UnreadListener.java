package com.ss.android.ugc.aweme.im.sdk.module.unread;

/**
 * Told when the IM unread count changes.
 */
public interface UnreadListener {
    void onUnreadCountChanged(int count);
}
