/*
 * Draws a drawable inside text as an ImageSpan that keeps the drawable in a weak reference.
 * getSize reserves line height so the image sits centered on the text and adds padding to the
 * width. draw places the image by mVerticalAlignment. Both methods go through getCachedDrawable,
 * so whichever runs first loads the drawable and applies any pending bounds. Each overridden
 * method first calls PatchProxy.proxy, and when it reports isSupported, its result replaces the
 * body.
 */
package com.ss.android.ugc.sicily.common.ui.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.ref.WeakReference;

public class DrawableImageSpan extends ImageSpan {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Added to the width that getSize reports; draw does not offset by it, so it shows as space
     * after the image.
     */
    public int padding;
    /**
     * Applied to the drawable on the next getCachedDrawable call, then cleared, so it only reaches
     * the drawable cached at that moment; a drawable reloaded later keeps its own bounds.
     */
    public Rect bounds;
    /**
     * Weak so the drawable can be collected; getCachedDrawable reloads it through getDrawable once
     * the reference is cleared.
     */
    public WeakReference<Drawable> drawableRef;

    /**
     * Returns the weakly cached drawable, applying any pending bounds once.
     */
    private Drawable getCachedDrawable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 48765);
        if (proxy.isSupported) {
            return (Drawable) proxy.result;
        }
        WeakReference<Drawable> weakReference = this.drawableRef;
        Drawable drawable;
        // A null reference means the drawable was never loaded, and a cleared one means it was
        // collected; both cases reload and re-cache.
        if (weakReference == null || (drawable = weakReference.get()) == null) {
            drawable = getDrawable();
            this.drawableRef = new WeakReference<>(drawable);
        }
        if (this.bounds != null) {
            drawable.setBounds(this.bounds);
            this.bounds = null;
        }
        return drawable;
    }

    public DrawableImageSpan(Context context, int i, int i2) {
        super(context, i, i2);
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{paint, charSequence, new Integer(i), new Integer(i2), fontMetricsInt}, this, quickRedirect, false, 48767);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Rect bounds2 = getCachedDrawable().getBounds();
        if (fontMetricsInt != null) {
            // Center the drawable around the text's line.
            Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            // Example: a text height (bottom - top) of 40 and an image height of 30 give i4 = 15,
            // i5 = 10 and i6 = 5, so ascent and top become -25 and descent and bottom become 5.
            // The image's middle sits a quarter of the text height above the baseline.
            int i3 = fontMetricsInt2.bottom - fontMetricsInt2.top;
            int i4 = (bounds2.bottom - bounds2.top) / 2;
            int i5 = i3 / 4;
            int i6 = i4 - i5;
            fontMetricsInt.ascent = -(i4 + i5);
            fontMetricsInt.descent = i6;
            fontMetricsInt.bottom = i6;
            fontMetricsInt.top = fontMetricsInt.ascent;
        }
        // Null metrics make super return only the width, leaving the ascent and descent set above
        // untouched.
        return super.getSize(paint, charSequence, i, i2, null) + this.padding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, charSequence, new Integer(i), new Integer(i2), new Float(f), new Integer(i3), new Integer(i4), new Integer(i5), paint}, this, quickRedirect, false, 48766).isSupported) {
            return;
        }
        Drawable cachedDrawable = getCachedDrawable();
        // save and restore keep the translation from leaking into later drawing on the same
        // canvas.
        canvas.save();
        // Default case: the drawable's bottom lands on i5, the bottom of the line.
        int i6 = i5 - cachedDrawable.getBounds().bottom;
        // Value 1 (ImageSpan.ALIGN_BASELINE) raises the drawable by the font descent, so its
        // bottom sits on the baseline i4.
        if (this.mVerticalAlignment == 1) {
            i6 -= paint.getFontMetricsInt().descent;
        } else if (this.mVerticalAlignment == 2) {
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // Value 2 centers on the text. Example: baseline 100, ascent -30, descent 8 and
            // drawable bottom 40 give (8 + 200 - 30) / 2 - 20 = 69.
            i6 = (fontMetricsInt.descent + i4 + i4 + fontMetricsInt.ascent) / 2 - cachedDrawable.getBounds().bottom / 2;
        }
        canvas.translate(f, (float) i6);
        cachedDrawable.draw(canvas);
        canvas.restore();
    }
}
