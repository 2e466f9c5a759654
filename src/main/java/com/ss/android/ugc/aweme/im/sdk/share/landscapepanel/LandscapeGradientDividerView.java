/*
 * Fills a FrameLayout's canvas with a linear gradient of faint white that is stretched to the
 * view's size. onMeasure records the spec size. When that size changes, updateEndPoint moves the
 * end point along the chosen orientation and updateShader rebuilds the shader on the shared paint,
 * which onDraw fills the canvas with. setOrientation only stores its value, which is used at the
 * next size change.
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
public final class LandscapeGradientDividerView extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    public float radius;

    /**
     * End point of the gradient, whose start is fixed at (0, 0); both coordinates begin at 0.
     */
    public float x1;

    public float y1;

    /**
     * Spec size from the last onMeasure that saw a change; it is 0 until the first measure.
     */
    public float viewWidth;

    public float viewHeight;

    public final Paint paint;

    /**
     * Only TOP_BOTTOM and LEFT_RIGHT move the end point; any other orientation leaves x1 and y1 as
     * they are.
     */
    public GradientDrawable.Orientation orientation;

    private final void updateShader() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28006).isSupported) {
            float zero = (float) 0;
            // If either side is zero or less, no gradient is built and the paint keeps its
            // previous shader, which is none before the first positive size.
            if (!(this.viewWidth <= zero) && !(this.viewHeight <= zero)) {
                // Colors run from fully transparent white to white at alpha 0x33 by 20% of the
                // length and stay there to the end, and CLAMP extends the edge colors. Example:
                // LEFT_RIGHT at width 400 reaches full 0x33 from x = 80.
                this.paint.setShader(new LinearGradient(0.0f, 0.0f, this.x1, this.y1, ArraysKt.toIntArray(new Integer[]{Integer.valueOf(Color.parseColor("#00FFFFFF")), Integer.valueOf(Color.parseColor("#33FFFFFF")), Integer.valueOf(Color.parseColor("#33FFFFFF"))}), ArraysKt.toFloatArray(new Float[]{Float.valueOf(0.0f), Float.valueOf(0.2f), Float.valueOf(1.0f)}), Shader.TileMode.CLAMP));
            }
        }
    }

    public final GradientDrawable.Orientation getOrientation() {
        return this.orientation;
    }

    public final void setOrientation(GradientDrawable.Orientation orientation) {
        // This is not applied right away, because onMeasure rebuilds only when the size differs.
        if (!PatchProxy.proxy(new Object[]{orientation}, this, changeQuickRedirect, false, 28010).isSupported) {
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
        if (this.orientation == GradientDrawable.Orientation.TOP_BOTTOM) {
            this.y1 = height;
        }
        if (this.orientation == GradientDrawable.Orientation.LEFT_RIGHT) {
            this.x1 = width;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, 28009).isSupported) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            float width = (float) MeasureSpec.getSize(widthMeasureSpec);
            float height = (float) MeasureSpec.getSize(heightMeasureSpec);
            // Repeated measure passes at the same size reuse the existing shader instead of
            // rebuilding it.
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
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 28011).isSupported) {
            super.onDraw(canvas);
            if (canvas != null) {
                // drawPaint fills the entire clip with the paint, gradient included.
                canvas.drawPaint(this.paint);
            }
        }
    }

    public LandscapeGradientDividerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.paint = new Paint(1);
        this.orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Kotlin default-argument bridge: mask bit 2 replaces attributeSet with null, and bit 4
     * replaces defStyleAttr with 0.
     */
    public LandscapeGradientDividerView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultMask, DefaultConstructorMarker marker) {
        this(context, (defaultMask & 2) != 0 ? null : attributeSet, (defaultMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public LandscapeGradientDividerView(Context context) {
        // Mask 6 sets both bits, so the attributes are null and the style is 0.
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public LandscapeGradientDividerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }
}
