package com.ss.android.ugc.aweme.notification.event;

/**
 * Posted on the event bus when a notice setting changed: the notice lists showing it take the new
 * status.
 */
public class NoticeConfigChangeEvent {
    public final String key;
    public final int status;

    public NoticeConfigChangeEvent(String key, int status) {
        this.key = key;
        this.status = status;
    }
}
