/*
 * Holds a switch whose isEnabled returns true every time, with no lookup.
 */
package com.ss.android.ugc.aweme.notification.fetch;

import kotlin.Metadata;

@Metadata
public final class NoticeSwitch {
    public static final NoticeSwitch INSTANCE = new NoticeSwitch();

    public final boolean isEnabled() {
        return true;
    }
}
