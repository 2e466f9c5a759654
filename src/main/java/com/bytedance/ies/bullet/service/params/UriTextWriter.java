/*
 * Appends a PanelPosition's VALUE as a query parameter on the Uri.Builder and returns the same
 * builder. A null VALUE appends nothing, so the key stays out of the query.
 */
package com.bytedance.ies.bullet.service.params;

import android.net.Uri;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UriTextWriter extends Lambda<Uri.Builder> implements Function3<Uri.Builder, String, PanelPosition, Uri.Builder> {
    public UriTextWriter() {
        super(3);
    }

    public final Uri.Builder invoke(Uri.Builder builder, String key, PanelPosition to) {
        String value = to.getVALUE();
        if(value != null) {
            builder.appendQueryParameter(key, value);
        }
        return builder;
    }
}
