/*
 * The writer registered for the joined-path type: it puts the given value at the front of a
 * Uri.Builder's path and keeps the builder's current path after it.
 */
package com.bytedance.ies.bullet.service.uri;

import android.net.Uri;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

@Metadata
public final class UriPathKeepingLastWriter extends Lambda implements Function3 {
    public static final UriPathKeepingLastWriter INSTANCE = new UriPathKeepingLastWriter();

    public UriPathKeepingLastWriter() {
        super(3);
    }

    // Sets the path to the given value, then re-appends the previous path without its leading slash.
    public final Uri.Builder replacePathKeepingLast(Uri.Builder builder, String key, String value) {
        String previousPath = null;
        // The old path has to be read by building a Uri before path(value) below overwrites it.
        Uri build = builder.build();
        if (build != null) {
            String path = build.getPath();
            if (path != null && path.length() != 0 && StringsKt.startsWith(path, "/", false)) {
                String withoutSlash = StringsKt.substring(path, RangesKt.until(1, path.length()));
                if (withoutSlash != null) {
                    previousPath = withoutSlash;
                }
            }
        }
        builder.path(value);
        // For example, with current path "/b" and value "a", the path becomes "a" and "b" is
        // appended as a segment. A current path of "/" leaves an empty remainder, and a path with
        // no leading slash leaves previousPath null, so in both cases nothing is appended.
        if (previousPath != null && previousPath.length() != 0) {
            builder.appendPath(previousPath);
        }
        return builder;
    }

    @Override
    public Object invoke(Object builder, Object key, Object value) {
        return replacePathKeepingLast((Uri.Builder) builder, (String) key, (String) value);
    }
}
