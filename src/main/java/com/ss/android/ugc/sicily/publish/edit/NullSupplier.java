/*
 * Zero-argument Kotlin function that always returns null; VideoEditContext uses it to initialize
 * its app logger lazy, so getAppLogger yields null.
 */
package com.ss.android.ugc.sicily.publish.edit;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NullSupplier extends Lambda implements Function0 {
    public static final NullSupplier INSTANCE = new NullSupplier();

    public NullSupplier() {
        super(0);
    }

    @Override
    public final Void invoke() {
        return null;
    }
}
