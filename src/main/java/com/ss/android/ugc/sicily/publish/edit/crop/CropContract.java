package com.ss.android.ugc.sicily.publish.edit.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.ss.android.ugc.aweme.image.ImageAdjustInfo;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the crop screen can ask of its view model: pick an image, set the ratio, save the turned
 * and cropped image, and start over.
 */
public interface CropContract {
    void reset();

    void setAspectRatio(Pair<Float, Float> pair);

    void selectImage(String path, int index, String cutPath, ImageAdjustInfo imageAdjustInfo);

    void saveTransformedImage(Bitmap bitmap, Matrix matrix, int rotation, boolean mirror, Function1<? super Boolean, Unit> callback);
}
