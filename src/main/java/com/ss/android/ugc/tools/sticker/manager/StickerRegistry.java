/*
 * Lists what a per-layer sticker registry offers: reading all stickers or those of one type,
 * adding and removing single stickers, clearing everything, deselectAll, and passing a
 * StickerContainerConfig on through setListener.
 */
package com.ss.android.ugc.tools.sticker.manager;

import com.ss.android.ugc.tools.sticker.config.StickerContainerConfig;
import com.ss.android.ugc.tools.sticker.handler.StickerHandler;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface StickerRegistry {

    // 释放贴纸所有选中状态
    public boolean deselectAll();

    // 清空所有贴纸
    public void clear();

    public void setListener(StickerContainerConfig listener);

    public List<StickerHandler> getStickersOfType(int type);

    public void addSticker(StickerHandler sticker);

    public List<StickerHandler> getStickers();

    public void removeSticker(StickerHandler sticker);
}
