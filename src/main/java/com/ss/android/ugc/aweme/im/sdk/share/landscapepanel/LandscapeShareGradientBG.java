/*
 * Fills a FrameLayout with a left-to-right or top-to-bottom gradient that darkens from transparent
 * to nearly opaque black and is scaled to the view. onMeasure stores the spec size. Only when that
 * size changed does it move the end point with updateEndPoint and rebuild the shader with
 * updateShader. onDraw then paints the whole canvas with that shader.
 */
package com.ss.android.ugc.aweme.im.sdk.share.landscapepanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LandscapeShareGradientBG extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    public float radius;

    /**
     * End point of the gradient, whose start is fixed at (0, 0); each coordinate starts at 0.
     */
    public float x1;

    public float y1;

    /**
     * Spec size from the last onMeasure that changed it; it is zero before the first measure.
     */
    public float viewWidth;

    public float viewHeight;

    public final Paint paint;

    public final Float[] positions;

    public GradientDrawable.Orientation orientation;

    private final void updateShader() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28046).isSupported) {
            float zero = (float) 0;
            // This is skipped while either side is zero or negative, so no zero-length gradient is
            // built and the paint keeps whatever shader it had before.
            if (!(this.viewWidth <= zero) && !(this.viewHeight <= zero)) {
                // Six stops: alpha 0x00 at 0, 0x80 at 17.4%, 0xBF at 29.9%, 0xD9 at 48.1%, then
                // 0xF2 from 76.1% to the end. Example: LEFT_RIGHT at width 1000 puts 0xBF at x =
                // 299 and holds 0xF2 from x = 761.
                this.paint.setShader(new LinearGradient(0.0f, 0.0f, this.x1, this.y1, ArraysKt.toIntArray(new Integer[]{Integer.valueOf(Color.parseColor("#00000000")), Integer.valueOf(Color.parseColor("#80000000")), Integer.valueOf(Color.parseColor("#BF000000")), Integer.valueOf(Color.parseColor("#D9000000")), Integer.valueOf(Color.parseColor("#F2000000")), Integer.valueOf(Color.parseColor("#F2000000"))}), ArraysKt.toFloatArray(new Float[]{Float.valueOf(0.0f), Float.valueOf(0.174f), Float.valueOf(0.299f), Float.valueOf(0.481f), Float.valueOf(0.761f), Float.valueOf(1.0f)}), Shader.TileMode.CLAMP));
            }
        }
    }

    public final GradientDrawable.Orientation getOrientation() {
        return this.orientation;
    }

    public final Float[] getPositions() {
        return this.positions;
    }

    public final void setOrientation(GradientDrawable.Orientation orientation) {
        // The value is only stored; the end point follows it once onMeasure sees a new size.
        if (!PatchProxy.proxy(new Object[]{orientation}, this, changeQuickRedirect, false, 28050).isSupported) {
            this.orientation = orientation;
        }
    }

    public final float getRadius() {
        return this.radius;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public final float getX1() {
        return this.x1;
    }

    public final void setX1(float x1) {
        // This has no effect on drawing until updateShader runs again, and a LEFT_RIGHT size
        // change overwrites it.
        this.x1 = x1;
    }

    public final float getY1() {
        return this.y1;
    }

    public final void setY1(float y1) {
        this.y1 = y1;
    }

    // Moves the gradient end point to the measured width or height, depending on the orientation.
    private final void updateEndPoint(float width, float height) {
        // Orientations other than these two leave the end point unchanged, at (0, 0) if it was
        // never set.
        if (this.orientation == GradientDrawable.Orientation.TOP_BOTTOM) {
            this.y1 = height;
        }
        if (this.orientation == GradientDrawable.Orientation.LEFT_RIGHT) {
            this.x1 = width;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, 28049).isSupported) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            float width = (float) MeasureSpec.getSize(widthMeasureSpec);
            float height = (float) MeasureSpec.getSize(heightMeasureSpec);
            // Equal sizes skip the rebuild, so a re-measure at the same size keeps the current
            // shader.
            if (this.viewWidth != width || this.viewHeight != height) {
                this.viewWidth = width;
                this.viewHeight = height;
                updateEndPoint(this.viewWidth, this.viewHeight);
                updateShader();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 28051).isSupported) {
            super.onDraw(canvas);
            // drawPaint covers the full clip with the gradient paint.
            if (canvas != null) {
                canvas.drawPaint(this.paint);
            }
        }
    }

    public LandscapeShareGradientBG(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Flag 1 is ANTI_ALIAS_FLAG; dithering reduces banding across the many alpha steps.
        this.paint = new Paint(1);
        this.positions = new Float[]{Float.valueOf(0.0f), Float.valueOf(0.16f), Float.valueOf(0.29f), Float.valueOf(0.42f), Float.valueOf(0.73f), Float.valueOf(1.0f)};
        this.orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Kotlin default-argument bridge: bit 2 of the mask turns attributeSet into null, and bit 4
     * sets defStyleAttr to 0.
     */
    public LandscapeShareGradientBG(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultMask, DefaultConstructorMarker marker) {
        this(context, (defaultMask & 2) != 0 ? null : attributeSet, (defaultMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public LandscapeShareGradientBG(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public LandscapeShareGradientBG(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attributes and defaults only the style to 0.
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }
}
