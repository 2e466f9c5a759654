/*
 * Reads a query parameter through UriQueries.getQueryParameter and converts the text with
 * StatusBarStyle's fromString, matching the decimal text UriIntWriter appends. A null lookup
 * result gives null.
 */
package com.bytedance.ies.bullet.service.params;

import android.net.Uri;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.bytedance.ies.bullet.service.schema.UriQueries;

@Metadata
public final class UriIntReader extends Lambda<StatusBarStyle> implements Function2<Uri, String, StatusBarStyle> {
    public UriIntReader() {
        super(2);
    }

    public final StatusBarStyle invoke(Uri uri, String key) {
        String string = UriQueries.getQueryParameter(uri, key);
        return string == null ? null : StatusBarStyle.Companion.fromString(string);
    }
}
