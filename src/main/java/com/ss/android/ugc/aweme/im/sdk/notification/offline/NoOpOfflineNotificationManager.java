/*
 * Keeps the base class's queueing and scheduling, but its cancelNotification never cancels any
 * system notification.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.offline;

import kotlin.Metadata;

@Metadata
public final class NoOpOfflineNotificationManager extends OfflineNotificationManager {
    @Override
    public void cancelNotification(long msgId) {
    }
}
