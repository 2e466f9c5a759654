/*
 * Ordered chain of ChainHandler links that starts at a fixed HeadHandler sentinel. addHandler
 * appends after the current tail, and getInsertIndex starts at the sentinel, which has no override
 * and simply passes the call to the first real link.
 */
package com.ss.android.ugc.tools.sticker.handler;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.Metadata;

/**
 * @see com.ss.android.ugc.tools.sticker.handler.StickerHandler
 *
 * 以链的形式维护决定贴纸插入位置的处理器
 */
@Metadata
public final class HandlerChain {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * The sentinel keeps the chain non-empty, so getInsertIndex needs no empty check; with no
     * links added it returns -1.
     */
    public final ChainHandler sentinel = new HeadHandler();

    public ChainHandler tail = this.sentinel;

    /**
     * @param chainHandler 添加一个关于 handler 决策的处理器
     */
    public final void addHandler(ChainHandler chainHandler) {
        if (PatchProxy.proxy(new Object[]{chainHandler}, this, patchRedirect, false, 71186).isSupported) {
            return;
        }
        ChainHandler chainHandler2 = this.tail;
        if (chainHandler2 != null) {
            chainHandler2.next = chainHandler;
        }
        ChainHandler chainHandler3 = this.tail;
        // Moves tail onto the link just attached, so the next call appends after it. Passing null
        // leaves tail null, and the null checks then skip later additions.
        this.tail = chainHandler3 != null ? chainHandler3.next : null;
    }

    public final int getInsertIndex(StickerHandler stickerHandler, List<? extends StickerHandler> list) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stickerHandler, list}, this, changeQuickRedirect, false, 71187);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.sentinel.getInsertIndex(stickerHandler, list);
    }
}
