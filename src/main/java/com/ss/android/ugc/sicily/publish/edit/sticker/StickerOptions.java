/*
 * Marker interface with no members; StickerDefaults is its shared instance.
 */
package com.ss.android.ugc.sicily.publish.edit.sticker;

import kotlin.Metadata;

@Metadata
public interface StickerOptions {
}
