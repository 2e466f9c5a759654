/*
 * Sets a Bundle's class loader from the owner's class, but only when the bundle has none yet.
 */
package com.bytedance.creativex.model.mapping;

import android.os.Bundle;

import kotlin.Metadata;

@Metadata
public final class BundleClassLoaders {

    public static final void ensureClassLoader(Object owner, Bundle bundle) {
        if (bundle.getClassLoader() == null) {
            bundle.setClassLoader(owner.getClass().getClassLoader());
        }
    }
}
