package com.ss.android.ugc.tools.sticker.handler;

import kotlin.Metadata;

/**
 * @see com.ss.android.ugc.tools.sticker.handler.OrderTracker
 *
 * 监听 handler 顺序更新
 */
@Metadata
public interface OrderListener {

    /**
     * @param handler 进行了顺序更新的 handler
     *
     * 通知 order 更新
     */
    void onOrderChanged(StickerHandler handler);
}
