/*
 * Chain link that picks an insert position from zIndex values.
 */
package com.ss.android.ugc.tools.sticker.handler;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

/**
 * @see com.ss.android.ugc.tools.sticker.handler.ChainHandler
 *
 * Handler 排序
 */
@Metadata
public final class ZIndexHandler extends ChainHandler {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public int getInsertIndex(StickerHandler stickerHandler, List<? extends StickerHandler> handlers) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Object[] objArr = new Object[2];
        objArr[0] = stickerHandler;
        objArr[1] = handlers;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 71152);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Lets the following links run first. Only their -2 rejection is passed on; any other
        // answer, including -1, is replaced by the position computed below.
        int insertIndex = super.getInsertIndex(stickerHandler, handlers);
        if (insertIndex == -2) {
            return insertIndex;
        }
        int i2 = 0;
        for (Object obj : handlers) {
            int i3 = i2 + 1;
            // Guards against the running index wrapping negative past Integer.MAX_VALUE.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // The strict comparison puts a handler after existing ones with an equal zIndex; for
            // zIndex values [1, 3, 5] and a new 3 it returns 2.
            if (((StickerHandler) obj).zIndex > stickerHandler.zIndex) {
                return i2;
            }
            i2 = i3;
        }
        // No larger zIndex was found, so the handler goes at the end; an empty list gives 0.
        return handlers.size();
    }
}
