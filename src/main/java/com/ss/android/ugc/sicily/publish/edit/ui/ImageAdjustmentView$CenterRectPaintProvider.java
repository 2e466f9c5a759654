/*
 * Builds the Paint that ImageAdjustmentView uses for the crop outline, grid lines and inner corner
 * fills. The view wraps INSTANCE in a lazy delegate, so invoke runs at most once per view and that
 * one Paint is reused afterwards.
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
public final class ImageAdjustmentView$CenterRectPaintProvider extends Lambda<Paint> implements Function0<Paint> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImageAdjustmentView$CenterRectPaintProvider INSTANCE = new ImageAdjustmentView$CenterRectPaintProvider();

    public ImageAdjustmentView$CenterRectPaintProvider() {
        super(0);
    }

    @Override
    public final Paint invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61229);
        if (proxy.isSupported) {
            return (Paint) proxy.result;
        }
        // Only color and stroke width are set here. onDraw sets the style and width again before
        // each use, because the same Paint draws strokes of 3 px and 1 px and also fills.
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStrokeWidth(1.0f);
        return paint;
    }
}
