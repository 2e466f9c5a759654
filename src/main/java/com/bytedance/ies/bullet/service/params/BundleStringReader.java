/*
 * Reads a Bundle string and maps it to an ActionType with fromValue. When the key is absent or
 * holds a null string, the result is null and fromValue is not called.
 */
package com.bytedance.ies.bullet.service.params;

import android.os.Bundle;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BundleStringReader extends Lambda<ActionType> implements Function2<Bundle, String, ActionType> {
    public BundleStringReader() {
        super(2);
    }

    public final ActionType invoke(Bundle bundle, String key) {
        String value = bundle.containsKey(key) ? bundle.getString(key) : null;
        return value == null ? null : ActionType.Companion.fromValue(value);
    }
}
