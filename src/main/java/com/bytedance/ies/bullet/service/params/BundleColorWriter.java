/*
 * Stores a UIColor's color int in a Bundle as decimal text with putString, e.g. 255 becomes "255".
 * It returns the same bundle so writes can chain.
 */
package com.bytedance.ies.bullet.service.params;

import android.os.Bundle;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BundleColorWriter extends Lambda<Bundle> implements Function3<Bundle, String, UIColor, Bundle> {
    public BundleColorWriter() {
        super(3);
    }

    public final Bundle invoke(Bundle bundle, String key, UIColor to) {
        bundle.putString(key, String.valueOf(to.color));
        return bundle;
    }
}
