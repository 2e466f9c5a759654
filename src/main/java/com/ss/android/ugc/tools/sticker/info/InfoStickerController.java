/*
 * Wraps an InfoStickerModel as a typed sticker handler. It reports its index as the type and
 * exposes a separate InfoStickerController2 as its model; that controller is built from the same
 * context, position, model and listener. Scaling is refused when the model's scale is already
 * below 0.4 and the step would shrink it, or above 11 and the step would grow it. Gesture start
 * hides the inner controller, and gesture end passes the end point to it, each before the base
 * handler runs.
 */
package com.ss.android.ugc.tools.sticker.info;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.sticker.handler.TypedStickerHandler;
import com.ss.android.ugc.tools.sticker.model.Stickable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class InfoStickerController extends TypedStickerHandler<InfoStickerModel> {

    public int index;

    public final InfoStickerListener listener;

    public float positionX;
    public float positionY;

    /**
     * The type reported to the base class is the index passed to the constructor, so two
     * controllers with different indices report different types.
     */
    @Override
    public int getType() {
        return this.index;
    }

    /**
     * Returns the inner InfoStickerController2, not the InfoStickerModel field.
     */
    @Override
    public Stickable getModel() {
        return this.controller;
    }

    /**
     * Description: 移动的过程如果不能放大和缩小，则不让移动
     */
    @Override
    public boolean scale(float offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(offset)}, this, changeQuickRedirect, false, 71094);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // When the limit check fails, super.scale is never called and false is returned.
        if (!isScaleValid(offset)) {
            return false;
        }
        return super.scale(offset);
    }

    /**
     * Description: 缩放
     */
    private final boolean isScaleValid(float scale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(scale)}, this, changeQuickRedirect, false, 71092);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // An offset of 1.0 or less counts as shrinking. Example: model scale 0.35 with offset 0.9
        // gives false, and model scale 11.5 with offset 1.2 gives false, while model scale 0.35
        // with offset 1.2 passes. The check reads the scale from before the step, so a single step
        // can still end past either limit.
        if (scale <= 1.0f) {
            if (model.getScale() < 0.4f) {
                return false;
            }
        } else if (model.getScale() > 11.0f) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onGestureEnd(float val, float val2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(val), new Float(val2)}, this, changeQuickRedirect, false, 71095);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The touch point is handed to the inner controller before the base handler ends the
        // gesture.
        this.controller.setTouchPoint(val, val2);
        return super.onGestureEnd(val, val2);
    }

    @Override
    public boolean onGestureStart(float v, float v2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(v), new Float(v2)}, this, changeQuickRedirect, false, 71096);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // The inner controller is hidden first, then the base class starts the gesture.
        this.controller.hide();
        return super.onGestureStart(v, v2);
    }


    public InfoStickerModel model;
    public final InfoStickerController2 controller;

    public InfoStickerController(Context context,
                                 int index, InfoStickerModel model, InfoStickerListener listener, float positionX, float positionY) {
        super();

        this.index = index;
        this.listener = listener;
        this.positionX = positionX;
        this.positionY = positionY;
        this.model = model;
        // The inner controller is built last, from the same position, model and listener stored
        // above.
        this.controller = new InfoStickerController2(context, positionX, positionY, model, listener);

    }

    // 未指定的位置参数取 0
    public InfoStickerController(Context context,
                                 int index, InfoStickerModel model, InfoStickerListener listener, float positionX, float positionY,
                                 int mask, DefaultConstructorMarker marker) {
        // Example: mask 0x10 replaces positionX with 0 and keeps positionY, and mask 0x30 replaces
        // both.
        this(context, index, model, listener, (mask & 0x10) != 0 ? 0.0F : positionX, (mask & 0x20) != 0 ? 0.0F : positionY);
    }


    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    public static ChangeQuickRedirect changeQuickRedirect;
}
