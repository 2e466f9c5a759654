/*
 * Appends a ThemeMode's VALUE as a query parameter on the Uri.Builder and returns the same
 * builder. A null VALUE appends nothing, so the key stays out of the query.
 */
package com.bytedance.ies.bullet.service.params;

import android.net.Uri;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UriUriWriter extends Lambda<Uri.Builder> implements Function3<Uri.Builder, String, ThemeMode, Uri.Builder> {
    public UriUriWriter() {
        super(3);
    }

    public final Uri.Builder invoke(Uri.Builder builder, String key, ThemeMode to) {
        String value = to.getVALUE();
        if(value != null) {
            builder.appendQueryParameter(key, value);
        }
        return builder;
    }
}
