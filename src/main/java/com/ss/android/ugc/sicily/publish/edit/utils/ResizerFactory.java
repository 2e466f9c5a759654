/*
 * Supplies the shared image resizer for ImageCropHelper's lazy field. Each invocation reads the
 * current crop width and height as the target size. It pairs FitWidthMatrixProvider for scaling
 * with CenterCropRectProvider for the crop window.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResizerFactory extends Lambda<ImgResizer> implements Function0<ImgResizer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ResizerFactory INSTANCE = new ResizerFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ImgResizer invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62623);
        if (proxy.isSupported) {
            return (ImgResizer) proxy.result;
        }
        return new ImgResizer.Builder().setTargetWidth(ImageCropHelper.access$getCropWidth$p(ImageCropHelper.INSTANCE)).setTargetHeight(ImageCropHelper.access$getCropHeight$p(ImageCropHelper.INSTANCE)).setMatrixMapper(new FitWidthMatrixProvider()).setRectMapper(new CenterCropRectProvider()).build();
    }

    public ResizerFactory() {
        // The 0 passed to Lambda is the arity of this no-argument Function0.
        super(0);
    }
}
