/*
 * Holds an optional string as a BaseParam named "first_path_segment" and typed by the joined-path
 * token from UriTypeTokens. The value may be null, and the no-argument form always holds null.
 */
package com.bytedance.ies.bullet.service.uri;

import com.bytedance.ies.bullet.service.params.BaseParam;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class FirstPathSegment extends BaseParam<String> {
    public FirstPathSegment(String firstPathSegment) {
        super("first_path_segment", UriTypeTokens.INSTANCE.getJoinedPathType(), firstPathSegment);
    }

    // Bit 0 of mask set means the segment argument was left out
    public FirstPathSegment(String firstPathSegment, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (String) null : firstPathSegment);
    }

    public FirstPathSegment() {
        // This delegates to the mask constructor, which discards the null first argument and
        // stores null.
        this(null, 1, null);
    }
}
