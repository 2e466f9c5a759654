/*
 * Generic StickerHandler whose type parameter is bounded by BaseStickerModel; it adds no members.
 */
package com.ss.android.ugc.tools.sticker.handler;

import com.ss.android.ugc.tools.sticker.model.BaseStickerModel;

import kotlin.Metadata;

@Metadata
public abstract class TypedStickerHandler<T extends BaseStickerModel> extends StickerHandler {

}
