/*
 * Single-method listener that is handed a TextStickerTag when a text sticker changes.
 */
package com.ss.android.ugc.tools.sticker.text;

import kotlin.Metadata;

@Metadata
public interface TextStickerCallback {
    void onStickerChanged(TextStickerTag textStickerTag);
}
