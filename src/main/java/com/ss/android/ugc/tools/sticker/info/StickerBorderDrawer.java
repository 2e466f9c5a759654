/*
 * Draws a rounded, padded border around a sticker on a canvas, rotated to match the sticker. show
 * and hide only flip a flag that draw checks first, so while hidden, draw does nothing. Each draw
 * recomputes the border rect from the model it is given, and getBorderRect reflects the most
 * recent draw or updateRect call. The paint and rect are created lazily on first use.
 */
package com.ss.android.ugc.tools.sticker.info;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.sticker.util.DisplayUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class StickerBorderDrawer {
    public static ChangeQuickRedirect patchRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Converted from dp once at construction, and added on every side beyond the scaled sticker
     * bounds.
     */
    public final float borderPadding;
    public final Lazy borderPaint$delegate;
    public final Lazy borderRect$delegate;
    public final Context context;
    public final float cornerRadius;
    public final InfoStickerModel model;
    public boolean visible;

    public final void show() {
        this.visible = true;
    }

    public final void hide() {
        this.visible = false;
    }

    /**
     * Returns the same rect instance that updateRect overwrites, so a caller holding it sees later
     * updates.
     */
    public final RectF getBorderRect() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 71109);
        return proxy.isSupported ? (RectF) proxy.result : getRect();
    }

    public final void updateRect(InfoStickerModel infoStickerModel) {
        if (PatchProxy.proxy(new Object[]{infoStickerModel}, this, patchRedirect, false, 71110).isSupported) {
            return;
        }
        // Each edge is the centre plus or minus half the size times scale, pushed out by the
        // padding. Example: centre (100, 100), width 40, height 20, scale 2 and padding 7 give
        // (53, 73, 147, 127).
        getRect().set(infoStickerModel.getCenterX() - ((infoStickerModel.getWidth() / 2) * infoStickerModel.getScale()) - this.borderPadding, infoStickerModel.getCenterY() - ((infoStickerModel.getHeight() / 2) * infoStickerModel.getScale()) - this.borderPadding, infoStickerModel.getCenterX() + ((infoStickerModel.getWidth() / 2) * infoStickerModel.getScale()) + this.borderPadding, infoStickerModel.getCenterY() + ((infoStickerModel.getHeight() / 2) * infoStickerModel.getScale()) + this.borderPadding);
    }

    public StickerBorderDrawer(Context context, InfoStickerModel infoStickerModel) {
        this.context = context;
        this.model = infoStickerModel;
        this.cornerRadius = DisplayUtilsKt.dpToPx(context, 2.0f);
        this.borderPadding = DisplayUtilsKt.dpToPx(context, 7.0f);
        this.borderPaint$delegate = LazyKt.lazy(new BorderPaintInit());
        this.borderRect$delegate = LazyKt.lazy(new BorderRectInit());
    }

    @Metadata
    public final class BorderPaintInit extends Lambda<Paint> implements Function0<Paint> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public BorderPaintInit() {
            super(0);
        }

        @Override
        public final Paint invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71106);
            if (proxy.isSupported) {
                return (Paint) proxy.result;
            }
            Paint paint = new Paint(1);
            paint.setColor(-1);
            // The stroke width is 1 dp, converted with the same context as the padding and corner
            // radius.
            paint.setStrokeWidth(DisplayUtilsKt.dpToPx(StickerBorderDrawer.this.context, 1.0f));
            paint.setStyle(Paint.Style.STROKE);
            return paint;
        }
    }

    private final Paint getBorderPaint() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 71108);
        return proxy.isSupported ? (Paint) proxy.result : (Paint) this.borderPaint$delegate.getValue();
    }

    @Metadata
    public final class BorderRectInit extends Lambda<RectF> implements Function0<RectF> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public BorderRectInit() {
            super(0);
        }

        @Override
        public final RectF invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71107);
            // The initial rect uses the same formula as updateRect, applied to the model captured
            // at construction instead of one passed in.
            return proxy.isSupported ? (RectF) proxy.result : new RectF(StickerBorderDrawer.this.model.getCenterX() - ((StickerBorderDrawer.this.model.getWidth() / 2) * StickerBorderDrawer.this.model.getScale()) - StickerBorderDrawer.this.borderPadding, StickerBorderDrawer.this.model.getCenterY() - ((StickerBorderDrawer.this.model.getHeight() / 2) * StickerBorderDrawer.this.model.getScale()) - StickerBorderDrawer.this.borderPadding, StickerBorderDrawer.this.model.getCenterX() + ((StickerBorderDrawer.this.model.getWidth() / 2) * StickerBorderDrawer.this.model.getScale()) + StickerBorderDrawer.this.borderPadding, StickerBorderDrawer.this.model.getCenterY() + ((StickerBorderDrawer.this.model.getHeight() / 2) * StickerBorderDrawer.this.model.getScale()) + StickerBorderDrawer.this.borderPadding);
        }
    }

    private final RectF getRect() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 71112);
        return proxy.isSupported ? (RectF) proxy.result : (RectF) this.borderRect$delegate.getValue();
    }

    public final void draw(Canvas canvas, InfoStickerModel infoStickerModel) {
        // Returns before touching the rect when hidden, so the rect keeps its last values while
        // the border is not shown.
        if (PatchProxy.proxy(new Object[]{canvas, infoStickerModel}, this, patchRedirect, false, 71111).isSupported || !this.visible) {
            return;
        }
        updateRect(infoStickerModel);
        // save and restore bracket the rotation, so it does not carry over into later drawing on
        // the same canvas.
        canvas.save();
        // The canvas turns by the negated model angle and pivots on the rect centre, so the border
        // rotates about the sticker's centre.
        canvas.rotate(-infoStickerModel.getRotation(), getRect().centerX(), getRect().centerY());
        canvas.drawRoundRect(getRect(), this.cornerRadius, this.cornerRadius, getBorderPaint());
        canvas.restore();
    }

    /**
     * Empty companion; the marker constructor only forwards to the no-argument one.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
