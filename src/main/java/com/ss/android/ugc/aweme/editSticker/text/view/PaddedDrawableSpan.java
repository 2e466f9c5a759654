/*
 * A centered image span that reports its width as the parent's width plus a fixed extra amount,
 * leaving empty space after the image.
 */
package com.ss.android.ugc.aweme.editSticker.text.view;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.view.widget.CenteredImageSpan;

/**
 * Custom span that displays a centered image with extra width padding.
 */
public final class PaddedDrawableSpan extends CenteredImageSpan {
    public static ChangeQuickRedirect patchRedirect;

    public final float extraWidth;

    public PaddedDrawableSpan(Drawable drawable, float extraWidth) {
        super(drawable, null);
        this.extraWidth = extraWidth;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paint, text, start, end, fontMetrics}, this, patchRedirect, false, 5620);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The float sum is truncated. Example: a base width of 40 with extraWidth 7.6 gives 47.6,
        // which becomes 47.
        return (int) (super.getSize(paint, text, start, end, fontMetrics) + extraWidth);
    }
}
