/*
 * Reads a Bundle string and maps it to a ThemeMode with fromValue. An absent key or a null string
 * gives null without calling fromValue.
 */
package com.bytedance.ies.bullet.service.params;

import android.os.Bundle;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BundleUriReader extends Lambda<ThemeMode> implements Function2<Bundle, String, ThemeMode> {
    public BundleUriReader() {
        super(2);
    }

    public final ThemeMode invoke(Bundle bundle, String key) {
        String value = bundle.containsKey(key) ? bundle.getString(key) : null;
        return value == null ? null : ThemeMode.Companion.fromValue(value);
    }
}
