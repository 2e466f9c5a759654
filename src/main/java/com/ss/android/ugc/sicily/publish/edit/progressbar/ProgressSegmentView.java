/*
 * Draws one rounded progress bar, shifted 30dp down inside the view. onDraw first paints a dim
 * track across the full width and then, if progress is non-zero, a fully opaque fill of width
 * progress times the measured width. drawSegment builds each pill-shaped path and clears it after
 * drawing. setProgress stores the fraction and requests a redraw.
 */
package com.ss.android.ugc.sicily.publish.edit.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.R;

import kotlin.Metadata;

@Metadata
public final class ProgressSegmentView extends View {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to 3dp; it is also the bar's height and the shortest fill that gets drawn.
     */
    public final float cornerRadius;
    public final Paint paint = new Paint();
    public final Path path = new Path();
    /**
     * A fraction of the width; onDraw does not clamp it, so 1.0 fills the whole bar.
     */
    public float progress;
    public RectF rect = new RectF();

    public final void setProgress(float progress) {
        if (PatchProxy.proxy(new Object[]{
                Float.valueOf(progress)}, this, changeQuickRedirect, false, 60535).isSupported) {
            return;
        }

        this.progress = progress;
        // postInvalidate schedules onDraw and, as Android documents, may be called from a non-UI
        // thread.
        postInvalidate();
    }

    public ProgressSegmentView(Context context) {
        super(context);

        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.sicily_color_FFFFFF));
        paint.setStyle(Paint.Style.FILL);
        cornerRadius = UIUtils2.dip2Px(getContext(), 3.0f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 60537).isSupported) {
            return;
        }
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(0.0f, UIUtils2.dip2Px(getContext(), 30.0f));
        Paint paint = this.paint;
        float f = 86.7f;
        // The cast truncates 86.7 to an alpha of 86 out of 255 for the track.
        paint.setAlpha((int) f);
        drawSegment(canvas, (float) getMeasuredWidth());
        // At zero progress, only the dim track is drawn.
        if (progress != 0.0f) {
            this.paint.setAlpha((int) 255.0f);
            float measuredWidth = progress * ((float) getMeasuredWidth());
            // Example: width 200px, cornerRadius 9px and progress 0.02 give 4px, which is raised
            // to 9px so both end caps fit.
            if (measuredWidth < cornerRadius) {
                measuredWidth = cornerRadius;
            }
            drawSegment(canvas, measuredWidth);
        }
        canvas.restore();
    }

    private final void drawSegment(Canvas canvas, float width) {
        if (PatchProxy.proxy(new Object[]{canvas, Float.valueOf(width)}, this, changeQuickRedirect, false, 60538).isSupported) {
            return;
        }

        // The pill is a rectangle from r/2 to width - r/2 with semicircular caps of diameter r at
        // each end, where r is cornerRadius.
        this.rect.set(cornerRadius / 2.0f, 0.0f, width - (cornerRadius / 2.0f), cornerRadius);
        Path.Direction direction = Path.Direction.CW;
        this.path.addRect(this.rect, direction);
        this.rect.set(width - cornerRadius, 0.0f, width, cornerRadius);
        // The right cap starts at the top (-90 degrees) and sweeps 180 degrees.
        this.path.arcTo(this.rect, -90.0f, 180.0f, true);
        this.path.lineTo(cornerRadius / 2.0f, cornerRadius);
        this.rect.set(0.0f, 0.0f, cornerRadius, cornerRadius);
        this.path.arcTo(this.rect, 90.0f, 180.0f, true);
        canvas.drawPath(this.path, this.paint);
        // The reset stops the fill path from also containing the track shape drawn before it.
        this.path.reset();
    }
}
