/*
 * Stores a StatusBarStyle's int VALUE under a Bundle key with putInt, the form BundleIntReader
 * reads back with getInt. It returns the same bundle so writes can chain.
 */
package com.bytedance.ies.bullet.service.params;

import android.os.Bundle;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BundleIntWriter extends Lambda<Bundle> implements Function3<Bundle, String, StatusBarStyle, Bundle> {
    public BundleIntWriter() {
        super(3);
    }

    public final Bundle invoke(Bundle bundle, String key, StatusBarStyle to) {
        bundle.putInt(key, to.getVALUE());
        return bundle;
    }
}
