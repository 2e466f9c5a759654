/*
 * Returns a new empty insertion-ordered LinkedHashMap on each invoke; the fragment uses it lazily
 * for option values confirmed by successful remote changes.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CurrentValuesSupplier extends Lambda implements Function0 {

    public static final CurrentValuesSupplier INSTANCE = new CurrentValuesSupplier();

    @Override
    public final Map invoke() {
        return (Map) (new LinkedHashMap());
    }

    public CurrentValuesSupplier() {
        super(0);
    }
}
