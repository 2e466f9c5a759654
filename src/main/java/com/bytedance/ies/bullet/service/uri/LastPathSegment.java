/*
 * Holds an optional string as a BaseParam named "last_path_segment" and typed by the
 * last-path-segment token from UriTypeTokens. The value may be null, and the no-argument form
 * always holds null.
 */
package com.bytedance.ies.bullet.service.uri;

import com.bytedance.ies.bullet.service.params.BaseParam;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LastPathSegment extends BaseParam<String> {
    public LastPathSegment(String lastPathSegment) {
        super("last_path_segment", UriTypeTokens.INSTANCE.getLastPathSegmentType(), lastPathSegment);
    }

    // Bit 0 of mask set means the segment argument was left out
    public LastPathSegment(String lastPathSegment, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (String) null : lastPathSegment);
    }

    public LastPathSegment() {
        // This delegates to the mask constructor, which discards the null first argument and
        // stores null.
        this(null, 1, null);
    }
}
