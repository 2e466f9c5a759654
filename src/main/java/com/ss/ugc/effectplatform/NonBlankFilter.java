/*
 * Provides a shared one-argument predicate that returns true for strings with at least one
 * non-whitespace character, so empty or all-whitespace strings give false; StringResolversKt uses
 * INSTANCE as its sequence filter.
 */
package com.ss.ugc.effectplatform;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@Metadata
public final class NonBlankFilter extends Lambda implements Function1 {
    public static final NonBlankFilter INSTANCE = new NonBlankFilter();

    public NonBlankFilter() {
        super(1);
    }

    public final boolean isNonBlank(String str) {
        return !StringsKt.isBlank((CharSequence) str);
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(isNonBlank((String) obj));
    }
}
