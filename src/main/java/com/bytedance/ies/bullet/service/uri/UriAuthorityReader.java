/*
 * A Kotlin two-argument function object that reads a Uri's authority; UriConvertersKt registers
 * the shared INSTANCE as the authority reader.
 */
package com.bytedance.ies.bullet.service.uri;

import android.net.Uri;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UriAuthorityReader extends Lambda implements Function2 {
    public static final UriAuthorityReader INSTANCE = new UriAuthorityReader();

    public UriAuthorityReader() {
        super(2);
    }

    public final String readAuthority(Uri uri, String key) {
        return uri.getAuthority();
    }

    @Override
    public Object invoke(Object uri, Object key) {
        return readAuthority((Uri) uri, (String) key);
    }
}
