/*
 * A function object registered as the last-path-segment reader; it returns the final segment of a
 * Uri's path and is paired with UriPathSegmentAppender as its writer.
 */
package com.bytedance.ies.bullet.service.uri;

import android.net.Uri;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UriLastPathSegmentReader extends Lambda implements Function2 {
    public static final UriLastPathSegmentReader INSTANCE = new UriLastPathSegmentReader();

    public UriLastPathSegmentReader() {
        super(2);
    }

    /**
     * The key is ignored; "/a/b" gives "b", and a path with no segments gives null through
     * lastOrNull.
     */
    public final String readLastPathSegment(Uri uri, String key) {
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments != null ? CollectionsKt.lastOrNull(pathSegments) : null;
    }

    @Override
    public Object invoke(Object uri, Object key) {
        return readLastPathSegment((Uri) uri, (String) key);
    }
}
