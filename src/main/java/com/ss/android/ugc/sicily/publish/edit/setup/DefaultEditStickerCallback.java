/*
 * Singleton StickerActionListener with no members of its own; EditorFactory passes it in as the
 * listener for text sticker and font setup.
 */
package com.ss.android.ugc.sicily.publish.edit.setup;

import com.ss.android.ugc.aweme.editSticker.listener.StickerActionListener;

import kotlin.Metadata;

@Metadata
public final class DefaultEditStickerCallback implements StickerActionListener {
    public static final DefaultEditStickerCallback INSTANCE = new DefaultEditStickerCallback();
}
