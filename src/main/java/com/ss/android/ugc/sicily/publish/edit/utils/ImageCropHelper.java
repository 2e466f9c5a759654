/*
 * Holds process-wide crop settings and a shared image resizer, and runs the decode, crop-and-scale
 * and save steps on one file. The crop size and ratio threshold live in static fields that the
 * rect and matrix providers read on every call. The resizer is created lazily by ResizerFactory
 * from the crop size in place at its first use, so a crop size set after the first resizeImage
 * does not reach the resizer already built.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

public final class ImageCropHelper {
    /**
     * Both crop dimensions stay 0 until setCropConfig or setCropSize assigns them.
     */
    public static float cropHeight = 0.0f;
    public static float cropWidth = 0.0f;
    public static ChangeQuickRedirect changeQuickRedirect = null;
    public static float ratioThreshold = 0.0f;
    public static final Lazy resizer$delegate;
    public static final ImageCropHelper INSTANCE = new ImageCropHelper();

    public static final float access$getCropHeight$p(ImageCropHelper imageCropHelper) {
        return cropHeight;
    }

    public static final float access$getCropWidth$p(ImageCropHelper imageCropHelper) {
        return cropWidth;
    }

    public static final float access$getRatioThreshold$p(ImageCropHelper imageCropHelper) {
        return ratioThreshold;
    }

    private final ImgResizer getResizer() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62628);
        return (ImgResizer) (proxy.isSupported ? proxy.result : resizer$delegate.getValue());
    }

    public final void setCropConfig(Pair<Float, Float> cropSize, float f) {
        if (PatchProxy.proxy(new Object[]{cropSize, new Float(f)}, this, changeQuickRedirect, false, 62624).isSupported) {
            return;
        }
        // The pair's first value is the width and its second the height.
        INSTANCE.setCropSize(cropSize.getFirst().floatValue(), cropSize.getSecond().floatValue());
        ratioThreshold = f;
    }

    public final void resizeImage(String inputPath, String outputPath) {
        if (PatchProxy.proxy(new Object[]{inputPath, outputPath}, this, changeQuickRedirect, false, 62626).isSupported) {
            return;
        }
        // Each call derives a builder from the shared resizer with its own input and output paths.
        // It then decodes, crops and scales, and saves with the default options, in that order.
        ImgResizer build = getResizer().toBuilder().setSourcePath(inputPath).setOutputPath(outputPath).build();
        build.decode();
        build.cropAndScale();
        ImgResizer.save$default(build, 0, false, 3, null);
    }

    public final void setCropSize(float f, float f2) {
        cropWidth = f;
        cropHeight = f2;
    }

    static {
        Lazy lazy;
        lazy = LazyKt.lazy(ResizerFactory.INSTANCE);
        resizer$delegate = lazy;
        ratioThreshold = 0.64285713f;
    }
}
