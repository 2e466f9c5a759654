package com.ss.android.ugc.aweme.notification.event;

/**
 * Posted on the event bus after a notice was deleted or its follow state refreshed, so that the
 * notice lists showing it reload.
 */
public class NoticeChangedEvent {
}
