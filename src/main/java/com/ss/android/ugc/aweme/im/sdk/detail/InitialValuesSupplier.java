/*
 * Returns a new empty insertion-ordered LinkedHashMap on each invoke; the fragment fills it lazily
 * with each option's value read from the conversation at bind time.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class InitialValuesSupplier extends Lambda implements Function0 {

    public static final InitialValuesSupplier INSTANCE = new InitialValuesSupplier();

    @Override
    public final Map invoke() {
        return (Map) (new LinkedHashMap());
    }

    public InitialValuesSupplier() {
        super(0);
    }
}
