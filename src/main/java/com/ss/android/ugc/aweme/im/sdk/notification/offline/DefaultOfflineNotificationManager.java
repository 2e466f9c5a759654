/*
 * Uses the base class's offline notification clearing behavior without any overrides.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.offline;

import kotlin.Metadata;

@Metadata
public final class DefaultOfflineNotificationManager extends OfflineNotificationManager {
}
