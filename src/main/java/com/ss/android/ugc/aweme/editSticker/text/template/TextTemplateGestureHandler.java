/*
 * Adapts the base typed sticker handler to a text template model. Moves and taps are throttled
 * through one shared timestamp, scaling is refused at limits read from the model, and gesture
 * start and end are reported to operationHandler before the base class handles them. Because
 * canMove and onTap both update lastActionTime, a tap within 1000 ms of a checked move is accepted
 * without asking super, and the same holds the other way round. Every overridden method first asks
 * PatchProxy, and when its result isSupported that result is returned and the body is skipped.
 */
package com.ss.android.ugc.aweme.editSticker.text.template;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.sticker.handler.TypedStickerHandler;
import com.ss.android.ugc.tools.sticker.model.Stickable;
import com.ss.android.ugc.tools.sticker.text.TextStickerCallback;
import com.ss.android.ugc.tools.sticker.text.TextStickerTag;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class TextTemplateGestureHandler extends TypedStickerHandler<TextTemplateStickerModel> implements TextStickerTag {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);
    public int index;
    public TextStickerCallback textEditor;
    public TextTemplateStickerInfo operationHandler;
    /**
     * Read by isScaleAllowed without a null check, so it must be set before scale is called.
     */
    public TextTemplateStickerModel model;
    /**
     * Time of the last call in canMove or onTap that reached super. It starts at 0, so the first
     * such call always passes the 1000 ms check.
     */
    public long lastActionTime;

    /**
     * Hands the base handler operationHandler, not the model field, as the stickable object it
     * works on.
     */
    @Override
    public Stickable getModel() {
        return this.operationHandler;
    }

    /**
     * The sticker type reported here is the index field.
     */
    @Override
    public int getType() {
        return this.index;
    }

    /**
     * When the sticker is locked, moves are always allowed and super is never asked. Otherwise
     * super is consulted at most once per 1000 ms, and moves in between are allowed without its
     * check.
     */
    @Override
    public boolean canMove() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5383);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this.locked) {
            return true;
        } else if (System.currentTimeMillis() - this.lastActionTime < (long) 1000) {
            return true;
        } else {
            this.lastActionTime = System.currentTimeMillis();
            TextStickerCallback callback = this.textEditor;
            return super.canMove();
        }
    }

    @Override
    public boolean onTap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5380);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Taps share the window with canMove, and the locked flag is not consulted here, so a
        // locked sticker's taps are still throttled.
        if (System.currentTimeMillis() - this.lastActionTime < (long) 1000) {
            return true;
        } else {
            this.lastActionTime = System.currentTimeMillis();
            return super.onTap();
        }
    }

    @Override
    public boolean scale(float scale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(scale)}, this, changeQuickRedirect, false, 5385);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A refused factor returns false without calling super, so the base handler never sees it.
        return !this.isScaleAllowed(scale) ? false : super.scale(scale);
    }

    private final boolean isScaleAllowed(float scale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(scale)}, this, changeQuickRedirect, false, 5381);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The limits test the current model scale, not the scale after applying the factor. At
        // model scale 0.3 a factor of 0.9 is refused but 1.2 is allowed, and at 11.5 a factor of
        // 1.1 is refused but 0.9 is allowed. A factor of exactly 1.0 falls in the shrinking
        // branch.
        if (scale <= 1.0F) {
            if (this.model.getScale() < 0.4F) {
                return false;
            }
        } else if (this.model.getScale() > 11.0F) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onGestureStart(float x, float y) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, false, 5387);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // operationHandler hears of the press before the base class starts its gesture.
        this.operationHandler.onDown();
        return super.onGestureStart(x, y);
    }

    @Override
    public boolean onGestureEnd(float x, float y) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, false, 5386);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The end point is passed to operationHandler.onMove before the base class finishes the
        // gesture.
        this.operationHandler.onMove(x, y);
        return super.onGestureEnd(x, y);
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
