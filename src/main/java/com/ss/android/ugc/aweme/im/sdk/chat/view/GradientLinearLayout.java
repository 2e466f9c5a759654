/*
 * A LinearLayout that paints a linear gradient in a rounded rectangle over its own background.
 * setGradient stores the colors, stop positions, corner radius and orientation and then
 * invalidates. onSizeChanged records the full-view rect and derives the gradient end point from
 * the new size. onDraw rebuilds a LinearGradient from (0,0) to that end point and fills the rect
 * with it. Nothing is painted until both a non-zero size and a gradient shader exist.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.collections.ArraysKt;

@Metadata
public final class GradientLinearLayout
extends LinearLayout {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set in onSizeChanged; while it is null, onDraw paints nothing.
     */
    public RectF rect;
    /**
     * The shader from the last draw that had colors and positions; without them, later draws reuse
     * it.
     */
    public LinearGradient lg;
    public float radius;
    /**
     * x1 and y1 hold the gradient end point, and the start is always (0,0). When both are 0,
     * onDraw treats the end point as not yet set.
     */
    public int x1;
    public int y1;
    public Integer[] colors;
    /**
     * Passed to LinearGradient as stop offsets, which must have the same length as colors.
     */
    public Float[] positions;
    /**
     * Only TOP_BOTTOM and LEFT_RIGHT move the end point; any other orientation leaves x1 and y1
     * unchanged.
     */
    public GradientDrawable.Orientation orientation;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final Paint paint = new Paint(1);

    public final Integer[] getColors() {
        return this.colors;
    }

    public final LinearGradient getLg() {
        return this.lg;
    }

    public final GradientDrawable.Orientation getGradientOrientation() {
        return this.orientation;
    }

    public final Float[] getPositions() {
        return this.positions;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final int getX1() {
        return this.x1;
    }

    public final int getY1() {
        return this.y1;
    }

    public final void setColors(Integer[] colors) {
        this.colors = colors;
    }

    public final void setLg(LinearGradient lg) {
        this.lg = lg;
    }

    public final void setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }

    public final void setPositions(Float[] positions) {
        this.positions = positions;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public final void setX1(int x1) {
        this.x1 = x1;
    }

    public final void setY1(int y1) {
        this.y1 = y1;
    }

    // The gradient end point follows the height or the width, depending on the orientation.
    private final void updateSize(int width, int height) {
        // TOP_BOTTOM sets only y1, so with x1 still 0 a height of 120 gives the end point (0,120),
        // a vertical gradient. LEFT_RIGHT with a width of 300 gives (300,0).
        if (this.orientation == GradientDrawable.Orientation.TOP_BOTTOM) {
            this.y1 = height;
        }
        if (this.orientation == GradientDrawable.Orientation.LEFT_RIGHT) {
            this.x1 = width;
        }
    }

    public final void setGradient(Integer[] colors, Float[] positions, float radius, GradientDrawable.Orientation orientation) {
        if (PatchProxy.proxy(new Object[]{colors, positions, Float.valueOf(radius), orientation}, this, GradientLinearLayout.quickRedirect, false, 14960).isSupported) return;
        this.colors = colors;
        this.positions = positions;
        this.radius = radius;
        this.orientation = orientation;
        // The gradient itself is rebuilt from these fields during the draw this triggers.
        this.invalidate();
    }

    public GradientLinearLayout(Context context) {
        super(context);
    }

    public GradientLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public GradientLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, GradientLinearLayout.quickRedirect, false, 14964).isSupported) return;
        super.onDraw(canvas);
        if (this.colors != null && this.positions != null) {
            if (this.x1 == 0 && this.y1 == 0) {
                // This covers a draw that happens before any size change has set the end point; it
                // falls back to the measured size.
                this.updateSize(this.getMeasuredWidth(), this.getMeasuredHeight());
            }
            float endX = this.x1;
            float endY = this.y1;
            // The boxed arrays are unboxed for LinearGradient, so no element may be null.
            int[] colorArray = ArraysKt.toIntArray(this.colors);
            float[] positionArray = ArraysKt.toFloatArray(this.positions);
            // CLAMP repeats the edge colors beyond the start and end points.
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            this.lg = new LinearGradient(0.0f, 0.0f, endX, endY, colorArray, positionArray, tileMode);
        }
        if (canvas == null) return;
        if (this.lg == null) return;
        if (canvas == null) {
            return;
        }
        this.paint.setShader((Shader)this.lg);
        RectF rectF = this.rect;
        if (rectF == null) return;
        // The same radius is used for the x and y corners.
        float cornerRadius = this.radius;
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, this.paint);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (PatchProxy.proxy(new Object[]{width, height, oldWidth, oldHeight}, this, GradientLinearLayout.quickRedirect, false, 14963).isSupported) return;
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // A 0x0 size is ignored, so the rect and end point keep their previous values.
        if (width == 0 && height == 0) {
            return;
        }
        // The rect spans the whole view and ignores padding.
        this.rect = new RectF(0.0f, 0.0f, width, height);
        this.updateSize(width, height);
    }
}
