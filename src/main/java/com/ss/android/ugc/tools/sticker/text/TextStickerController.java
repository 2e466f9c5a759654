/*
 * Gesture handler for text stickers, built on the generic typed handler, that blocks gestures when
 * the model disallows interaction. Each gesture override checks model.isDisallowAllInteraction()
 * first and returns false without reaching the base class when it is set; otherwise it forwards to
 * the base handler. scale also checks a range on the model's current scale. Gesture start and end
 * also pass the touch point to stickerView before the base handler runs. getModel hands out
 * stickerView, not model, as the Stickable.
 */
package com.ss.android.ugc.tools.sticker.text;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.sticker.handler.TypedStickerHandler;
import com.ss.android.ugc.tools.sticker.model.Stickable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class TextStickerController extends TypedStickerHandler<TextStickerModel> implements TextStickerTag {
    /**
     * Redirect handle for PatchProxy.proxy; a guarded method returns the proxy result instead of
     * running its body when that result reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    public TextStickerCallback callback;
    public int index;
    public TextStickerModel model;
    /**
     * Stickable returned by getModel, and the receiver of touch points at gesture start and end.
     */
    public TextStickerController2 stickerView;

    @Override
    public Stickable getModel() {
        return this.stickerView;
    }

    @Override
    public int getType() {
        return this.index;
    }

    @Override
    public boolean canMove() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71238);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns true without consulting the base handler when the inherited locked flag or the
        // model's disallow flag is set; otherwise the base handler decides.
        if (this.locked) {
            return true;
        }
        if (this.model.isDisallowAllInteraction()) {
            return true;
        }
        TextStickerCallback currentCallback = this.callback;
        return super.canMove();
    }

    @Override
    public boolean onTap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71234);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this.model.isDisallowAllInteraction()) {
            return false;
        }
        return super.onTap();
    }

    @Override
    public boolean scale(float distance) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(distance)}, this, changeQuickRedirect, false, 71241);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Disallowed or out-of-range scaling is refused before the base handler sees it.
        if (this.model.isDisallowAllInteraction() || !isScaleValid(distance)) {
            return false;
        }
        return super.scale(distance);
    }

    /**
     * Checks the model's current scale, before the step is applied, against a band from 0.4 to 11:
     * a distance of at most 1 is refused below 0.4, and a distance above 1 is refused above 11.
     * Example: scale 0.3 with distance 0.9 gives false, and with 1.2 gives true; scale 10.9 with
     * 1.5 passes, because only the current value is checked.
     */
    private final boolean isScaleValid(float distance) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(distance)}, this, changeQuickRedirect, false, 71229);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (distance <= 1.0f) {
            if (this.model.getScale() < 0.4f) {
                return false;
            }
        } else if (this.model.getScale() > 11.0f) {
            return false;
        }
        return true;
    }

    @Override
    public boolean rotate(float rotationDelta) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(rotationDelta)}, this, changeQuickRedirect, false, 71235);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (this.model.isDisallowAllInteraction()) {
            return false;
        }
        return super.rotate(rotationDelta);
    }

    @Override
    public boolean onGestureStart(float x, float y) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, false, 71233);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (this.model.isDisallowAllInteraction()) {
            return false;
        }
        // stickerView receives the start point before the base handler processes the gesture.
        this.stickerView.onTouchUp(x, y);
        return super.onGestureStart(x, y);
    }

    @Override
    public boolean onGestureEnd(float x, float y) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, false, 71232);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (this.model.isDisallowAllInteraction()) {
            return false;
        }
        // The end point becomes stickerView's pivot before the base handler finishes the gesture.
        this.stickerView.setPivot(x, y);
        return super.onGestureEnd(x, y);
    }

    @Override
    public boolean moveBy(float dx, float dy) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(dx), new Float(dy)}, this, changeQuickRedirect, false, 71236);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (this.model.isDisallowAllInteraction()) {
            return false;
        }
        return super.moveBy(dx, dy);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
