/*
 * A function object registered as the path reader; it returns a Uri's decoded path, ignores the
 * key, and is paired with UriPathWriter, which sets the path.
 */
package com.bytedance.ies.bullet.service.uri;

import android.net.Uri;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UriPathReader extends Lambda implements Function2 {
    public static final UriPathReader INSTANCE = new UriPathReader();

    public UriPathReader() {
        super(2);
    }

    public final String readPath(Uri uri, String key) {
        return uri.getPath();
    }

    @Override
    public Object invoke(Object uri, Object key) {
        return readPath((Uri) uri, (String) key);
    }
}
