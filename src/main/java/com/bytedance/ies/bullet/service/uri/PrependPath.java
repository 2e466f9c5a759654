/*
 * Rebuilds the "__PATH__" entry of a map by placing a trimmed segment ahead of its current string
 * value, ignoring the key argument. The segment and the path are each preceded by a separator,
 * except that a path already starting with one keeps only its own.
 */
package com.bytedance.ies.bullet.service.uri;

import java.io.File;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

/** Puts the given segment in front of the path stored under "__PATH__". */
@Metadata
public final class PrependPath extends Lambda<Map<?, ?>> implements Function3<Map<?, ?>, String, String, Map<?, ?>> {
    public static final PrependPath INSTANCE = new PrependPath();

    public PrependPath() {
        super(3);
    }

    @Override
    public Map<?, ?> invoke(Map<?, ?> map, String key, String segment) {
        Map result = TypeIntrinsics.asMutableMap(map);
        StringBuilder sb = new StringBuilder();
        // A null or blank segment adds nothing, so the result is just the stored path with a
        // leading separator ensured.
        if (segment != null && !StringsKt.isBlank((CharSequence) segment)) {
            sb.append(File.separator);
            sb.append(StringsKt.trim((CharSequence) segment).toString());
        }
        Object obj = map.get("__PATH__");
        if (!(obj instanceof String)) {
            obj = null;
        }
        String path = (String) obj;
        if (path != null) {
            if (!StringsKt.startsWith(path, File.separator, false)) {
                sb.append(File.separator);
            }
            sb.append(path);
        }
        // With "/" as the separator, segment " a " and path "b" give "/a/b", and path "/b" gives
        // the same; a blank segment with no path stores an empty string.
        result.put("__PATH__", String.valueOf(sb));
        return result;
    }
}
