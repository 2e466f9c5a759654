package com.ss.android.ugc.aweme.notification.interactive.aggregate;

import kotlin.Metadata;

/**
 * Plain mutable counter; count starts at 0 and is updated in place.
 */
@Metadata
public final class UnreadCounter {
    public int count;
}
