/*
 * Appends a UIColor's color int as decimal text to a Uri.Builder query under key and returns the
 * same builder, so several writers can add parameters in turn.
 */
package com.bytedance.ies.bullet.service.params;

import android.net.Uri;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UriColorWriter extends Lambda<Uri.Builder> implements Function3<Uri.Builder, String, UIColor, Uri.Builder> {
    public UriColorWriter() {
        super(3);
    }

    public final Uri.Builder invoke(Uri.Builder builder, String key, UIColor to) {
        String valueOf = String.valueOf(to.color);
        if(valueOf != null) {
            builder.appendQueryParameter(key, valueOf);
        }
        return builder;
    }
}
