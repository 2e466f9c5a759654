/*
 * Draws a filled pie wedge whose sweep grows with a progress fraction, with a stroked ring around
 * it, in a day or night color. setProgress stores the fraction and requests a redraw only when the
 * value changes. onDraw then recomputes the arc bounds from the current view size, picks the color
 * from ImConfig2.isNightMode(), and draws both shapes with one shared Paint. The two colors and
 * the Paint are built lazily on first use by DayColorProvider, NightColorProvider and
 * PaintFactory, and each Lazy then caches its value for the life of the view.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.config.ImConfig2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class CirclePieChartView
extends View {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Fraction of the circle to fill: the sweep angle is pieProgress * 360, so 0.25 gives a 90
     * degree wedge.
     */
    public float pieProgress;
    /**
     * Reused by every onDraw, which overwrites all four edges, so its initial zeros are never
     * drawn.
     */
    public RectF arcBounds = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
    /**
     * Each Lazy runs its provider on the first getValue() and returns the cached result after
     * that.
     */
    public final Lazy nightColor;
    public final Lazy dayColor;
    public final Lazy paint;

    /**
     * When PatchProxy.proxy reports isSupported, its result is returned; otherwise the color comes
     * from the dayColor Lazy.
     */
    private final int getColorDayMode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, CirclePieChartView.quickRedirect, false, 14943);
        if (patchProxyResult.isSupported) {
            return (Integer)patchProxyResult.result;
        }
        return (Integer)this.dayColor.getValue();
    }

    private final int getColorNightMode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, CirclePieChartView.quickRedirect, false, 14946);
        if (patchProxyResult.isSupported) {
            return (Integer)patchProxyResult.result;
        }
        return (Integer)this.nightColor.getValue();
    }

    private final Paint getPaint() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, CirclePieChartView.quickRedirect, false, 14947);
        if (patchProxyResult.isSupported) {
            return (Paint)patchProxyResult.result;
        }
        return (Paint)this.paint.getValue();
    }

    /**
     * Exact float equality skips a redundant invalidate; any other value schedules a redraw that
     * reads pieProgress.
     */
    public final void setProgress(float progress) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(progress)}, this, CirclePieChartView.quickRedirect, false, 14945).isSupported) return;
        if (progress == this.pieProgress) return;
        this.pieProgress = progress;
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, CirclePieChartView.quickRedirect, false, 14948).isSupported) return;
        super.onDraw(canvas);
        if (ImConfig2.isNightMode()) {
            this.getPaint().setColor(this.getColorNightMode());
        } else {
            this.getPaint().setColor(this.getColorDayMode());
        }
        // The style is reset to FILL on each draw because the ring at the end of the previous draw
        // left the shared paint in STROKE.
        this.getPaint().setStyle(Paint.Style.FILL);
        // Bounds are the middle half of the view on each axis: a 200x100 view gives left 50, top
        // 25, right 150, bottom 75, so the wedge is oval when width and height differ.
        float left = (float)this.getWidth() / 4.0f;
        float top = (float)this.getHeight() / 4.0f;
        float right = (float)this.getWidth() - left;
        float bottom = (float)this.getHeight() - top;
        RectF rectF = this.arcBounds;
        rectF.left = left;
        rectF.top = top;
        rectF.right = right;
        rectF.bottom = bottom;
        // The pie grows clockwise from twelve o'clock.
        canvas.drawArc(this.arcBounds, 270.0f, this.pieProgress * 360.0f, true, this.getPaint());
        // The 3 px stroke width only affects the STROKE ring; the FILL wedge above ignores it.
        this.getPaint().setStrokeWidth(3.0f);
        // The ring radius is diameter/2 + diameter/5, built from the vertical span. For the
        // 200x100 example, diameter is 50 and the radius is 25 + 10 = 35, centered at (100, 50).
        float diameter = bottom - top;
        float divisor = 2;
        // Outline ring, a little larger than the pie.
        this.getPaint().setStyle(Paint.Style.STROKE);
        canvas.drawCircle((float)this.getWidth() / divisor, (float)this.getHeight() / divisor, diameter / divisor + diameter / 5.0f, this.getPaint());
    }

    public CirclePieChartView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The providers capture context, so the colors are resolved against it on first read.
        this.nightColor = LazyKt.lazy(new NightColorProvider(context));
        this.dayColor = LazyKt.lazy(new DayColorProvider(context));
        this.paint = LazyKt.lazy(PaintFactory.INSTANCE);
    }

    // Set bits in mask mark the arguments that take their default value.
    public CirclePieChartView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public CirclePieChartView(Context context) {
        // A mask of 6 sets bits 2 and 4, so attributeSet becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public CirclePieChartView(Context context, AttributeSet attributeSet) {
        // A mask of 4 defaults only defStyleAttr, to 0, and keeps the given attributeSet.
        this(context, attributeSet, 0, 4, null);
    }
}
