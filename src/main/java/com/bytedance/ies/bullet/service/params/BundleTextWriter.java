/*
 * Stores a PanelPosition's string VALUE under a Bundle key with putString, the form
 * BundleTextReader reads back. It returns the same bundle so writes can chain.
 */
package com.bytedance.ies.bullet.service.params;

import android.os.Bundle;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BundleTextWriter extends Lambda<Bundle> implements Function3<Bundle, String, PanelPosition, Bundle> {
    public BundleTextWriter() {
        super(3);
    }

    public final Bundle invoke(Bundle bundle, String key, PanelPosition to) {
        bundle.putString(key, to.getVALUE());
        return bundle;
    }
}
