/*
 * Computes the crop window inside a source rectangle for the image resizer, sizing it from the
 * crop width, crop height and ratio threshold held in ImageCropHelper. The window is centred on
 * each axis where the rect is larger than the target. The ratio argument picks the vertical rule,
 * while the horizontal rule is the same for every ratio. The float window is rounded outward to a
 * whole-pixel Rect.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import android.graphics.Rect;
import android.graphics.RectF;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class CenterCropRectProvider implements RectTransform {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.sicily.publish.edit.utils.RectTransform
    public final Rect map(Rect rect, float f) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rect, Float.valueOf(f)}, this, changeQuickRedirect, false, 62622);
        if (proxy.isSupported) {
            return (Rect) proxy.result;
        }
        RectF rectF = new RectF(rect);
        RectF cropRectF = new RectF();
        float top = rectF.top;
        float bottom = rectF.bottom;
        float left = rectF.left;
        float right = rectF.right;
        // Example with cropWidth 900, cropHeight 1600 and a 0,0,1000,2000 rect. A ratio at or
        // below the threshold gives top 200 and bottom 1800. A ratio in the middle band uses a
        // target of 1200, giving 400 and 1600. A ratio above 0.75 keeps the full height. Left and
        // right become 50 and 950 in all three cases.
        if (f <= ImageCropHelper.access$getRatioThreshold$p(ImageCropHelper.INSTANCE)) {
            if (rectF.height() > ImageCropHelper.access$getCropHeight$p(ImageCropHelper.INSTANCE)) {
                top = (rectF.height() - ImageCropHelper.access$getCropHeight$p(ImageCropHelper.INSTANCE)) / 2.0f;
                bottom = top + ImageCropHelper.access$getCropHeight$p(ImageCropHelper.INSTANCE);
            }
        } else if (f > ImageCropHelper.access$getRatioThreshold$p(ImageCropHelper.INSTANCE) && f <= 0.75f) {
            // 3:4 crop height derived from the crop width
            float targetHeight = (ImageCropHelper.access$getCropWidth$p(ImageCropHelper.INSTANCE) * 4) / 3;
            // A rect no taller than the target keeps its own top and bottom.
            if (rectF.height() > targetHeight) {
                top = (rectF.height() - targetHeight) / 2.0f;
                bottom = top + targetHeight;
            }
        }
        if (((float) rect.width()) > ImageCropHelper.access$getCropWidth$p(ImageCropHelper.INSTANCE)) {
            left = (rectF.width() - ImageCropHelper.access$getCropWidth$p(ImageCropHelper.INSTANCE)) / 2.0f;
            right = left + ImageCropHelper.access$getCropWidth$p(ImageCropHelper.INSTANCE);
        }
        cropRectF.set(left, top, right, bottom);
        Rect result = new Rect();
        cropRectF.roundOut(result);
        return result;
    }
}
