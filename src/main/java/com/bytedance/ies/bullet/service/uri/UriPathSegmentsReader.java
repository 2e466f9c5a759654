/*
 * A function object registered as the path-segments reader; it returns the decoded segments of a
 * Uri's path as a list, for example [a, b] for "/a/b", and ignores the key.
 */
package com.bytedance.ies.bullet.service.uri;

import android.net.Uri;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UriPathSegmentsReader extends Lambda implements Function2 {
    public static final UriPathSegmentsReader INSTANCE = new UriPathSegmentsReader();

    public UriPathSegmentsReader() {
        super(2);
    }

    public final List<String> readPathSegments(Uri uri, String key) {
        return uri.getPathSegments();
    }

    @Override
    public Object invoke(Object uri, Object key) {
        return readPathSegments((Uri) uri, (String) key);
    }
}
