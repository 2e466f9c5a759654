/*
 * Adds list-level resolution on top of StringResolver and uses NonBlankFilter to prune the
 * results. The fallback string is passed unchanged to every resolveWithFallback call, and the
 * output keeps the input order.
 */
package com.ss.ugc.effectplatform;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;

@Metadata
public final class StringResolversKt {
    // Resolves every entry against the resolver and drops blank results; a null list stays null
    public static final List<String> resolveAll(StringResolver stringResolver, List<String> list, String str) {
        if (list != null) {
            @Metadata
            final class ResolveMapper extends Lambda implements Function1 {
                public final String resolve(String value) {
                    // A null resolution becomes the empty string, so the blank filter drops it
                    // instead of passing null on.
                    String resolved = stringResolver.resolveWithFallback(value, str);
                    return resolved == null ? "" : resolved;
                }

                public ResolveMapper() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    return resolve((String) obj);
                }
            }
            // The sequence resolves and filters each entry in a single lazy pass; for example, [a,
            // b] resolving to ["x", " "] yields ["x"].
            return SequencesKt.toList(SequencesKt.filter(SequencesKt.map(CollectionsKt.asSequence(list), new ResolveMapper()), NonBlankFilter.INSTANCE));
        }
        return null;
    }

    public static List resolveAll$default(StringResolver stringResolver, List list, String str, int i, Object obj) {
        // Mask bit 2 swaps the fallback for the empty string; bit 1 is not checked, so the list is
        // always passed through.
        return resolveAll(stringResolver, list, (i & 2) != 0 ? "" : str);
    }
}
