/*
 * Builds the white fill Paint that ImageAdjustmentView uses for the L-shaped corner marks around
 * the crop rect. INSTANCE is passed to a lazy delegate, so each view builds this Paint once, on
 * the first draw of the marks.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import android.graphics.Color;
import android.graphics.Paint;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImageAdjustmentView$FourAngleRectPaintProvider extends Lambda<Paint> implements Function0<Paint> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImageAdjustmentView$FourAngleRectPaintProvider INSTANCE = new ImageAdjustmentView$FourAngleRectPaintProvider();

    public ImageAdjustmentView$FourAngleRectPaintProvider() {
        super(0);
    }

    @Override
    public final Paint invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61230);
        if (proxy.isSupported) {
            return (Paint) proxy.result;
        }
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFFFFF"));
        // Set to FILL because the marks are thin solid rects, not outlines; this Paint is never
        // restyled after creation.
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }
}
