/*
 * Base link of a chain that picks where a sticker handler should go in a list. The default
 * getInsertIndex does no work of its own and passes the call to next, so a subclass can call super
 * first to let the rest of the chain answer, then keep or replace that answer.
 */
package com.ss.android.ugc.tools.sticker.handler;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * @see com.ss.android.ugc.tools.sticker.handler.HandlerChain
 *
 * 责任链模式：参数在链上流动，每个实现处理自己应该处理的逻辑，同时可以停止流动
 */
@Metadata
public class ChainHandler {
    public static ChangeQuickRedirect patchRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Following link, or null at the end of the chain; HandlerChain.addHandler sets it.
     */
    public ChainHandler next;

    public int getInsertIndex(StickerHandler stickerHandler, List<? extends StickerHandler> list) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stickerHandler, list}, this, changeQuickRedirect, false, 71185);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        ChainHandler chainHandler = this.next;
        if (chainHandler != null) {
            return chainHandler.getInsertIndex(stickerHandler, list);
        }
        // The last link returns -1, meaning no link chose a position.
        return -1;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
