package com.ss.android.ugc.tools.sticker.handler;

import kotlin.Metadata;

/**
 * @see com.ss.android.ugc.tools.sticker.handler.OrderListener
 *
 * 监听 handler 的移除操作
 */
@Metadata
public interface RemoveListener {

    /**
     * @param handler 被移除的元素
     */
    void onRemoved(StickerHandler handler);
}
