/*
 * Reads a Bundle string and maps it to a PanelPosition with fromValue. When the key is absent or
 * holds a null string, the result is null and fromValue is never reached.
 */
package com.bytedance.ies.bullet.service.params;

import android.os.Bundle;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BundleTextReader extends Lambda<PanelPosition> implements Function2<Bundle, String, PanelPosition> {
    public BundleTextReader() {
        super(2);
    }

    public final PanelPosition invoke(Bundle bundle, String key) {
        String value = bundle.containsKey(key) ? bundle.getString(key) : null;
        return value == null ? null : PanelPosition.Companion.fromValue(value);
    }
}
