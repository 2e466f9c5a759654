/*
 * Reads a color kept as text under a Bundle key and parses it with ParamConverters.parseColor. A
 * missing key or a null string gives null, and parseColor is not called.
 */
package com.bytedance.ies.bullet.service.params;

import android.os.Bundle;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BundleColorReader extends Lambda<UIColor> implements Function2<Bundle, String, UIColor> {
    public BundleColorReader() {
        super(2);
    }

    public final UIColor invoke(Bundle bundle, String key) {
        String value = bundle.containsKey(key) ? bundle.getString(key) : null;
        return value == null ? null : ParamConverters.INSTANCE.parseColor(value);
    }
}
