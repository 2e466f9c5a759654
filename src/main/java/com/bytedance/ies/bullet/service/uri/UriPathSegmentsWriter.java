/*
 * The writer registered for the path-segments type, paired with UriPathSegmentsReader: it appends
 * each list element to a Uri.Builder's path in list order.
 */
package com.bytedance.ies.bullet.service.uri;

import android.net.Uri;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UriPathSegmentsWriter extends Lambda implements Function3 {
    public static final UriPathSegmentsWriter INSTANCE = new UriPathSegmentsWriter();

    public UriPathSegmentsWriter() {
        super(3);
    }

    /**
     * Segments are added after any existing path rather than in place of it, and an empty list
     * leaves the builder unchanged.
     */
    public final Uri.Builder appendPathSegments(Uri.Builder builder, String key, List<String> list) {
        for (String segment : list) {
            builder.appendPath(segment);
        }
        return builder;
    }

    @Override
    public Object invoke(Object builder, Object key, Object value) {
        return appendPathSegments((Uri.Builder) builder, (String) key, (List) value);
    }
}
