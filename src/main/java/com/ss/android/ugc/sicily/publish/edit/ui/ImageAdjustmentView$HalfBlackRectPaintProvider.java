/*
 * Builds the half-transparent black Paint that dims the four bands around the crop rect in
 * ImageAdjustmentView. INSTANCE is handed to a lazy delegate, so the Paint is created once per
 * view, on the first draw after a layout with a model.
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
public final class ImageAdjustmentView$HalfBlackRectPaintProvider extends Lambda<Paint> implements Function0<Paint> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImageAdjustmentView$HalfBlackRectPaintProvider INSTANCE = new ImageAdjustmentView$HalfBlackRectPaintProvider();

    public ImageAdjustmentView$HalfBlackRectPaintProvider() {
        super(0);
    }

    @Override
    public final Paint invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61231);
        if (proxy.isSupported) {
            return (Paint) proxy.result;
        }
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#000000"));
        // Must follow setColor, because setColor replaces the alpha with the color's own opaque
        // alpha; 127 of 255 is about half opacity.
        paint.setAlpha(127);
        return paint;
    }
}
