/*
 * Gives each DirectoryType constant a fixed number from 1 to 3, looked up by the constant's
 * ordinal.
 */
package com.ss.android.ugc.sicily.publish.data;

// Maps DirectoryType ordinals to switch case indices
public final class DirectoryTypeSwitchMap {
    /**
     * The array is sized from values(), so a constant added to the enum keeps slot value 0 until a
     * line below assigns it.
     */
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$publish$data$DirectoryType = new int[DirectoryType.values().length];

    static {
        $SwitchMap$com$ss$android$ugc$sicily$publish$data$DirectoryType[DirectoryType.CACHE.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$publish$data$DirectoryType[DirectoryType.RESOURCE.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$sicily$publish$data$DirectoryType[DirectoryType.DRAFT.ordinal()] = 3;
    }
}
