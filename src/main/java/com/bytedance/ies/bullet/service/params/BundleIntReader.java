/*
 * Turns a Bundle int into a StatusBarStyle through fromIntValue.
 */
package com.bytedance.ies.bullet.service.params;

import android.os.Bundle;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BundleIntReader extends Lambda<StatusBarStyle> implements Function2<Bundle, String, StatusBarStyle> {
    public BundleIntReader() {
        super(2);
    }

    public final StatusBarStyle invoke(Bundle bundle, String key) {
        // containsKey comes first because getInt returns 0 for a missing key, so an absent key
        // gives null instead of the style for 0.
        Integer value = bundle.containsKey(key) ? Integer.valueOf(bundle.getInt(key)) : null;
        return value == null ? null : StatusBarStyle.Companion.fromIntValue(value.intValue());
    }
}
