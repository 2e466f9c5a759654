/*
 * Lookup table from CategoryType ordinal to a case number: ALL is 1, IMAGE is 2, VIDEO is 3, and
 * any other constant is 0. This order differs from the sibling tables, so their case numbers are
 * not interchangeable.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType;

import kotlin.Metadata;

@Metadata
public final class MediaTypeOrdinalMapD {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[CategoryType.values().length];
        $EnumSwitchMapping$0 = iArr;
        iArr[CategoryType.ALL.ordinal()] = 1;
        $EnumSwitchMapping$0[CategoryType.IMAGE.ordinal()] = 2;
        $EnumSwitchMapping$0[CategoryType.VIDEO.ordinal()] = 3;
    }
}
