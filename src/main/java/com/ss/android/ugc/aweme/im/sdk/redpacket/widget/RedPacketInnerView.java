/*
 * Draws a rounded-rectangle gradient card with a thin outline inset inside it, all styled from XML
 * attributes read once in the constructor. onMeasure stores a changed size and rebuilds both
 * parts: updateGradient makes the fill shader and the background rectangle, and updateStroke makes
 * the outline path. onDraw paints the fill first and the outline over it, skipping each while its
 * objects are still null. Unset color attributes fall back to -1, which as an ARGB int is opaque
 * white, and unset sizes fall back to 0.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class RedPacketInnerView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Applied to all four corners of the fill in onDraw; 0 gives square corners.
     */
    public final float cornerRadius;

    public final int gradientStartColor;

    public final int gradientCenterColor;

    public final int gradientEndColor;

    public final int strokeColor;

    /**
     * Radius of the two corner arcs of the outline; each arc is a quarter circle centered on an
     * inset top corner point.
     */
    public final float arcRadius;
    public final float strokeInsetY;
    public final float strokeInsetX;
    public RectF backgroundRect;
    public Paint fillPaint;
    public Path strokePath;
    public float viewWidth;
    public float viewHeight;
    public Paint strokePaint;

    /**
     * Rebuilds the fill: a vertical three-stop shader over the current height and a background
     * rect covering the full view; it does nothing while either size is 0.
     */
    private final void updateGradient() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26058).isSupported) {
            return;
        }
        if (this.viewWidth > 0.0f) {
            if (this.viewHeight > 0.0f) {
                LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, this.viewHeight, new int[]{this.gradientStartColor, this.gradientCenterColor, this.gradientEndColor}, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP);
                if (this.fillPaint == null) {
                    // The fill paint keeps Paint's default style, which is FILL.
                    this.fillPaint = new Paint(1);
                }
                // onDraw reaches this rect only once fillPaint exists, and both are first set
                // together here.
                this.backgroundRect = new RectF(0.0f, 0.0f, this.viewWidth, this.viewHeight);
                this.fillPaint.setShader(linearGradient);
            }
        }
    }

    // Builds the inset outline: rounded top corners, then down the sides and across the bottom.
    private final void updateStroke() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26064).isSupported) {
            return;
        }
        if (this.viewWidth > 0.0f && this.viewHeight > 0.0f) {
            if (this.strokePaint == null) {
                this.strokePaint = new Paint(1);
                Paint paint = this.strokePaint;
                paint.setStyle(android.graphics.Paint.Style.STROKE);
                // The width is 2 pixels, not scaled by density.
                this.strokePaint.setStrokeWidth(2.0f);
                // Color and width are set only when the paint is first made, which is enough
                // because strokeColor is final.
                this.strokePaint.setColor(this.strokeColor);
            }
            if (this.strokePath == null) {
                this.strokePath = new Path();
            }
            this.strokePath.reset();
            // Example: inset 10 and radius 8 give a square from (2,2) to (18,18) around the corner
            // point (10,10).
            RectF rectF = new RectF(this.strokeInsetX - this.arcRadius, this.strokeInsetY - this.arcRadius, this.strokeInsetX + this.arcRadius, this.strokeInsetY + this.arcRadius);
            // On the empty path this arc starts at angle 0, the circle's right point, and sweeps
            // 90 degrees clockwise to its bottom, ending at (strokeInsetX, strokeInsetY +
            // arcRadius), where the left side drawn last meets it.
            this.strokePath.arcTo(rectF, 0.0f, 90.0f);
            // Each moveTo starts a new contour at an arc end, so the pieces meet end to end
            // without joining lines; with width 300, inset 10 and radius 8 the top edge runs from
            // x 18 to 282 at y 10.
            this.strokePath.moveTo(this.strokeInsetX + this.arcRadius, this.strokeInsetY);
            this.strokePath.lineTo((this.viewWidth - this.strokeInsetX) - this.arcRadius, this.strokeInsetY);
            this.strokePath.moveTo(this.viewWidth - this.strokeInsetX, this.arcRadius + this.strokeInsetY);
            RectF rectF2 = new RectF((this.viewWidth - this.strokeInsetX) - this.arcRadius, this.strokeInsetY - this.arcRadius, (this.viewWidth - this.strokeInsetX) + this.arcRadius, this.strokeInsetY + this.arcRadius);
            // This arc runs from the right circle's bottom to its left point, ending where the top
            // edge ends.
            this.strokePath.arcTo(rectF2, 90.0f, 90.0f);
            float rightX = this.viewWidth - this.strokeInsetX;
            float topY = this.strokeInsetY;
            this.strokePath.moveTo(rightX, topY + this.arcRadius);
            // Down the right side, across the bottom and up the left side to the first arc's end.
            this.strokePath.lineTo(rightX, this.viewHeight - this.strokeInsetY);
            this.strokePath.lineTo(this.strokeInsetX, this.viewHeight - this.strokeInsetY);
            this.strokePath.lineTo(this.strokeInsetX, this.strokeInsetY + this.arcRadius);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 26063).isSupported) {
            return;
        }
        super.onDraw(canvas);
        if (this.fillPaint != null) {
            canvas.drawRoundRect(this.backgroundRect, this.cornerRadius, this.cornerRadius, this.fillPaint);
        }
        if (!(this.strokePath == null || this.strokePaint == null)) {
            canvas.drawPath(this.strokePath, this.strokePaint);
        }
    }

    @Override
    public void onMeasure(int i2, int i3) {
        int i4 = i2;
        int i5 = i3;
        if (PatchProxy.proxy(new Object[]{new Integer(i4), new Integer(i5)}, this, changeQuickRedirect, false, 26060).isSupported) {
            return;
        }
        super.onMeasure(i4, i5);
        float measuredWidth = (float) MeasureSpec.getSize(i2);
        float measuredHeight = (float) MeasureSpec.getSize(i3);
        // Both rebuilds share one size check, so the fill and the outline are always built for the
        // same size.
        if (this.viewWidth != measuredWidth || this.viewHeight != measuredHeight) {
            this.viewWidth = measuredWidth;
            this.viewHeight = measuredHeight;
            updateGradient();
            updateStroke();
        }
    }

    public RedPacketInnerView(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        // The indices read below are positions in this array: index 0 gives the corner radius, 7,
        // 5 and 6 the gradient colors, 1 the stroke color, and 2, 4 and 3 the arc radius and
        // insets. getDimensionPixelSize rounds each size to whole pixels.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{2130968935, 2130969102, 2130969103, 2130969105, 2130969106, 2130969112, 2130969113, 2130969114});
        this.cornerRadius = (float) obtainStyledAttributes.getDimensionPixelSize(0, 0);
        this.gradientStartColor = obtainStyledAttributes.getColor(7, -1);
        this.gradientCenterColor = obtainStyledAttributes.getColor(5, -1);
        this.gradientEndColor = obtainStyledAttributes.getColor(6, -1);
        this.strokeColor = obtainStyledAttributes.getColor(1, -1);
        this.arcRadius = (float) obtainStyledAttributes.getDimensionPixelSize(2, 0);
        this.strokeInsetY = (float) obtainStyledAttributes.getDimensionPixelSize(4, 0);
        this.strokeInsetX = (float) obtainStyledAttributes.getDimensionPixelSize(3, 0);
        // recycle has to follow the last read from the TypedArray.
        obtainStyledAttributes.recycle();
        // Without this, a LinearLayout with no background would never call onDraw.
        setWillNotDraw(false);
    }

    public RedPacketInnerView(Context context, AttributeSet attributeSet, int i2, int i3, DefaultConstructorMarker marker) {
        // Bit 2 of i3 replaces attributeSet with null and bit 4 replaces i2 with 0, so the shorter
        // constructors pass 6 or 4 to get those defaults.
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i2);
    }

    public RedPacketInnerView(Context context) {
        this(context, null, 0, 6, null);
    }

    public RedPacketInnerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
