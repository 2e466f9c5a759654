/*
 * Stamps sticker handlers with increasing order numbers from one shared counter. trackOrder stamps
 * a newly added handler and tells no one. updateOrder stamps a handler again and then notifies
 * every registered OrderListener, in registration order, so a listener can react, for example by
 * re-inserting the handler.
 */
package com.ss.android.ugc.tools.sticker.handler;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;

/**
 * @see com.ss.android.ugc.tools.sticker.handler.StickerManager
 *
 * 顺序追踪器，使用 counter 标记 handler 的顺序
 */
@Metadata
public final class OrderTracker {

    public static ChangeQuickRedirect patchRedirect;

    public List<OrderListener> listeners = new ArrayList();

    /**
     * Last number handed out. It starts at 0 and each stamp is one more than the previous, so the
     * first stamped handler gets 1 and a later stamp outranks an earlier one.
     */
    public int counter;

    public Map<Integer, Integer> orderMap = new LinkedHashMap();

    public final void addListener(OrderListener orderListener) {
        if (PatchProxy.proxy(new Object[]{orderListener}, this, patchRedirect, false, 71188).isSupported) {
            return;
        }
        this.listeners.add(orderListener);
    }

    public final void trackOrder(StickerHandler stickerHandler) {
        if (PatchProxy.proxy(new Object[]{stickerHandler}, this, patchRedirect, false, 71189).isSupported) {
            return;
        }
        this.counter++;
        stickerHandler.orderIndex = this.counter;
    }

    public final void updateOrder(StickerHandler stickerHandler) {
        if (PatchProxy.proxy(new Object[]{stickerHandler}, this, patchRedirect, false, 71191).isSupported) {
            return;
        }
        // The new number is written before listeners run, so they already see the updated
        // orderIndex.
        assignOrder(stickerHandler);
        for (OrderListener orderListener : this.listeners) {
            orderListener.onOrderChanged(stickerHandler);
        }
    }

    private final void assignOrder(StickerHandler stickerHandler) {
        if (PatchProxy.proxy(new Object[]{stickerHandler}, this, patchRedirect, false, 71190).isSupported) {
            return;
        }
        this.counter++;
        stickerHandler.orderIndex = this.counter;
    }
}
