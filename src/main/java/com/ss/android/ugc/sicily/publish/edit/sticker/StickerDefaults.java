package com.ss.android.ugc.sicily.publish.edit.sticker;

import kotlin.Metadata;

@Metadata
public final class StickerDefaults implements StickerOptions {
    /**
     * Singleton StickerOptions with no members of its own.
     */
    public static final StickerDefaults INSTANCE = new StickerDefaults();
}
