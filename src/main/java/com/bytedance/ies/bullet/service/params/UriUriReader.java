/*
 * Reads a query parameter through UriQueries.getQueryParameter and maps the text to a ThemeMode
 * with fromValue. A null lookup result gives null.
 */
package com.bytedance.ies.bullet.service.params;

import android.net.Uri;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.bytedance.ies.bullet.service.schema.UriQueries;

@Metadata
public final class UriUriReader extends Lambda<ThemeMode> implements Function2<Uri, String, ThemeMode> {
    public UriUriReader() {
        super(2);
    }

    public final ThemeMode invoke(Uri uri, String key) {
        String string = UriQueries.getQueryParameter(uri, key);
        return string == null ? null : ThemeMode.Companion.fromValue(string);
    }
}
