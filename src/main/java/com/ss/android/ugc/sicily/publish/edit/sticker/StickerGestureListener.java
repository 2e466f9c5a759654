/*
 * Sticker gesture interceptor that turns move callbacks into the two actions supplied at
 * construction. onMove invokes the first action every time it is called and then returns false, so
 * that action runs as often as the detector reports moves. onMoveEnd invokes the second action.
 * onMoveStart, onScale and onRotate run neither action. A supported hotfix redirect replaces each
 * body, and for the boolean methods it also supplies the result.
 */
package com.ss.android.ugc.sicily.publish.edit.sticker;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.sticker.gesture.StickerGestureInterceptor;
import com.ss.android.ugc.tools.sticker.handler.StickerHandler;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Maps sticker gestures to two callbacks: any move runs onLongPressAction and a move end runs
 * onTapAction. Scale and rotate are never consumed.
 */
@Metadata
public final class StickerGestureListener implements StickerGestureInterceptor {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Invoked from onMove once per call, with no null check, so it must be non-null.
     */
    public final Function0<Unit> onLongPressAction;
    /**
     * Invoked from onMoveEnd, also with no null check.
     */
    public final Function0<Unit> onTapAction;

    @Override
    public void onMoveStart(StickerHandler stickerHandler, float x, float y) {
        // onMoveStart does nothing, whether or not the redirect is supported.
        if (PatchProxy.proxy(new Object[]{stickerHandler, Float.valueOf(x), Float.valueOf(y)}, this, quickRedirect, false, 56292).isSupported) {
        }
    }

    /**
     * Both actions are stored as given; neither is checked until a move callback invokes it.
     */
    public StickerGestureListener(Function0<Unit> onLongPressAction, Function0<Unit> onTapAction) {
        this.onLongPressAction = onLongPressAction;
        this.onTapAction = onTapAction;
    }

    @Override
    public boolean onScale(StickerHandler stickerHandler, float scale) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stickerHandler, Float.valueOf(scale)}, this, quickRedirect, false, 56289);
        // Without a redirect, the result is a fixed false, whatever stickerHandler or scale are.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : false;
    }

    @Override
    public boolean onMove(StickerHandler stickerHandler, float x, float y) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stickerHandler, Float.valueOf(x), Float.valueOf(y)}, this, quickRedirect, false, 56290);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        this.onLongPressAction.invoke();
        // The action runs before the method returns, and the result stays false no matter what the
        // action does.
        return false;
    }

    @Override
    public void onMoveEnd(StickerHandler stickerHandler, float x, float y) {
        if (PatchProxy.proxy(new Object[]{stickerHandler, Float.valueOf(x), Float.valueOf(y)}, this, quickRedirect, false, 56288).isSupported) {
            return;
        }
        // Runs once per gesture end.
        this.onTapAction.invoke();
    }

    @Override
    public boolean onRotate(StickerHandler stickerHandler, float rotation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stickerHandler, Float.valueOf(rotation)}, this, quickRedirect, false, 56291);
        // Without a redirect, this returns the same fixed false as onScale.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : false;
    }
}
