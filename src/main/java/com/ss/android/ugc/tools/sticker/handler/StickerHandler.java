/*
 * Abstract base for an on-screen sticker handler that keeps selection, lock, order and gesture
 * state and forwards view, bounds, visibility, alpha and transform calls to the Stickable from
 * getModel. Subclasses supply the model and a type code; StickerManager filters on that type,
 * OrderTracker writes orderIndex and ZIndexHandler sorts on zIndex. Each patched method first
 * offers its call to PatchProxy and, when the result reports isSupported, returns that result
 * instead of running its own body.
 */
package com.ss.android.ugc.tools.sticker.handler;

import android.graphics.RectF;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.tools.sticker.model.Stickable;

import kotlin.Metadata;

@Metadata
public abstract class StickerHandler {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by OrderTracker from its counter; a larger value means the handler was added or
     * reordered later.
     */
    public int orderIndex;
    public boolean selected;
    public boolean locked;
    /**
     * Layer key read by ZIndexHandler; a new handler is placed before the first handler with a
     * strictly larger value.
     */
    public int zIndex;
    /**
     * True except between onGestureStart and onGestureEnd.
     */
    public boolean translating = true;
    public boolean editable = true;

    public abstract Stickable getModel();

    public abstract int getType();

    public final View getView() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71160);
        return proxy.isSupported ? (View) proxy.result : getModel().getView();
    }

    public final RectF getBounds() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71172);
        return proxy.isSupported ? (RectF) proxy.result : getModel().getBoundingRect();
    }

    public boolean canMove() {
        return true;
    }

    public boolean onTap() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71162);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A locked handler still takes the tap and returns true, but its help box is not shown.
        if (this.locked) {
            return true;
        }
        getModel().setShowHelpBox2(true);
        return true;
    }

    public final boolean isViewVisible() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71165);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : getModel().isViewVisible();
    }

    public final boolean isHelpBoxShown() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71161);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : getModel().isVisible();
    }

    public float getRotation() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71166);
        return proxy.isSupported ? ((Float) proxy.result).floatValue() : getModel().getRotation();
    }

    public final void setVisible(boolean z) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // The boolean is boxed as a byte for the proxy call, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 71158).isSupported) {
            return;
        }
        getModel().setShowHelpBox2(z);
    }

    public void setAlpha(float f) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, changeQuickRedirect, false, 71156).isSupported) {
            return;
        }
        getModel().setAlpha2(f);
    }

    public boolean scale(float f) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, changeQuickRedirect, false, 71178);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        getModel().setRotation(f);
        getModel().setShowHelpBox2(false);
        // Reports the call as handled with no bound checked on f, unlike rotate.
        return true;
    }

    public boolean rotate(float f) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, changeQuickRedirect, false, 71163);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // f is taken as radians. For example, 0.2 converts to about 11.46 degrees and returns
        // false without touching the model, while 0.1 converts to about 5.73 and is forwarded.
        float degrees = (float) Math.toDegrees(f);
        // 角度超过 10 度时不处理
        if (Math.abs(degrees) > ((float) 10)) {
            return false;
        }
        getModel().setScale(degrees);
        getModel().setShowHelpBox2(false);
        return true;
    }

    public boolean onGestureStart(float f, float f2) {
        // Clears translating for the length of the gesture; the coordinates are ignored and the
        // gesture is always accepted.
        this.translating = false;
        return true;
    }

    public boolean onGestureEnd(float f, float f2) {
        this.translating = true;
        return true;
    }

    public boolean moveBy(float f, float f2) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f), Float.valueOf(f2)}, this, changeQuickRedirect, false, 71164);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Both values go unchanged to the model, the help box is hidden during the move, and the
        // call always reports handled.
        getModel().moveTo(f, f2);
        getModel().setShowHelpBox2(false);
        return true;
    }
}
