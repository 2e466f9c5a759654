/*
 * Returns the first non-blank segment of the String stored under "__PATH__" in the given map, as a
 * two-argument Kotlin function shared through INSTANCE. If the value is missing or is not a
 * String, the result is null. A path whose segments are all blank throws NoSuchElementException.
 */
package com.bytedance.ies.bullet.service.uri;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/** Reads the first non-blank segment of the path stored under "__PATH__". */
@Metadata
public final class FirstPathSegment2 extends Lambda<String> implements Function2<Map<?, ?>, String, String> {
    public static final FirstPathSegment2 INSTANCE = new FirstPathSegment2();

    public FirstPathSegment2() {
        super(2);
    }

    @Override
    public String invoke(Map<?, ?> map, String key) {
        Object obj = map.get("__PATH__");
        if (!(obj instanceof String)) {
            obj = null;
        }
        String path = (String) obj;
        if (path != null) {
            // The path is split on File.separator with no limit, so a leading separator gives an
            // empty first segment, which is skipped: "/home/feed" splits into "", "home", "feed"
            // and returns "home".
            Iterator<String> it = StringsKt.split(path, new String[]{File.separator}, false, 0).iterator();
            while (true) {
                if (it.hasNext()) {
                    String segment = it.next();
                    if (!StringsKt.isBlank(segment)) {
                        return segment;
                    }
                } else {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
            }
        } else {
            return null;
        }
    }
}
