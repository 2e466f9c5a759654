/*
 * The writer registered for the last-path-segment type: it appends the value as one more segment
 * to a Uri.Builder's path, mirroring UriLastPathSegmentReader.
 */
package com.bytedance.ies.bullet.service.uri;

import android.net.Uri;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UriPathSegmentAppender extends Lambda implements Function3 {
    public static final UriPathSegmentAppender INSTANCE = new UriPathSegmentAppender();

    public UriPathSegmentAppender() {
        super(3);
    }

    /**
     * Nothing is removed first, so appending "c" to "/a/b" gives "/a/b/c".
     */
    public final Uri.Builder appendPath(Uri.Builder builder, String key, String value) {
        return builder.appendPath(value);
    }

    @Override
    public Object invoke(Object builder, Object key, Object value) {
        return appendPath((Uri.Builder) builder, (String) key, (String) value);
    }
}
