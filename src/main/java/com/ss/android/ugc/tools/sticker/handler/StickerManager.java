/*
 * Keeps sticker handlers in a list, asks a HandlerChain where each new one belongs and uses an
 * OrderTracker to stamp order numbers. add runs the chain: a result of -2 rejects the handler,
 * which is reported only through the one-argument onStickerAdded. Any other result stores the
 * handler, stamps it and reports the index through the two-argument form. updateOrder restamps a
 * handler and, once setActionListener has run, removes it and adds it again through the same path.
 */
package com.ss.android.ugc.tools.sticker.handler;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

/**
 * 贴纸 handler 集合的实现，插入位置由处理链决定
 */
@Metadata
public final class StickerManager implements StickerCollection {

    public static ChangeQuickRedirect patchRedirect;

    public ActionListener actionListener;

    public RemoveListener removeListener;

    /**
     * getStickers returns this list as is, so callers see and can change this very list.
     */
    public final List<StickerHandler> stickers = new ArrayList();

    public final HandlerChain handlerChain = new HandlerChain();

    public final OrderTracker orderTracker = new OrderTracker();

    private boolean orderListenerRegistered;

    @Override // com.ss.android.ugc.tools.sticker.handler.StickerCollection
    public List<StickerHandler> getStickers() {
        return this.stickers;
    }

    public StickerManager() {
        // ZIndexHandler is the first link after the sentinel. Links added later through addHandler
        // sit behind it, and because it calls super first, their answer is consulted before its
        // own.
        this.handlerChain.addHandler(new ZIndexHandler());
    }

    @Override // com.ss.android.ugc.tools.sticker.handler.StickerCollection
    public void setRemoveListener(RemoveListener removeListener2) {
        if (PatchProxy.proxy(new Object[]{removeListener2}, this, patchRedirect, false, 71195).isSupported) {
            return;
        }
        this.removeListener = removeListener2;
    }

    @Override // com.ss.android.ugc.tools.sticker.handler.StickerCollection
    public void updateOrder(StickerHandler stickerHandler) {
        if (PatchProxy.proxy(new Object[]{stickerHandler}, this, patchRedirect, false, 71197).isSupported) {
            return;
        }
        this.orderTracker.updateOrder(stickerHandler);
    }

    @Override // com.ss.android.ugc.tools.sticker.handler.StickerCollection
    public void add(StickerHandler stickerHandler) {
        if (PatchProxy.proxy(new Object[]{stickerHandler}, this, patchRedirect, false, 71194).isSupported) {
            return;
        }
        int insertIndex = this.handlerChain.getInsertIndex(stickerHandler, this.stickers);
        // Rejected: the list and the order counter stay untouched.
        if (insertIndex == -2) {
            ActionListener actionListener2 = this.actionListener;
            if (actionListener2 != null) {
                actionListener2.onStickerAdded(stickerHandler);
                return;
            }
            return;
        }
        this.stickers.add(0, stickerHandler);
        OrderTracker verbose = this.orderTracker;
        verbose.trackOrder(stickerHandler);
        ActionListener actionListener3 = this.actionListener;
        if (actionListener3 != null) {
            actionListener3.onStickerAdded(stickerHandler, insertIndex);
        }
    }

    @Override // com.ss.android.ugc.tools.sticker.handler.StickerCollection
    public void remove(StickerHandler stickerHandler) {
        if (PatchProxy.proxy(new Object[]{stickerHandler}, this, patchRedirect, false, 71198).isSupported) {
            return;
        }
        // A null handler is ignored. Otherwise the remove listener is notified even if the handler
        // was not in the list, since the result of List.remove is not checked.
        if (stickerHandler != null) {
            this.stickers.remove(stickerHandler);
            RemoveListener removeListener2 = this.removeListener;
            if (removeListener2 != null) {
                removeListener2.onRemoved(stickerHandler);
            }
        }
    }

    @Override // com.ss.android.ugc.tools.sticker.handler.StickerCollection
    public List<StickerHandler> getStickersByType(int i) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 71199);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<StickerHandler> list = this.stickers;
        // Builds a fresh list on each call and keeps the stickers' current order; an unknown type
        // gives an empty list.
        List<StickerHandler> arrayList = new ArrayList();
        for (Object obj : list) {
            if (((StickerHandler) obj).getType() == i) {
                arrayList.add((StickerHandler) obj);
            }
        }
        return arrayList;
    }

    @Override // com.ss.android.ugc.tools.sticker.handler.StickerCollection
    public void setActionListener(ActionListener actionListener2) {
        if (PatchProxy.proxy(new Object[]{actionListener2}, this, patchRedirect, false, 71201).isSupported) {
            return;
        }
        this.actionListener = actionListener2;
        // Later calls only replace the action listener; the flag stops a second order listener
        // from being added. Until the first call, updateOrder restamps orderIndex but leaves the
        // list as it is.
        if (this.orderListenerRegistered) {
            return;
        }
        this.orderListenerRegistered = true;
        // The order listener is registered only once and is never removed.
        this.orderTracker.addListener(new OrderListener() {
            public static ChangeQuickRedirect patchRedirect;

            /**
             * 顺序更新后，移除并重新插入该 handler
             */
            @Override // com.ss.android.ugc.tools.sticker.handler.OrderListener
            public void onOrderChanged(StickerHandler stickerHandler) {
                if (PatchProxy.proxy(new Object[]{stickerHandler}, this, patchRedirect, false, 71193).isSupported) {
                    return;
                }
                // Removing first keeps the handler from appearing twice. The remove listener fires
                // for it, and the re-add runs the chain again, so a -2 result here leaves the
                // handler out of the list. It also stamps a second number: with the counter at 5,
                // updateOrder sets 6 and the re-add sets 7.
                StickerManager.this.remove(stickerHandler);
                StickerManager.this.add(stickerHandler);
            }
        });
    }

    @Override // com.ss.android.ugc.tools.sticker.handler.StickerCollection
    public void addHandler(ChainHandler chainHandler) {
        if (PatchProxy.proxy(new Object[]{chainHandler}, this, patchRedirect, false, 71196).isSupported) {
            return;
        }
        this.handlerChain.addHandler(chainHandler);
    }
}
