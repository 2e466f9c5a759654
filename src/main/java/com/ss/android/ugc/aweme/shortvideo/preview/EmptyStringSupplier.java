/*
 * Supplies an empty string as a shared zero-argument Kotlin function; PreviewSettings uses it as
 * the default titleSupplier, so the title stays empty until it is replaced.
 */
package com.ss.android.ugc.aweme.shortvideo.preview;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EmptyStringSupplier extends Lambda implements Function0 {
    public static final EmptyStringSupplier INSTANCE = new EmptyStringSupplier();

    @Override
    public Object invoke() {
        return getEmptyTitle();
    }

    public EmptyStringSupplier() {
        super(0);
    }

    public final String getEmptyTitle() {
        return "";
    }
}
