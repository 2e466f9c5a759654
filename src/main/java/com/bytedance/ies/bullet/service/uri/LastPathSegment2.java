/*
 * Returns the last non-blank segment of the String stored under "__PATH__" in the given map, as a
 * two-argument Kotlin function shared through INSTANCE. If the value is missing or is not a
 * String, the result is null. A path whose segments are all blank throws NoSuchElementException.
 */
package com.bytedance.ies.bullet.service.uri;

import java.io.File;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/** Reads the last non-blank segment of the path stored under "__PATH__". */
@Metadata
public final class LastPathSegment2 extends Lambda<String> implements Function2<Map<?, ?>, String, String> {
    public static final LastPathSegment2 INSTANCE = new LastPathSegment2();

    public LastPathSegment2() {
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
            List<String> segments = StringsKt.split(path, new String[]{File.separator}, false, 0);
            // The iterator starts past the end, so hasPrevious walks the segments from last to
            // first: "/home/feed/" splits into "", "home", "feed", "" and returns "feed".
            ListIterator<String> listIterator = segments.listIterator(segments.size());
            while (listIterator.hasPrevious()) {
                String previous = listIterator.previous();
                if (!StringsKt.isBlank(previous)) {
                    return previous;
                }
            }
            // Reached only when every segment is blank, as for "/", which splits into "" and "".
            throw new NoSuchElementException("List contains no element matching the predicate.");
        } else {
            return null;
        }
    }
}
