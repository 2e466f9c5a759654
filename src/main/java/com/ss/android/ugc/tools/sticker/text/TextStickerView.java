/*
 * Custom view that draws a text sticker from a TextStickerModel and runs its scale, rotation and
 * position animation. Setting the model builds a TextStickerParams snapshot, and refresh copies
 * the model into that same snapshot again. A lazily created drawer paints the params at (centerX,
 * centerY). A lazily created animator is stepped right after each draw; it writes scale and
 * rotation into params and the center into this view. The first layout pass places the center,
 * either taken from the model or centered in the view, and records it as the animator's rest
 * point.
 */
package com.ss.android.ugc.tools.sticker.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public class TextStickerView extends View {
    /**
     * Redirect handle for PatchProxy.proxy; a guarded method uses the proxy result and skips its
     * body when that result reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Draw center in view coordinates; the setters below change only this view, not the model.
     */
    public float centerX;
    public float centerY;
    public final Lazy drawHandler$delegate;
    public final Lazy animateHandler$delegate;
    public boolean isLeftAxis;
    public TextStickerModel model;
    public TextStickerParams params;
    /**
     * Values of 0 or less leave the drawer's baseSpacing untouched, because onDraw copies only
     * positive values.
     */
    public float maxTBPadding = -1.0f;
    /**
     * Makes onLayout place the center only on the first layout pass.
     */
    public boolean needsInit = true;

    public final RectF getHelpBoxRect() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71261);
        // The help box is the drawer's bounds; calling this creates the drawer if it does not
        // exist yet.
        return result.isSupported ? (RectF) result.result : getMDrawHandler().getBounds();
    }

    public final float getTextSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71255);
        return result.isSupported ? ((Float) result.result).floatValue() : this.params.fontSize;
    }

    /**
     * Length of the longest text line, or 0 for an empty list.
     */
    public final int getMaxTextLength() {
        int maxLength = 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71252);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        for (String text : this.params.textList) {
            if (text.length() > maxLength) {
                maxLength = text.length();
            }
        }
        return maxLength;
    }

    public final int getTextNumbers() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71259);
        return result.isSupported ? ((Integer) result.result).intValue() : this.params.textList.size();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, 71264).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // First pass only: either center the sticker in the view and save that center to the
        // model, or restore the center saved in the model. Example: measured height 1000 and font
        // size 28 give centerY (1000 - 28) / 2 = 486.
        if (this.needsInit) {
            this.needsInit = false;
            if (this.model.isInitPosition()) {
                this.centerX = ((float) getMeasuredWidth()) / 2.0f;
                this.centerY = (((float) getMeasuredHeight()) - this.model.getFontSize()) / 2.0f;
                this.model.setCenterX(this.centerX);
                this.model.setCenterY(this.centerY);
            } else {
                this.centerX = this.model.getCenterX();
                this.centerY = this.model.getCenterY();
            }
            // The chosen center becomes the animator's rest point, which animateBack returns to.
            onAnimateTouch(this.centerX, this.centerY);
        }
    }

    /**
     * Called from the constructor; it replaces params with a fresh copy of the model, so params is
     * non-null before any draw.
     */
    private final void setModel(TextStickerModel value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 71266).isSupported) {
            return;
        }
        this.model = value;
        this.params = TextStickerParamsKt.createParams(value);
    }

    /**
     * Copies the model into the existing params, then sets the layer type and redraws. A software
     * layer is asked for only when the text mode is 4.
     */
    public final void refresh() {
        boolean z = false;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71256).isSupported) {
            return;
        }
        // Updates params in place rather than replacing it, so the drawer keeps receiving the same
        // object.
        TextStickerParamsKt.updateParams(this.params, this.model);
        if (this.model.getTextMode() == 4) {
            z = true;
        }
        TextLayerHelper.instance.applyLayerType(this, z);
        invalidate();
    }

    public final void setCenterX(float value) {
        this.centerX = value;
    }

    public final void setCenterY(float value) {
        this.centerY = value;
    }

    /**
     * Writes only to params and does not redraw; the animator invalidates after each of its steps.
     */
    public final void setDrawRotation(float value) {
        if (PatchProxy.proxy(new Object[]{new Float(value)}, this, changeQuickRedirect, false, 71260).isSupported) {
            return;
        }
        this.params.rotation = value;
    }

    public final void setDrawScale(float value) {
        if (PatchProxy.proxy(new Object[]{new Float(value)}, this, changeQuickRedirect, false, 71263).isSupported) {
            return;
        }
        this.params.scale = value;
    }

    public final void setIsLeftAxis(boolean value) {
        this.isLeftAxis = value;
    }

    public final void setMaxTBPadding(float value) {
        this.maxTBPadding = value;
    }

    public final void setShowHelpBox(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 71254).isSupported) {
            return;
        }
        getMDrawHandler().showBackground = show;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 71270).isSupported) {
            super.onDraw(canvas);
            // Drawer settings are pushed before every draw: wrapText follows isLeftAxis, and
            // baseSpacing changes only for a positive maxTBPadding.
            getMDrawHandler().wrapText = this.isLeftAxis;
            if (this.maxTBPadding > 0) {
                getMDrawHandler().baseSpacing = this.maxTBPadding;
            }
            getMDrawHandler().draw(canvas, this.centerX, this.centerY, this.params);
            // After drawing, both animation directions get one step. Each returns at once unless
            // its flag is set, and a step's invalidate brings the next frame.
            getMAnimateHandler().animateToward(this.params.scale, this.params.rotation, this.centerX, this.centerY);
            getMAnimateHandler().animateBack(this.params.scale, this.params.rotation, this.centerX, this.centerY);
        }
    }

    public TextStickerView(Context context, TextStickerModel model2) {
        super(context);
        // Lazy delegates: the drawer and the animator are built on first access through the inner
        // suppliers.
        this.drawHandler$delegate = LazyKt.lazy(new DrawerSupplier());
        this.animateHandler$delegate = LazyKt.lazy(new AnimatorSupplier());
        setModel(model2);
    }

    private final TextStickerAnimator getMAnimateHandler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71257);
        return (TextStickerAnimator) (result.isSupported ? result.result : this.animateHandler$delegate.getValue());
    }

    public TextStickerDrawer getMDrawHandler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71258);
        return (TextStickerDrawer) (result.isSupported ? result.result : this.drawHandler$delegate.getValue());
    }

    /**
     * Subtracts the view's on-screen position. Example: a view at (40, 200) on screen and a global
     * point (100, 300) give (60, 100).
     */
    public final PointF toLocalPoint(float globalX, float globalY) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(globalX), new Float(globalY)}, this, changeQuickRedirect, false, 71268);
        if (result.isSupported) {
            return (PointF) result.result;
        }
        int[] position = new int[2];
        getLocationOnScreen(position);
        return new PointF(globalX - ((float) position[0]), globalY - ((float) position[1]));
    }

    public final void onAnimateTouch(float downX, float downY) {
        if (PatchProxy.proxy(new Object[]{new Float(downX), new Float(downY)}, this, changeQuickRedirect, false, 71267).isSupported) {
            return;
        }
        getMAnimateHandler().updateDownPoint(downX, downY);
    }

    @Metadata
    final class DrawerSupplier extends Lambda<TextStickerDrawer> implements Function0<TextStickerDrawer> {
        public static ChangeQuickRedirect changeQuickRedirect;

        DrawerSupplier() {
            super(0);
        }

        @Override
        public final TextStickerDrawer invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71251);
            if (result.isSupported) {
                return (TextStickerDrawer) result.result;
            }
            // The drawer is built with the outer view's context.
            Context context = TextStickerView.this.getContext();
            return new TextStickerDrawer(context);
        }
    }

    @Metadata
    final class AnimatorSupplier extends Lambda<TextStickerAnimator> implements Function0<TextStickerAnimator> {
        public static ChangeQuickRedirect changeQuickRedirect;

        AnimatorSupplier() {
            super(0);
        }

        @Override
        public final TextStickerAnimator invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71250);
            if (result.isSupported) {
                return (TextStickerAnimator) result.result;
            }
            // The animator is bound to the outer view, which it drives through setDrawScale,
            // setDrawRotation, setCenterX/Y and invalidate.
            TextStickerView textStickerView = TextStickerView.this;
            return new TextStickerAnimator(textStickerView);
        }
    }
}
