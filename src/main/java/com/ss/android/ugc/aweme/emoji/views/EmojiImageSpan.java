/*
 * Draws an inline image inside text, vertically centred on the line, with an optional horizontal
 * offset. getSize reserves the image's width and rewrites the line's font metrics around the image
 * height; draw translates the canvas and paints the drawable. When lengthToBeAdaptedTo is set and
 * differs from the span's character length, drawSkipped alternates between draws, and getSize
 * returns width 0 while it is set, so measuring and drawing must be called in step for the
 * alternation to line up.
 */
package com.ss.android.ugc.aweme.emoji.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class EmojiImageSpan extends ImageSpan {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Toggled only by draw; getSize reads it to decide whether to report zero width.
     */
    public boolean drawSkipped;
    /**
     * Added to the x position in draw only; getSize does not include it in the reported width.
     */
    public int horizontalOffset;
    /**
     * Null disables the skip logic, so the image is always measured and drawn.
     */
    public Integer lengthToBeAdaptedTo;
    public CharSequence text;

    public CharSequence getText() {
        return this.text == null ? "" : this.text;
    }

    public EmojiImageSpan(Drawable drawable, Integer num, CharSequence charSequence) {
        super(drawable);
        this.lengthToBeAdaptedTo = num;
        this.text = charSequence;
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paint, charSequence, Integer.valueOf(i), Integer.valueOf(i2), fontMetricsInt}, this, quickRedirect, false, 6753);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (this.lengthToBeAdaptedTo != null && this.lengthToBeAdaptedTo.intValue() != i2 - i && this.drawSkipped) {
            return 0;
        } else {
            // The line spans the image height but is raised by a quarter of the text height.
            // Example: image 60 high, text 40 high gives ascent and top -40, descent and bottom
            // 20.
            Rect bounds = getDrawable().getBounds();
            if (fontMetricsInt != null) {
                Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
                int i3 = fontMetricsInt2.bottom - fontMetricsInt2.top;
                int i4 = (bounds.bottom - bounds.top) / 2;
                int i5 = i3 / 4;
                int i6 = i4 - i5;
                int i7 = -(i4 + i5);
                fontMetricsInt.top = i7;
                fontMetricsInt.ascent = i7;
                fontMetricsInt.bottom = i6;
                fontMetricsInt.descent = i6;
            }
            return bounds.right;
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, charSequence, Integer.valueOf(i), Integer.valueOf(i2), new Float(f), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5), paint}, this, quickRedirect, false, 6752).isSupported) {
            return;
        }
        // When the span length differs from the expected one, every other draw pass is skipped
        if (this.lengthToBeAdaptedTo == null || this.lengthToBeAdaptedTo.intValue() == i2 - i || !this.drawSkipped) {
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // Centres the image on the midpoint between ascent and descent around baseline i4.
            // Example: baseline 100, ascent -30, descent 10 gives (110 + 70) / 2 = 90, and an
            // image 40 high starts at y 70.
            int i6 = ((fontMetricsInt.descent + i4 + i4 + fontMetricsInt.ascent) / 2) - (drawable.getBounds().bottom / 2);
            canvas.save();
            canvas.translate(((float) this.horizontalOffset) + f, (float) i6);
            drawable.draw(canvas);
            canvas.restore();
            if (this.lengthToBeAdaptedTo != null && this.lengthToBeAdaptedTo.intValue() != i2 - i) {
                this.drawSkipped = true;
                return;
            }
            return;
        }
        this.drawSkipped = false;
    }
}
