/*
 * The writer registered for the path type: it replaces a Uri.Builder's whole path with the given
 * value and returns the builder; the key is not used.
 */
package com.bytedance.ies.bullet.service.uri;

import android.net.Uri;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UriPathWriter extends Lambda implements Function3 {
    public static final UriPathWriter INSTANCE = new UriPathWriter();

    public UriPathWriter() {
        super(3);
    }

    public final Uri.Builder setPath(Uri.Builder builder, String key, String value) {
        return builder.path(value);
    }

    @Override
    public Object invoke(Object builder, Object key, Object value) {
        return setPath((Uri.Builder) builder, (String) key, (String) value);
    }
}
