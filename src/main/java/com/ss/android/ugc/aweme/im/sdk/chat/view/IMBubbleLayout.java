/*
 * A LinearLayout drawn as a popup bubble: a rounded body inside the padding, plus a small arrow
 * that points out through the top or bottom padding. init fixes the fill color by night mode and
 * the dp sizes at construction. setArrowIsBottom picks the side and sets padding to make room for
 * the arrow, and setArrowShowPointX moves the tip horizontally. onDraw adds a shadow in day mode,
 * fills the body, then calls drawArrow, which draws a trapezoid and a half-oval tip with the same
 * paint. The rect field is shared: it holds the body bounds first and is then overwritten with the
 * tip bounds.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.config.ImConfig2;

public class IMBubbleLayout
extends LinearLayout {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * false, the default, puts the arrow at the top.
     */
    public boolean arrowIsBottom;
    /**
     * -1 means the tip is centered on the measured width.
     */
    public int arrowPointX = -1;
    /**
     * Half the arrow base, which spans pointX - arrowWidth to pointX + arrowWidth.
     */
    public int arrowWidth;
    public int bubblePadding;
    public Paint paint;
    public RectF rect;

    public IMBubbleLayout(Context context) {
        super(context);
        this.init(context);
    }

    public IMBubbleLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.init(context);
    }

    public IMBubbleLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.init(context);
    }

    // Draws the arrow triangle with a rounded tip, below or above the bubble.
    private void drawArrow(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, quickRedirect, false, 14973).isSupported) return;
        // A zero radius removes the shadow layer, so the arrow gets no shadow. onDraw re-adds it
        // on the next draw.
        this.paint.setShadowLayer(0.0f, 0.0f, 0.0f, -7829368);
        Path path = new Path();
        int pointX = this.getMeasuredWidth() / 2;
        int arrowPointX = this.arrowPointX;
        if (arrowPointX != -1) {
            pointX = arrowPointX;
        }
        float centerX = pointX;
        if (this.arrowIsBottom) {
            // Example with arrowWidth 16, pointX 100, height 200 and paddingBottom 16: the base
            // runs from (84,184) to (116,184), and the flat tip edge runs from (96.8,199) to
            // (103.2,199).
            path.moveTo((float)(pointX - this.arrowWidth), (float)(this.getMeasuredHeight() - this.getPaddingBottom()));
            path.lineTo(centerX - (float)this.arrowWidth / 5.0f, (float)this.getMeasuredHeight() - (float)this.getPaddingBottom() / 16.0f);
            path.lineTo(centerX + (float)this.arrowWidth / 5.0f, (float)this.getMeasuredHeight() - (float)this.getPaddingBottom() / 16.0f);
            path.lineTo((float)(this.arrowWidth + pointX), (float)(this.getMeasuredHeight() - this.getPaddingBottom()));
        } else {
            // Mirror of the bottom case: the base sits on the padding top, and the tip edge sits
            // at paddingTop/16 from the top.
            path.moveTo((float)(pointX - this.arrowWidth), (float)this.getPaddingTop());
            path.lineTo(centerX - (float)this.arrowWidth / 5.0f, (float)this.getPaddingTop() / 16.0f);
            path.lineTo(centerX + (float)this.arrowWidth / 5.0f, (float)this.getPaddingTop() / 16.0f);
            path.lineTo((float)(this.arrowWidth + pointX), (float)this.getPaddingTop());
        }
        canvas.drawPath(path, this.paint);
        if (this.arrowIsBottom) {
            RectF rectF = this.rect;
            // An oval from y 198 to 200 in the example, centered on the tip edge at 199. Starting
            // at 180 degrees and sweeping -180 passes through 90, the bottom, so it rounds the tip
            // outward.
            rectF.set(centerX - (float)this.arrowWidth / 5.0f, (float)this.getMeasuredHeight() - (float)this.getPaddingBottom() / 8.0f, centerX + (float)this.arrowWidth / 5.0f, (float)this.getMeasuredHeight());
            canvas.drawArc(this.rect, 180.0f, -180.0f, true, this.paint);
            return;
        }
        RectF rectF = this.rect;
        rectF.set(centerX - (float)this.arrowWidth / 5.0f, 0.0f, centerX + (float)this.arrowWidth / 5.0f, (float)this.getPaddingTop() / 8.0f);
        // Sweeping +180 from 180 passes through 270, the top, so it rounds the upward tip.
        canvas.drawArc(this.rect, 180.0f, 180.0f, true, this.paint);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 14975).isSupported) return;
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
        // The color is chosen once here; a later night-mode switch does not recolor an existing
        // view.
        if (ImConfig2.isNightMode()) {
            this.paint.setColor(ContextCompat.getColor(context, R.color.im_bubble_popup_bg_night));
        } else {
            this.paint.setColor(ContextCompat.getColor(context, R.color.im_bubble_popup_bg));
        }
        this.paint.setAntiAlias(true);
        // 8 dp is converted to pixels and truncated to an int.
        this.arrowWidth = (int)UIUtils2.dip2Px(context, 8.0f);
        this.bubblePadding = (int)UIUtils2.dip2Px(context, 8.0f);
        this.rect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, quickRedirect, false, 14976).isSupported) return;
        super.onDraw(canvas);
        // The body fills the area inside the padding, which leaves the padding free for the arrow.
        this.rect.set((float)this.getPaddingLeft(), (float)this.getPaddingTop(), (float)(this.getMeasuredWidth() - this.getPaddingRight()), (float)(this.getMeasuredHeight() - this.getPaddingBottom()));
        // The shadow is drawn only in day mode; shadow layers need a software layer.
        if (!ImConfig2.isNightMode()) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Re-applied on every day-mode draw because drawArrow cleared the shadow during the
            // previous draw.
            this.paint.setShadowLayer(10.0f, 0.0f, 0.0f, 1065912456);
        }
        // The corner radius of 15 is in raw pixels, not dp.
        canvas.drawRoundRect(this.rect, 15.0f, 15.0f, this.paint);
        this.drawArrow(canvas);
    }

    public void setArrowIsBottom(boolean arrowIsBottom) {
        if (PatchProxy.proxy(new Object[]{arrowIsBottom ? (byte)1 : (byte)0}, this, quickRedirect, false, 14974).isSupported) return;
        this.arrowIsBottom = arrowIsBottom;
        if (this.arrowIsBottom) {
            int padding = this.bubblePadding;
            // With the 8 dp bubblePadding, a bottom arrow gives padding 4,4,4,8 dp, and a top
            // arrow gives 4,8,4,4 dp, because the top then uses arrowWidth.
            this.setPadding(padding / 2, padding / 2, padding / 2, padding);
            return;
        }
        int padding = this.bubblePadding;
        this.setPadding(padding / 2, this.arrowWidth, padding / 2, padding / 2);
    }

    public void setArrowShowPointX(int arrowPointX) {
        // This does not invalidate; the new point shows at the next draw.
        this.arrowPointX = arrowPointX;
    }
}
