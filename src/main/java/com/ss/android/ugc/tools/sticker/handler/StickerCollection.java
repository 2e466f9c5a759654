/*
 * Contract for a collection of sticker handlers: add, remove, filter by type and reorder, with
 * action and remove listeners and a pluggable ChainHandler chain that decides insert positions.
 */
package com.ss.android.ugc.tools.sticker.handler;

import java.util.List;

import kotlin.Metadata;

/**
 * @see com.ss.android.ugc.tools.sticker.handler.OrderListener
 *
 * 有动作反馈的列表接口，动作反馈通过 {@link #setActionListener(ActionListener)} 设置
 */
@Metadata
public interface StickerCollection {
    void add(StickerHandler stickerHandler);

    List<StickerHandler> getStickers();

    List<StickerHandler> getStickersByType(int i);

    void remove(StickerHandler stickerHandler);

    void setActionListener(ActionListener actionListener);

    void setRemoveListener(RemoveListener removeListener);

    void updateOrder(StickerHandler stickerHandler);

    void addHandler(ChainHandler chainHandler);
}
