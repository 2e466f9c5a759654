/*
 * Crop-frame overlay that dims everything outside a centered rect of a chosen aspect ratio and
 * draws the rect's outline, a 3x3 grid and corner marks. updateModel stores a Ratio and requests
 * layout, and onLayout then rebuilds the geometry: the center rect, the flattened grid lines, the
 * inner and outer rects. onDraw paints from that geometry, reports the rect and the cause flags to
 * the listener, and resets the flags. Geometry exists only after a layout pass with a non-null
 * model; requestClear makes the next draw paint nothing but a clear color.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.imageadjust.ImageRatioConfig.Ratio;
import com.ss.android.ugc.sicily.publish.utils.ResourceHelpersKt;
import com.ss.android.ugc.tools.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ImageAdjustmentView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null means no geometry is built and onDraw draws nothing. ratio is width divided by height,
     * as computeCenterRect divides the width by it.
     */
    public Ratio model;
    /**
     * Defaults to false, in which case innerRects are built on each layout but not drawn.
     */
    public boolean fillInnerRects;
    /**
     * In view coordinates (padding already added); replaced on every layout that has a model.
     */
    public Rect currentCenterCutRect;
    /**
     * Four segments of x0, y0, x1, y1, so 16 floats, in the layout Canvas.drawLines expects.
     */
    public float[] centerRectCutLines;
    public boolean needDrawCenterRectCutLines;
    /**
     * One-shot: onDraw consumes it and updateModel drops it.
     */
    public boolean clearPending;
    /**
     * Set from updateModel's implicit argument. Like the two pinch flags, it is reported once to
     * the listener and reset at the end of the next full draw.
     */
    public boolean ratioChangeByTap;
    public boolean ratioChangeByPinch;
    public boolean ratioChangeByPinchUp;
    public RatioChangeListener ratioChangeListener;

    /**
     * Initialised from model, which is still null when this field is set; afterwards only
     * updateModel writes it.
     */
    public Ratio previousModel = model;

    public final Lazy halfBlackRectPaint$delegate = LazyKt.lazy(ImageAdjustmentView$HalfBlackRectPaintProvider.INSTANCE);

    public final Lazy centerRectWhitePaint$delegate = LazyKt.lazy(ImageAdjustmentView$CenterRectPaintProvider.INSTANCE);

    public final Lazy fourAngleRectWhitePaint$delegate = LazyKt.lazy(ImageAdjustmentView$FourAngleRectPaintProvider.INSTANCE);

    public final List<Rect> outerRects = new ArrayList();

    public final List<Rect> innerRects = new ArrayList();

    /**
     * Thickness and length in pixels, in that order, for buildInnerRects.
     */
    public int[] innerRectSizes = {8, 24};
    /**
     * Stroke widths in pixels that onDraw writes onto the shared center Paint before the outline
     * and the grid lines.
     */
    public float centerRectStrokeWidth = 3.0f;
    public float cutLineStrokeWidth = 1.0f;
    /**
     * Margin, converted from 16 dp, kept between the content area's edges and the crop rect on the
     * limiting axis.
     */
    public int edgePaddingPx = (int) DisplayUtils.dpToPx(16.0f);

    @Metadata
    public interface RatioChangeListener {
        /**
         * Called from every full onDraw pass, not only on a change, so the flags show whether this
         * pass follows a tap or pinch.
         */
        void onRatioChanged(Ratio ratio, boolean changedByTap, boolean changedByPinch, boolean changedByPinchUp, Rect centerRect);
    }

    public final Rect getCurrentCenterCutRect() {
        return this.currentCenterCutRect;
    }

    public final boolean getNeedDrawCenterRectCutLines() {
        return this.needDrawCenterRectCutLines;
    }

    public final boolean getRatioChangeByPinch() {
        return this.ratioChangeByPinch;
    }

    public final boolean getRatioChangeByPinchUp() {
        return this.ratioChangeByPinchUp;
    }

    public final RatioChangeListener getRatioChangeListener() {
        return this.ratioChangeListener;
    }

    public final void updateModel(Ratio ratio, boolean forceChange, boolean implicit) {
        // Returns early when the ratio equals the current one (by equals, so two nulls also match)
        // unless forceChange is true.
        if (PatchProxy.proxy(new Object[]{ratio, new Byte(forceChange ? (byte) 1 : (byte) 0), new Byte(implicit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 61240).isSupported || Intrinsics.areEqual(this.model, ratio) && !forceChange) {
            return;
        }
        this.previousModel = this.model;
        this.model = ratio;
        // A clear requested earlier is dropped so the new frame is drawn.
        this.clearPending = false;
        this.ratioChangeByTap = implicit;
        // Geometry is rebuilt in onLayout, not here, so the new rect exists only after the layout
        // pass.
        requestLayout();
    }

    public final void requestClear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61248).isSupported) {
            return;
        }
        this.clearPending = true;
        invalidate();
    }

    private final void updateCenterRect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61234).isSupported) {
            return;
        }
        // Sizes are taken without padding, so computeCenterRect works in content-local
        // coordinates; the offset then moves the rect into view coordinates.
        this.currentCenterCutRect = computeCenterRect((getWidth() - getPaddingLeft()) - getPaddingRight(), (getHeight() - getPaddingTop()) - getPaddingBottom());
        this.currentCenterCutRect.offset(getPaddingLeft(), getPaddingTop());
    }

    public final void setNeedDrawCenterRectCutLines(boolean needDraw) {
        this.needDrawCenterRectCutLines = needDraw;
    }

    public final void setRatioChangeByPinch(boolean byPinch) {
        this.ratioChangeByPinch = byPinch;
    }

    public final void setRatioChangeByPinchUp(boolean byPinchUp) {
        this.ratioChangeByPinchUp = byPinchUp;
    }

    public final void setRatioChangeListener(RatioChangeListener ratioChangeListener) {
        this.ratioChangeListener = ratioChangeListener;
    }

    public ImageAdjustmentView(Context context) {
        super(context);
    }

    /**
     * Makes four dim bands: top and bottom span the full content width, while the left and right
     * bands span only the crop rect's height, so no area is covered twice and darkened twice.
     */
    private final void buildOuterRects(Rect rect) {
        if (PatchProxy.proxy(new Object[]{rect}, this, changeQuickRedirect, false, 61241).isSupported) {
            return;
        }
        int paddingTop = getPaddingTop();
        int height = getHeight() - getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        int right = getRight() - getPaddingRight();
        Rect rect2 = new Rect(paddingLeft, paddingTop, right, rect.top);
        Rect rect3 = new Rect(paddingLeft, rect.top, rect.left, rect.bottom);
        Rect rect4 = new Rect(rect.right, rect.top, right, rect.bottom);
        Rect rect5 = new Rect(paddingLeft, rect.bottom, right, height);
        // Cleared before adding, so repeated layouts keep exactly four bands.
        this.outerRects.clear();
        this.outerRects.add(rect2);
        this.outerRects.add(rect3);
        this.outerRects.add(rect4);
        this.outerRects.add(rect5);
    }

    /**
     * Splits the rect into thirds with two horizontal and two vertical segments. Example: a
     * 984x984 rect at (48, 468) gives horizontal lines at y 796 and 1124 and vertical lines at x
     * 377 and 706, the vertical ones shifted 1 px right.
     */
    private final List<float[]> buildGridLines(Rect rect) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rect}, this, changeQuickRedirect, false, 61245);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        float height = rect.height() / 3.0f;
        float width = rect.width() / 3.0f;
        for (int i = 1; i <= 2; i++) {
            arrayList.add(new float[]{rect.left, rect.top + (i * height), rect.right, rect.top + (i * height)});
            arrayList.add(new float[]{rect.left + (i * width) + 1, rect.top, rect.left + (i * width) + 1, rect.bottom});
        }
        return arrayList;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 61247).isSupported) {
            return;
        }
        // The clear pass draws only color 0 and returns, so neither the frame nor the listener
        // runs on that pass; the flag is reset so the next draw renders normally.
        if (this.clearPending) {
            if (canvas != null) {
                canvas.drawColor(0);
            }
            this.clearPending = false;
            return;
        }
        // Nothing is drawn until a layout with a model has built the rects.
        if (this.model == null || this.currentCenterCutRect == null) {
            return;
        }
        for (Rect rect : this.outerRects) {
            if (canvas != null) {
                canvas.drawRect(rect, getHalfBlackRectPaint());
            }
        }
        // The center Paint is shared and the fill loop below leaves it in FILL, so its style and
        // width must be reset here on every pass.
        getCenterRectWhitePaint().setStyle(Paint.Style.STROKE);
        getCenterRectWhitePaint().setStrokeWidth(this.centerRectStrokeWidth);
        if (canvas != null) {
            canvas.drawRect(this.currentCenterCutRect, getCenterRectWhitePaint());
        }
        drawCornerMarks(canvas, this.currentCenterCutRect);
        if (this.needDrawCenterRectCutLines) {
            // Thinner stroke for the grid lines, set after the outline has been drawn with the
            // wider one.
            getCenterRectWhitePaint().setStrokeWidth(this.cutLineStrokeWidth);
            if (canvas != null) {
                canvas.drawLines(this.centerRectCutLines, getCenterRectWhitePaint());
            }
        }
        if (this.fillInnerRects) {
            getCenterRectWhitePaint().setStyle(Paint.Style.FILL);
            for (Rect rect : this.innerRects) {
                if (canvas != null) {
                    canvas.drawRect(rect, getCenterRectWhitePaint());
                }
            }
        }
        RatioChangeListener ratioChangeListener = this.ratioChangeListener;
        if (ratioChangeListener != null) {
            ratioChangeListener.onRatioChanged(this.model, this.ratioChangeByTap, this.ratioChangeByPinch, this.ratioChangeByPinchUp, this.currentCenterCutRect);
        }
        // Reset after the listener call, so only the first draw after a change reports its cause.
        this.ratioChangeByTap = false;
        this.ratioChangeByPinch = false;
        this.ratioChangeByPinchUp = false;
    }

    public final void setModel(Ratio ratio) {
        if (PatchProxy.proxy(new Object[]{ratio}, this, changeQuickRedirect, false, 61235).isSupported) {
            return;
        }
        // Only assigns: no layout is requested, previousModel and the flags are untouched, and the
        // old geometry stays until the next layout.
        this.model = ratio;
    }

    public ImageAdjustmentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Draws two bars per corner, forming L brackets just outside the rect: 9 px thick and 24 dp
     * long. Example at the top-left of a rect at (48, 468) at a 3x density, so 72 px: a vertical
     * bar (39, 468, 48, 540) and a horizontal bar (39, 459, 120, 468).
     */
    private final void drawCornerMarks(Canvas canvas, Rect rect) {
        if (PatchProxy.proxy(new Object[]{canvas, rect}, this, changeQuickRedirect, false, 61249).isSupported) {
            return;
        }
        int dpToPx = ResourceHelpersKt.dpToPx(24);
        Rect rect2 = new Rect(rect.left - 9, rect.top, rect.left, rect.top + dpToPx);
        Rect rect3 = new Rect(rect.left - 9, rect.top - 9, rect.left + dpToPx, rect.top);
        if (canvas != null) {
            canvas.drawRect(rect2, getFourAngleRectWhitePaint());
        }
        if (canvas != null) {
            canvas.drawRect(rect3, getFourAngleRectWhitePaint());
        }
        Rect rect4 = new Rect(rect.right, rect.top, rect.right + 9, rect.top + dpToPx);
        Rect rect5 = new Rect(rect.right - dpToPx, rect.top - 9, rect.right + 9, rect.top);
        if (canvas != null) {
            canvas.drawRect(rect4, getFourAngleRectWhitePaint());
        }
        if (canvas != null) {
            canvas.drawRect(rect5, getFourAngleRectWhitePaint());
        }
        Rect rect6 = new Rect(rect.left - 9, rect.bottom - dpToPx, rect.left, rect.bottom);
        Rect rect7 = new Rect(rect.left - 9, rect.bottom, rect.left + dpToPx, rect.bottom + 9);
        if (canvas != null) {
            canvas.drawRect(rect6, getFourAngleRectWhitePaint());
        }
        if (canvas != null) {
            canvas.drawRect(rect7, getFourAngleRectWhitePaint());
        }
        Rect rect8 = new Rect(rect.right, rect.bottom - dpToPx, rect.right + 9, rect.bottom);
        Rect rect9 = new Rect(rect.right - dpToPx, rect.bottom, rect.right + 9, rect.bottom + 9);
        if (canvas != null) {
            canvas.drawRect(rect8, getFourAngleRectWhitePaint());
        }
        if (canvas != null) {
            canvas.drawRect(rect9, getFourAngleRectWhitePaint());
        }
    }

    /**
     * Fits the widest rect of model.ratio inside the area minus edgePaddingPx on each side, then
     * centers it. Example with width 1080, height 1920, padding 48 and ratio 1.0: width 984 and
     * height 984, which fits, so the rect is (48, 468, 1032, 1452). Needs a non-null model.
     */
    public final Rect computeCenterRect(int width, int height) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 61236);
        if (proxy.isSupported) {
            return (Rect) proxy.result;
        }
        int padding = this.edgePaddingPx;
        int rectWidth = width - (padding * 2);
        int rectHeight = (int) (rectWidth / this.model.ratio);
        if (rectHeight > height - (padding * 2)) {
            // Too tall: fit to height instead. Example: ratio 0.5 gives 1968 > 1824, so the height
            // becomes 1824 and the width 912, at (84, 48).
            rectHeight = height - (padding * 2);
            rectWidth = (int) (rectHeight * this.model.ratio);
        }
        int left = (width - rectWidth) / 2;
        int top = (height - rectHeight) / 2;
        return new Rect(left, top, left + rectWidth, top + rectHeight);
    }

    /**
     * Builds the same eight-bar L layout as drawCornerMarks, but with the sizes passed in. Example
     * with thickness 8, length 24 at a top-left corner (48, 468): (40, 460, 48, 492) and (40, 460,
     * 72, 468).
     */
    private final void buildInnerRects(int thickness, int length, Rect rect) {
        if (PatchProxy.proxy(new Object[]{new Integer(thickness), new Integer(length), rect}, this, changeQuickRedirect, false, 61238).isSupported) {
            return;
        }
        this.innerRects.clear();
        int left = rect.left;
        int right = rect.right;
        int top = rect.top;
        int bottom = rect.bottom;
        Rect rect2 = new Rect(left - thickness, top - thickness, left, top + length);
        Rect rect3 = new Rect(left - thickness, top - thickness, left + length, top);
        this.innerRects.add(rect2);
        this.innerRects.add(rect3);
        Rect rect4 = new Rect(right, top - thickness, right + thickness, top + length);
        Rect rect5 = new Rect(right - length, top - thickness, right + thickness, top);
        this.innerRects.add(rect4);
        this.innerRects.add(rect5);
        Rect rect6 = new Rect(left - thickness, bottom - length, left, bottom + thickness);
        Rect rect7 = new Rect(left - thickness, bottom, left + length, bottom + thickness);
        this.innerRects.add(rect6);
        this.innerRects.add(rect7);
        Rect rect8 = new Rect(right, bottom - length, right + thickness, bottom + thickness);
        Rect rect9 = new Rect(right - length, bottom, right + thickness, bottom + thickness);
        this.innerRects.add(rect8);
        this.innerRects.add(rect9);
    }

    @Override // android.view.View
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, 61243).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // Without a model the previous geometry is kept and nothing is rebuilt.
        if (this.model == null) {
            return;
        }
        // Must run first: the grid, inner and outer rects all read the center rect it sets.
        updateCenterRect();
        Iterable gridLines = buildGridLines(this.currentCenterCutRect);
        // Flatten the line segments into one array for Canvas.drawLines.
        ArrayList arrayList = new ArrayList();
        Iterator it = gridLines.iterator();
        while (it.hasNext()) {
            CollectionsKt.addAll((Collection) arrayList, kotlin.collections.ArraysKt.asList((float[]) it.next()));
        }
        this.centerRectCutLines = CollectionsKt.toFloatArray((Collection) arrayList);
        int[] sizes = this.innerRectSizes;
        buildInnerRects(sizes[0], sizes[1], this.currentCenterCutRect);
        buildOuterRects(this.currentCenterCutRect);
    }

    // Default arguments: a set bit in the mask makes the matching flag false.
    public static void updateModel$default(ImageAdjustmentView view, Ratio ratio, boolean forceChange, boolean implicit, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{view, ratio, new Byte(forceChange ? (byte) 1 : (byte) 0), new Byte(implicit ? (byte) 1 : (byte) 0), new Integer(mask), marker}, null, changeQuickRedirect, true, 61237).isSupported) {
            return;
        }
        // Example: mask 6 sets both bits and calls updateModel(ratio, false, false); mask 0 passes
        // both flags through.
        view.updateModel(ratio, (mask & 2) != 0 ? false : forceChange, (mask & 4) != 0 ? false : implicit);
    }

    private final Paint getCenterRectWhitePaint() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61233);
        // The lazy delegate returns the same Paint on every call, so style changes made in onDraw
        // persist between calls.
        return (Paint) (proxy.isSupported ? proxy.result : this.centerRectWhitePaint$delegate.getValue());
    }

    private final Paint getFourAngleRectWhitePaint() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61239);
        return (Paint) (proxy.isSupported ? proxy.result : this.fourAngleRectWhitePaint$delegate.getValue());
    }

    private final Paint getHalfBlackRectPaint() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61246);
        return (Paint) (proxy.isSupported ? proxy.result : this.halfBlackRectPaint$delegate.getValue());
    }
}
