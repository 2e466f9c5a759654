/*
 * A three-argument function object that replaces a Uri.Builder's authority with the given value;
 * UriConvertersKt registers INSTANCE as the authority writer paired with UriAuthorityReader.
 */
package com.bytedance.ies.bullet.service.uri;

import android.net.Uri;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UriAuthorityWriter extends Lambda implements Function3 {
    public static final UriAuthorityWriter INSTANCE = new UriAuthorityWriter();

    public UriAuthorityWriter() {
        super(3);
    }

    /**
     * The key is unused; the same builder is returned so calls can be chained.
     */
    public final Uri.Builder setAuthority(Uri.Builder builder, String key, String value) {
        return builder.authority(value);
    }

    @Override
    public Object invoke(Object builder, Object key, Object value) {
        return setAuthority((Uri.Builder) builder, (String) key, (String) value);
    }
}
