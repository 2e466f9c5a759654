/*
 * Reads a query parameter through UriQueries.getQueryParameter and maps the text to a
 * PanelPosition with fromValue. A null lookup result gives null without calling fromValue.
 */
package com.bytedance.ies.bullet.service.params;

import android.net.Uri;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.bytedance.ies.bullet.service.schema.UriQueries;

@Metadata
public final class UriTextReader extends Lambda<PanelPosition> implements Function2<Uri, String, PanelPosition> {
    public UriTextReader() {
        super(2);
    }

    public final PanelPosition invoke(Uri uri, String key) {
        String string = UriQueries.getQueryParameter(uri, key);
        return string == null ? null : PanelPosition.Companion.fromValue(string);
    }
}
