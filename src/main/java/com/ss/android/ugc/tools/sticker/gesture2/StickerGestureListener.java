/*
 * Implements StickerGestureInterceptor so that starting a move on any sticker makes the
 * StickerRegistry given at construction run deselectAll. The scale, move and rotate callbacks do
 * no work and return false, and move end does nothing. In each method, when PatchProxy.proxy
 * reports isSupported, the body is skipped and the proxy's result, if there is one, is used
 * instead.
 */
package com.ss.android.ugc.tools.sticker.gesture2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.sticker.gesture.StickerGestureInterceptor;
import com.ss.android.ugc.tools.sticker.handler.StickerHandler;
import com.ss.android.ugc.tools.sticker.manager.StickerRegistry;

import kotlin.Metadata;

/**
 * 贴纸手势拦截器，移动结束时取消所有贴纸的选中状态
 */
@Metadata
public final class StickerGestureListener implements StickerGestureInterceptor {

    /**
     * The registry is kept for the object's lifetime, and it is the only thing onMoveStart acts
     * on.
     */
    public StickerGestureListener(StickerRegistry stickerManager) {
        this.stickerManager = stickerManager;
    }

    /**
     * Returns false whatever the handler and scale are, unless the proxy supplies a result.
     */
    @Override
    public boolean onScale(StickerHandler handler, float scale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{handler, new Float(scale)}, this, changeQuickRedirect, false, 71381);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return false;
    }

    @Override
    public boolean onMove(StickerHandler handler, float dx, float dy) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{handler, new Float(dx), new Float(dy)}, this, changeQuickRedirect, false, 71382);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return false;
    }

    @Override
    public boolean onRotate(StickerHandler handler, float angle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{handler, new Float(angle)}, this, changeQuickRedirect, false, 71383);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return false;
    }

    @Override
    public void onMoveEnd(StickerHandler handler, float dx, float dy) {
        // No work at move end; only the start of a move matters to this listener.
        if (PatchProxy.proxy(new Object[]{handler, new Float(dx), new Float(dy)}, this, changeQuickRedirect, false, 71380).isSupported) {
            return;
        }

    }

    @Override
    public void onMoveStart(StickerHandler handler, float tx, float ty) {
        if (PatchProxy.proxy(new Object[]{handler, new Float(tx), new Float(ty)}, this, changeQuickRedirect, false, 71384).isSupported) {
            return;
        }

        // Runs as every move starts, whichever sticker is picked. The result of deselectAll is
        // ignored.
        stickerManager.deselectAll();
    }

    /**
     * Assigned once in the constructor and never null-checked before onMoveStart calls it.
     */
    public final StickerRegistry stickerManager;

    public static ChangeQuickRedirect changeQuickRedirect;
}
