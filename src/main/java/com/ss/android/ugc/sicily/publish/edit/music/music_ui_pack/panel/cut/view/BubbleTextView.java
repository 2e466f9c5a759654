/*
 * Draws a text label inside a filled rounded bubble with a small downward-pointing triangle under
 * it, sized so the view wraps both. A caller first fills a BubbleAttributes and passes it to
 * setAttribute, which copies the geometry and pushes colors and text size into the paints. The
 * single-value setters and setText then adjust one thing and invalidate. onMeasure and onDraw
 * derive the same width and height from the text, padding, offsetX and arrowHeight, so the bubble
 * and arrow fit exactly inside the measured size.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.cut.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class BubbleTextView extends View {

    /**
     * Passed to PatchProxy.proxy at the top of most methods; whenever the result reports
     * isSupported, that method returns before doing its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null or empty text makes onMeasure report 0 by 0 and onDraw paint nothing.
     */
    public String text;
    public TextPaint textPaint;
    public int arrowWidth;
    public int arrowHeight;
    public int arrowOffset;
    public int cornerRadius;
    /**
     * textColor and bgColor are written only by setAttribute; setTextColor and setBgColor change
     * the paints and leave these fields as they were.
     */
    public int textColor;
    public int bgColor;
    public int offsetX;
    public Paint bgPaint;
    public Paint arrowPaint;
    public Path arrowPath;
    public int padding;
    public int textSize;


    /**
     * Scratch bounds shared by onDraw and onMeasure; each getTextBounds call overwrites it, so
     * getTempRect returns whatever the last pass measured.
     */
    public Rect tempRect = new Rect();
    public RectF tempRectF = new RectF();

    public BubbleTextView(Context context) {
        super(context);
        this.textPaint = new TextPaint();
        this.arrowPath = new Path();
        this.bgPaint = new Paint();
        this.arrowPaint = new Paint();
    }

    public final
      Rect getTempRect() {
        return this.tempRect;
    }

    public final RectF getTempRectF() {
        return this.tempRectF;
    }

    public final void setText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 59550).isSupported) {
            return;
        }
        this.text = text;
        this.invalidate();
    }
    /**
     * Recolors only the bubble body; the arrow keeps the arrowPaint color last set by
     * setAttribute.
     */
    public final void setBgColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 59551).isSupported) {
            return;
        }
        bgPaint.setColor(color);
        this.invalidate();
    }

    public final void setTextColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 59543).isSupported) {
            return;
        }
        textPaint.setColor(color);
        this.invalidate();
    }

    public final void setTextSize(int size) {
        if (PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 59547).isSupported) {
            return;
        }
        textPaint.setTextSize(size);
        this.invalidate();
    }

    /**
     * Until this runs, padding, offsets and arrow sizes are all 0. A null attributes throws
     * NullPointerException.
     */
    public final void setAttribute(BubbleTextView.BubbleAttributes attributes) {
        if (PatchProxy.proxy(new Object[]{attributes}, this, changeQuickRedirect, false, 59549).isSupported) {
            return;
        }
        this.textColor = attributes.textColor;
        this.bgColor = attributes.bgColor;
        this.offsetX = attributes.offsetX;
        this.padding = attributes.padding;
        this.arrowWidth = attributes.arrowWidth;
        this.arrowHeight = attributes.arrowHeight;
        this.arrowOffset = attributes.arrowOffset;
        this.textSize = attributes.textSize;
        bgPaint.setColor(this.bgColor);
        arrowPaint.setColor(this.bgColor);
        textPaint.setColor(this.textColor);
        textPaint.setTextSize(this.textSize);
        this.cornerRadius = attributes.cornerRadius;
        // The arrow's corners are rounded with cornerRadius through this path effect, so its tip
        // and base corners come out softened.
        arrowPaint.setPathEffect(new CornerPathEffect((float) cornerRadius));
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 59548).isSupported) {
            return;
        }

        if (TextUtils.isEmpty(this.text)) {
            return;
        }

        // Width uses the text's advance width plus padding on both sides, while height comes from
        // the tight glyph bounds; e.g. text 60 px wide and 20 px tall with padding 8 gives a 76 by
        // 36 body.
        int bgWidth = (int) textPaint.measureText(this.text) + this.padding * 2;
        textPaint.getTextBounds(this.text, 0, this.text.length(), this.tempRect);
        int bgHeight = tempRect.height() + this.padding * 2;
        // The body is shifted right by offsetX and starts at the top edge, leaving the band below
        // bgHeight free for the arrow.
        tempRectF.left = offsetX;
        tempRectF.top = 0.0F;
        tempRectF.right = offsetX + bgWidth;
        tempRectF.bottom = bgHeight;
        canvas.drawRoundRect(tempRectF, offsetX, offsetX, bgPaint);
        // Triangle pointing down below the bubble
        arrowPath.reset();
        // Points run from the right end of the base to the tip at half arrowWidth (integer
        // division) and back to the left end, all measured from offsetX + arrowOffset; with
        // offsetX 4, arrowOffset 10 and arrowWidth 12 the base spans x 14 to 26 and the tip sits
        // at x 20.
        arrowPath.moveTo(offsetX + arrowOffset + arrowWidth, bgHeight);
        arrowPath.lineTo(offsetX + arrowOffset + arrowWidth / 2, this.arrowHeight + bgHeight);
        arrowPath.lineTo(offsetX + arrowOffset, bgHeight);
        canvas.drawPath(arrowPath, arrowPaint);
        // Text starts one padding inside the body's left edge; the baseline is set up from the
        // body's bottom by padding plus a small fixed amount.
        canvas.drawText(this.text, 0, this.text.length(), (float) (this.padding + this.offsetX), (float) (bgHeight - this.padding - 4), this.textPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 59546).isSupported) {
            return;
        }

        if (TextUtils.isEmpty(this.text)) {
            this.setMeasuredDimension(0, 0);
        } else {
            // Width adds offsetX on both sides of the body and height adds arrowHeight below it,
            // matching what onDraw paints; continuing the example with offsetX 4 and arrowHeight 6
            // gives 84 by 42. The measure specs are not read, so parent constraints do not change
            // this size.
            int ww = (int) textPaint.measureText(this.text) + this.padding * 2 + this.offsetX * 2;
            textPaint.getTextBounds(this.text, 0, this.text.length(), this.tempRect);
            int hh = tempRect.height() + this.padding * 2 + this.arrowHeight;
            this.setMeasuredDimension(ww, hh);
        }

    }

    /**
     * Plain holder for the values setAttribute copies into the view; every field starts at 0 until
     * the caller fills it.
     */
    @Metadata

    public static final class BubbleAttributes {
        public int arrowWidth;
        public int arrowHeight;
        public int arrowOffset;
        public int padding;

        public int offsetX;

        public int cornerRadius;

        public int textColor;

        public int bgColor;

        public int textSize;
    }
}
