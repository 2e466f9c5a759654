package com.ss.android.ugc.tools.sticker.handler;

import kotlin.Metadata;

/**
 * @see com.ss.android.ugc.tools.sticker.handler.OrderListener
 *
 * 监听 handler 的动作响应
 */
@Metadata
public interface ActionListener {

    /**
     * @param handler 被处理链拒绝插入、未添加到集合的元素
     */
    void onStickerAdded(StickerHandler handler);

    /**
     * @param handler 被添加到集合的元素
     * @param position 处理链计算出的插入位置
     */
    void onStickerAdded(StickerHandler handler, int position);
}
