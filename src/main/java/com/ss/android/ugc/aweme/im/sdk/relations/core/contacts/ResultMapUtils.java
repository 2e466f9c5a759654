package com.ss.android.ugc.aweme.im.sdk.relations.core.contacts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ResultMapUtils {
    private ResultMapUtils() {
    }

    /**
     * All the contacts of a result map in one list, source after source in the map's order.
     */
    public static <T> List<T> extractValues(Map<?, List<T>> results) {
        List<T> values = new ArrayList<>();
        for (List<T> list : results.values()) {
            if (list != null) {
                values.addAll(list);
            }
        }
        return values;
    }
}
