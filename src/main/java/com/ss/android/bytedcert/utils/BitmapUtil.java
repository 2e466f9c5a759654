package com.ss.android.bytedcert.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

/**
 * Decoding and scaling of the photos taken for verification.
 */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** Decodes the file, sampled down by powers of two while it stays at least width by height. */
    public static Bitmap decodeScaled(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int shortSide = Math.min(options.outWidth, options.outHeight);
        int wantLong = Math.max(width, height);
        int wantShort = Math.min(width, height);
        int sample = 1;
        while (longSide / (sample * 2) >= wantLong && shortSide / (sample * 2) >= wantShort) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Scales a portrait bitmap down so its height is at most maxLen; a smaller one is returned as is. */
    public static Bitmap scalePortrait(int maxLen, Bitmap bitmap) {
        if (bitmap.getHeight() <= maxLen) {
            return bitmap;
        }
        float ratio = maxLen / (float) bitmap.getHeight();
        return scale(bitmap, ratio, ratio);
    }

    /** Scales a landscape bitmap down so its width is at most maxLen; a smaller one is returned as is. */
    public static Bitmap scaleLandscape(Bitmap bitmap, int maxLen) {
        if (bitmap.getWidth() <= maxLen) {
            return bitmap;
        }
        float ratio = maxLen / (float) bitmap.getWidth();
        return scale(bitmap, ratio, ratio);
    }

    public static Bitmap scale(Bitmap bitmap, float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
