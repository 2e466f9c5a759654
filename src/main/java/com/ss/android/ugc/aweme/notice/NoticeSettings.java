/*
 * Implements NoticeMarker with two boolean flags, badgeEnabled and enabled, both starting true and
 * freely writable. The Companion singleton has no members beyond its constructors.
 */
package com.ss.android.ugc.aweme.notice;

import com.ss.android.ugc.aweme.notice.api.NoticeMarker;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class NoticeSettings implements NoticeMarker {
    public static final Companion companion = new Companion(null);
    public boolean badgeEnabled = true;
    public boolean enabled = true;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
