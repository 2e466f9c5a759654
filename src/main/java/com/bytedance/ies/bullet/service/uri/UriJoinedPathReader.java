/*
 * A function object registered as the joined-path reader; it returns the first segment of a Uri's
 * path and is paired with UriPathKeepingLastWriter as its writer.
 */
package com.bytedance.ies.bullet.service.uri;

import android.net.Uri;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UriJoinedPathReader extends Lambda implements Function2 {
    public static final UriJoinedPathReader INSTANCE = new UriJoinedPathReader();

    public UriJoinedPathReader() {
        super(2);
    }

    /**
     * Only the first segment is returned: "/a/b" gives "a", and a Uri with no path segments gives
     * null through firstOrNull.
     */
    public final String readJoinedPathSegments(Uri uri, String key) {
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments != null ? CollectionsKt.firstOrNull(pathSegments) : null;
    }

    @Override
    public Object invoke(Object uri, Object key) {
        return readJoinedPathSegments((Uri) uri, (String) key);
    }
}
