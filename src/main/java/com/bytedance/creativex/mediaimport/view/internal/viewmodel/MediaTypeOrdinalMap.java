/*
 * Lookup table from CategoryType ordinal to a case number for a switch: VIDEO is 1, IMAGE is 2,
 * ALL is 3, and any other constant is 0. SelectionCountViewModel.onFilterChanged reads it.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType;

import kotlin.Metadata;

@Metadata
public final class MediaTypeOrdinalMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[CategoryType.values().length];
        $EnumSwitchMapping$0 = iArr;
        iArr[CategoryType.VIDEO.ordinal()] = 1;
        $EnumSwitchMapping$0[CategoryType.IMAGE.ordinal()] = 2;
        $EnumSwitchMapping$0[CategoryType.ALL.ordinal()] = 3;
    }
}
