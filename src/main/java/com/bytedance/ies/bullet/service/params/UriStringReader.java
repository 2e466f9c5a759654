/*
 * Reads a query parameter through UriQueries.getQueryParameter and maps the text to an ActionType
 * with fromValue. A null lookup result gives null without calling fromValue.
 */
package com.bytedance.ies.bullet.service.params;

import android.net.Uri;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.bytedance.ies.bullet.service.schema.UriQueries;

@Metadata
public final class UriStringReader extends Lambda<ActionType> implements Function2<Uri, String, ActionType> {
    public UriStringReader() {
        super(2);
    }

    public final ActionType invoke(Uri uri, String key) {
        String string = UriQueries.getQueryParameter(uri, key);
        return string == null ? null : ActionType.Companion.fromValue(string);
    }
}
