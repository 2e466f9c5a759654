/*
 * Global mutable sticker switches, both true by default; isStickerEnabled reads only
 * stickerEnabled.
 */
package com.ss.android.ugc.sicily.publish.edit.sticker;

import kotlin.Metadata;

@Metadata
public final class StickerFlags {
    public static boolean allowSticker = true;
    public static boolean stickerEnabled = true;

    public static final boolean isStickerEnabled() {
        return stickerEnabled;
    }
}
