/*
 * Stores an ActionType's string VALUE under a Bundle key with putString, where BundleStringReader
 * can read it back. It returns the same bundle so writes can chain.
 */
package com.bytedance.ies.bullet.service.params;

import android.os.Bundle;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BundleStringWriter extends Lambda<Bundle> implements Function3<Bundle, String, ActionType, Bundle> {
    public BundleStringWriter() {
        super(3);
    }

    public final Bundle invoke(Bundle bundle, String key, ActionType to) {
        bundle.putString(key, to.getVALUE());
        return bundle;
    }
}
