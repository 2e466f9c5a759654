/*
 * Callback pair for sticker additions and removals, the element type of StickerContainer's
 * stickerListeners set.
 */
package com.ss.android.ugc.tools.sticker.listener;

import com.ss.android.ugc.tools.sticker.handler.StickerHandler;

import kotlin.Metadata;

@Metadata
public interface StickerStateListener {
    void onStickerAdded(StickerHandler stickerHandler);

    void onStickerRemoved(StickerHandler stickerHandler);
}
