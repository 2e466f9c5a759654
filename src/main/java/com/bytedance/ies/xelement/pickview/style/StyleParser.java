/*
 * Parses an inline style string of the form "key: value; key: value" into a list of trimmed (key,
 * value) pairs. Entries that are malformed or not supported are dropped. The supported keys come
 * from a lazily built list supplied by SupportedKeysProvider. The output is the list that
 * StyleApplier takes.
 */
package com.bytedance.ies.xelement.pickview.style;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

@Metadata
public final class StyleParser {

    public static final StyleParser INSTANCE = new StyleParser();

    public static final Lazy supportedKeys$delegate
            = LazyKt.lazy(SupportedKeysProvider.INSTANCE);

    public final List<Pair<String, String>> parseStyle(String style) {
        // The string is split on every ";", so a trailing ";" leaves an empty segment. That
        // segment has one part, becomes null, and is filtered out later.
        List<String> segments = StringsKt.split(style, new String[]{";"}, false, 0);
        Collection<Pair<String, String>> destination
                = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(segments, 10));

        for (String it : segments) {
            Pair<String, String> pair;
            List<String> parts = StringsKt.split(it, new String[]{":"}, false, 0);
            // Only segments with exactly one ":" are kept, so a value containing a colon, such as
            // "a:b:c", is dropped. For example, "height: 40px; color:#fff" gives
            // [("height","40px"), ("color","#fff")].
            if (parts.size() == 2) {
                String first = parts.get(0);
                if (first == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                String key = StringsKt.trim((CharSequence) first).toString();
                String second = parts.get(1);
                if (second == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                String value = StringsKt.trim((CharSequence) second).toString();
                pair = new Pair<>(key, value);
            } else {
                pair = null;
            }
            destination.add(pair);
        }

        // drop malformed entries, then keep only the supported keys
        List<Pair<String, String>> pairs = CollectionsKt.filterNotNull(destination);
        List<Pair<String, String>> result = new ArrayList<>();
        for (Pair<String, String> pair : pairs) {
            // Order and duplicates are kept, and keys are compared case-sensitively, so "Color" is
            // dropped.
            if (INSTANCE.getSupportedKeys().contains(pair.getFirst())) {
                result.add(pair);
            }
        }
        return result;
    }

    /**
     * The list is built on the first call and then reused.
     */
    public final List<String> getSupportedKeys() {
        return (List) supportedKeys$delegate.getValue();
    }
}
