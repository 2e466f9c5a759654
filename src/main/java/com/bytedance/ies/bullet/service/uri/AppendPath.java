/*
 * Rebuilds the "__PATH__" entry of a map from its current string value and a new trailing segment,
 * ignoring the key argument. The stored path gets a leading separator if it lacks one, then a
 * separator and the trimmed segment follow it.
 */
package com.bytedance.ies.bullet.service.uri;

import java.io.File;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

/** Adds the given segment after the path stored under "__PATH__". */
@Metadata
public final class AppendPath extends Lambda<Map<?, ?>> implements Function3<Map<?, ?>, String, String, Map<?, ?>> {
    public static final AppendPath INSTANCE = new AppendPath();

    public AppendPath() {
        super(3);
    }

    @Override
    public Map<?, ?> invoke(Map<?, ?> map, String key, String segment) {
        Map result = TypeIntrinsics.asMutableMap(map);
        StringBuilder sb = new StringBuilder();
        Object obj = map.get("__PATH__");
        if (!(obj instanceof String)) {
            obj = null;
        }
        String path = (String) obj;
        // A missing or non-String path is skipped, so only the segment survives: no path plus " b
        // " gives "/b" when the separator is "/".
        if (path != null) {
            if (!StringsKt.startsWith(path, File.separator, false)) {
                sb.append(File.separator);
            }
            sb.append(path);
        }
        if (!StringsKt.isBlank((CharSequence) segment) && segment != null) {
            sb.append(File.separator);
            sb.append(StringsKt.trim((CharSequence) segment).toString());
        }
        // A blank segment with stored path "a" writes "/a"; with no path as well, it writes an
        // empty string.
        result.put("__PATH__", String.valueOf(sb));
        return result;
    }
}
