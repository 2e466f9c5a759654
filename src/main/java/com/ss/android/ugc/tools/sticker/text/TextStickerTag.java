package com.ss.android.ugc.tools.sticker.text;

import kotlin.Metadata;

/**
 * Marker for text sticker handlers, passed to {@link TextStickerCallback}.
 */
@Metadata
public interface TextStickerTag {
}
