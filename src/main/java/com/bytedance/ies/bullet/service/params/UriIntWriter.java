/*
 * Appends a StatusBarStyle's int VALUE as decimal text to a Uri.Builder query, e.g. 1 becomes "1",
 * the form UriIntReader parses with fromString. It returns the same builder.
 */
package com.bytedance.ies.bullet.service.params;

import android.net.Uri;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UriIntWriter extends Lambda<Uri.Builder> implements Function3<Uri.Builder, String, StatusBarStyle, Uri.Builder> {
    public UriIntWriter() {
        super(3);
    }

    public final Uri.Builder invoke(Uri.Builder builder, String key, StatusBarStyle to) {
        String valueOf = String.valueOf(to.getVALUE());
        if(valueOf != null) {
            builder.appendQueryParameter(key, valueOf);
        }
        return builder;
    }
}
