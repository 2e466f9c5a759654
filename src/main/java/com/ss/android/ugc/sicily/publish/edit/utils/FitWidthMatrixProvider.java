/*
 * Builds a uniform scale matrix for the image resizer. It uses the ratio of source width to
 * destination width unless the source is too tall for that scale.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class FitWidthMatrixProvider implements MatrixProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.sicily.publish.edit.utils.MatrixProvider
    public final Matrix computeMatrix(Rect srcRect, Rect destRect, float f) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{srcRect, destRect, Float.valueOf(f)}, this, changeQuickRedirect, false, 62621);
        if (proxy.isSupported) {
            return (Matrix) proxy.result;
        }
        float width = ((float) srcRect.width()) / ((float) destRect.width());
        float height = ((float) destRect.height()) * width;
        // Example: a 1000x2000 source into a 500x800 destination gives scale 2 and a covered
        // height of 1600. Since 2000 exceeds that, a ratio at or below the threshold switches to
        // the height ratio 2.5.
        if (((float) srcRect.height()) > height && f <= ImageCropHelper.access$getRatioThreshold$p(ImageCropHelper.INSTANCE)) {
            width = ((float) srcRect.height()) / ((float) destRect.height());
        }
        Matrix matrix = new Matrix();
        matrix.setScale(width, width);
        return matrix;
    }
}
