/*
 * Reads a query parameter through UriQueries.getQueryParameter and parses it with parseColor. A
 * null from that lookup gives null, while unparseable text gives parseColor's UIColor(-2).
 */
package com.bytedance.ies.bullet.service.params;

import android.net.Uri;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.bytedance.ies.bullet.service.schema.UriQueries;

@Metadata
public final class UriColorReader extends Lambda<UIColor> implements Function2<Uri, String, UIColor> {
    public UriColorReader() {
        super(2);
    }

    public final UIColor invoke(Uri uri, String key) {
        String string = UriQueries.getQueryParameter(uri, key);
        return string == null ? null : ParamConverters.INSTANCE.parseColor(string);
    }
}
