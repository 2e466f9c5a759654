// Stand-in for the maker's common utility SDK: list helpers.
package com.bytedance.common.utility;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
