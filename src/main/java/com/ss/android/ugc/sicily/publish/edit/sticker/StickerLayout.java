/*
 * Contract for computing a sticker layout's height and width from two ints and two flags, plus a
 * reset; its companion singleton has no members.
 */
package com.ss.android.ugc.sicily.publish.edit.sticker;

import kotlin.Metadata;

@Metadata
public interface StickerLayout {
    COMPANION Companion = COMPANION.INSTANCE;

    @Metadata
    public final class COMPANION {
        public static final COMPANION INSTANCE = new COMPANION();
    }

    int computeHeight(int first, int second, boolean firstFlag, boolean secondFlag);

    int computeWidth(int first, int second, boolean firstFlag, boolean secondFlag);

    void reset();
}
