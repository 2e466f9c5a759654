/*
 * Draws a three-stop vertical gradient behind its children. The gradient fills a shape whose top
 * edge is a quadratic curve that bends down from the two top corners toward a control point at
 * mid-width. onMeasure watches the measured size and, when it changes, calls updateGradient to
 * rebuild the shader over the new height and the path over the new width; onDraw then fills that
 * path. The colors and the control-point y come from Lazy fields built on the provider classes, so
 * resources and dp are resolved once, on the first rebuild.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class RedPacketBottomView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until the first measure with a positive size; onDraw skips drawing while this or path
     * is null.
     */
    public Paint paint;

    /**
     * Resolved on its first read in updateGradient and cached after that.
     */
    public final Lazy assignPointYDelegate = LazyKt.lazy(PointYProvider.INSTANCE);

    public final Lazy gradientStartDelegate;

    public final Lazy gradientCenterDelegate;

    public final Lazy gradientEndDelegate;

    public Path path;
    /**
     * Last measured size. Both start at 0, so any first non-zero measure triggers a rebuild.
     */
    public float viewWidth;
    public float viewHeight;

    private final int getGradientCenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26012);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return ((Number) this.gradientCenterDelegate.getValue()).intValue();
    }

    private final int getGradientEnd() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26010);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return ((Number) this.gradientEndDelegate.getValue()).intValue();
    }

    private final int getGradientStart() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26014);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return ((Number) this.gradientStartDelegate.getValue()).intValue();
    }

    private final float getAssignPointY() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26006);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        return ((Number) this.assignPointYDelegate.getValue()).floatValue();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 26016).isSupported) {
            return;
        }
        // super paints the layout's own background first, so the path covers it, and children are
        // drawn after onDraw, on top of the path.
        super.onDraw(canvas);
        if (!(this.path == null || this.paint == null)) {
            canvas.drawPath(this.path, this.paint);
        }
    }

    @Override
    public void onMeasure(int i2, int i3) {
        int i4 = i2;
        int i5 = i3;
        if (PatchProxy.proxy(new Object[]{new Integer(i4), new Integer(i5)}, this, changeQuickRedirect, false, 26013).isSupported) {
            return;
        }
        super.onMeasure(i4, i5);
        // The size is taken from the incoming MeasureSpecs rather than from the measured result of
        // super.
        float measuredWidth = (float) MeasureSpec.getSize(i2);
        float measuredHeight = (float) MeasureSpec.getSize(i3);
        // Rebuilding only on a change avoids a new shader on every measure pass.
        if (this.viewWidth != measuredWidth || this.viewHeight != measuredHeight) {
            this.viewWidth = measuredWidth;
            this.viewHeight = measuredHeight;
            updateGradient();
        }
    }

    // Builds a gradient fill whose top edge curves down to the assign point.
    private final void updateGradient() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26015).isSupported) {
            return;
        }
        // A zero width or height is skipped, leaving paint and path as they were.
        if (this.viewWidth > 0.0f && this.viewHeight > 0.0f) {
            if (this.paint == null) {
                // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the curved edge.
                this.paint = new Paint(1);
                Paint paint = this.paint;
                paint.setStyle(android.graphics.Paint.Style.FILL);
            }
            // Stops at 0, 0.5 and 1 of the height put the start color at the top, the center at
            // mid-height and the end at the bottom; for a height of 400 the center falls at y 200.
            // CLAMP repeats the edge colors beyond that range.
            LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, this.viewHeight, new int[]{getGradientStart(), getGradientCenter(), getGradientEnd()}, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP);
            this.paint.setShader(linearGradient);
            if (this.path == null) {
                this.path = new Path();
            }
            // reset lets one Path be reused across size changes.
            this.path.reset();
            this.path.moveTo(0.0f, 0.0f);
            // Example: width 300 and control y 195 give a curve from (0,0) to (300,0) whose lowest
            // point is at (150, 97.5), half the control y.
            this.path.quadTo(this.viewWidth / 2.0f, getAssignPointY(), this.viewWidth, 0.0f);
            // The remaining lines close the shape down the right side, across the bottom and up
            // the left side.
            this.path.lineTo(this.viewWidth, this.viewHeight);
            this.path.lineTo(0.0f, this.viewHeight);
            this.path.lineTo(0.0f, 0.0f);
        }
    }

    public RedPacketBottomView(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        this.gradientStartDelegate = LazyKt.lazy(new GradientStartProvider(context));
        this.gradientCenterDelegate = LazyKt.lazy(new GradientCenterProvider(context));
        this.gradientEndDelegate = LazyKt.lazy(new GradientEndProvider(context));
        // Without this, a LinearLayout with no background would never call onDraw.
        setWillNotDraw(false);
    }

    public RedPacketBottomView(Context context, AttributeSet attributeSet, int i2, int i3, DefaultConstructorMarker marker) {
        // Bit 2 of i3 replaces attributeSet with null and bit 4 replaces i2 with 0, so the shorter
        // constructors pass 6 or 4 to get those defaults.
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i2);
    }

    public RedPacketBottomView(Context context) {
        this(context, null, 0, 6, null);
    }

    public RedPacketBottomView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
