package com.ss.android.ugc.aweme.editSticker.listener;

import kotlin.Metadata;

/**
 * Empty interface with no methods; implementing it adds no obligations.
 */
@Metadata
public interface StickerGestureListener {
}
