/*
 * Implements StickerRegistry for one layer. Most calls are handed to a StickerCollection store
 * created in the constructor; setListener goes to the StickerContainer given at construction.
 * Reads return the store's lists, and adds and removes go straight to the store. deselectAll and
 * clear are loops over the store's stickers. Each method first runs the PatchProxy check and skips
 * its body when that check reports isSupported.
 */
package com.ss.android.ugc.tools.sticker.manager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.sticker.config.StickerContainerConfig;
import com.ss.android.ugc.tools.sticker.container.StickerContainer;
import com.ss.android.ugc.tools.sticker.handler.ChainHandler;
import com.ss.android.ugc.tools.sticker.handler.StickerCollection;
import com.ss.android.ugc.tools.sticker.handler.StickerHandler;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

/**
 * 贴纸管理器，用于管理某一个图层的所有贴纸。
 */
@Metadata
public final class StickerManager implements StickerRegistry {

    /**
     * 对应的贴纸容器
     */
    public StickerContainer container;

    /**
     * 贴纸存储容器
     */
    public final StickerCollection stickerStore;


    /**
     * 当前管理器的图层
     */
    public final int layer;

    public StickerManager(StickerContainer container, int layer) {
        this.container = container;
        this.layer = layer;
        // The store's class shares this class's simple name, so it is written with its full
        // package.
        stickerStore = new com.ss.android.ugc.tools.sticker.handler.StickerManager();
    }

    public StickerContainer getContainer() {
        return this.container;
    }

    @Override
    public List<StickerHandler> getStickers() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71205);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return stickerStore.getStickers();
        }
    }


    // 释放贴纸所有选中状态
    @Override
    public boolean deselectAll() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71222);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only stickers whose isHelpBoxShown() is true are hidden. Returns true if at least one
        // was hidden and false for an empty store.
        boolean stateChanged = false;
        // The loop does not stop at the first match, so every sticker with its help box shown is
        // hidden. Example: of three stickers, if only the second shows its box, only that one gets
        // setVisible(false) and the result is true.
        for (StickerHandler st : stickerStore.getStickers()) {
            if (st.isHelpBoxShown()) {
                st.setVisible(false);
                stateChanged = true;
            }
        }
        return stateChanged;
    }

    // 清空所有贴纸
    @Override
    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71209).isSupported) {
            return;
        }
        // The list is fetched again on each pass, and removal goes through removeSticker rather
        // than the store directly. The loop ends only once the store reports an empty list.
        while (stickerStore.getStickers().size() > 0) {
            StickerHandler sticker = CollectionsKt.first(stickerStore.getStickers());
            removeSticker(sticker);
        }
    }

    @Override
    public void setListener(StickerContainerConfig listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 71208).isSupported) {
            return;
        }
        // Goes through getContainer rather than the field; a null container makes this throw
        // NullPointerException.
        getContainer().applyConfig(stickerStore, listener);
    }

    @Override
    public List<StickerHandler> getStickersOfType(int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 71221);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return stickerStore.getStickersByType(type);
        }
    }

    @Override
    public void addSticker(StickerHandler sticker) {
        if (PatchProxy.proxy(new Object[]{sticker}, this, changeQuickRedirect, false, 71215).isSupported) {
            return;
        }
        // No null or duplicate check is made here, so any such rule is left to the store.
        stickerStore.add(sticker);
    }


    public void addGroup(ChainHandler sticker) {
        if (PatchProxy.proxy(new Object[]{sticker}, this, changeQuickRedirect, false, 71216).isSupported) {
            return;
        }
        // Groups reach the store through addHandler, a separate path from addSticker.
        stickerStore.addHandler(sticker);
    }

    @Override
    public void removeSticker(StickerHandler sticker) {
        if (PatchProxy.proxy(new Object[]{sticker}, this, changeQuickRedirect, false, 71213).isSupported) {
            return;
        }

        stickerStore.remove(sticker);

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
