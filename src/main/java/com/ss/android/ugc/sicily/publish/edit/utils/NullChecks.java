/*
 * Holds one static helper that reports whether a reference is non-null.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import kotlin.Metadata;

@Metadata
public final class NullChecks {
    public NullChecks() {
    }

    public static final boolean isNotNull(Object value) {
        return value != null;
    }
}
