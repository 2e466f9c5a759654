/*
 * Static helpers that load, combine, save and release bitmaps. decodeBitmap and
 * decodeSampledBitmap read an image file in two passes, first its bounds and then a downsampled
 * decode. drawOverlay stretches one bitmap onto a copy of another, and saveBitmap compresses to a
 * file and closes the stream through closeQuietly. Every method first lets the patch proxy supply
 * the result.
 */
package com.ss.android.ugc.tools.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Swallows any Throwable from close, so cleanup in a finally block cannot replace the result
     * already chosen.
     */
    public static void closeQuietly(OutputStream outputStream) {
        if (!PatchProxy.proxy(new Object[]{outputStream}, null, patchRedirect, true, 71447).isSupported && outputStream != null) {
            try {
                outputStream.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static void recycleBitmap(Bitmap bitmap) {
        // Null and already recycled bitmaps are ignored, so this may be called more than once on
        // the same bitmap.
        if (!PatchProxy.proxy(new Object[]{bitmap}, null, patchRedirect, true, 71444).isSupported && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static Bitmap decodeBitmap(String path, int[] maxSize) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path, maxSize}, null, patchRedirect, true, 71450);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        // RGB_565 keeps no alpha and uses two bytes per pixel.
        return decodeSampledBitmap(path, maxSize, Bitmap.Config.RGB_565);
    }

    public static Bitmap drawOverlay(Bitmap bitmap, Bitmap overlay) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bitmap, overlay}, null, patchRedirect, true, 71449);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        // If only one bitmap is usable, it is returned as is; if neither is, the overlay is
        // returned, which may be null.
        if (bitmap == null || bitmap.isRecycled()) {
            return overlay;
        }
        if (overlay == null || overlay.isRecycled()) {
            return bitmap;
        }
        // Flag 2 is Paint.FILTER_BITMAP_FLAG, which smooths the scaled overlay.
        Paint paint = new Paint(2);
        // Drawing happens on a new mutable ARGB_8888 copy, leaving both inputs untouched; the
        // caller owns the result.
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(copy);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The overlay is stretched over the whole base bitmap.
        canvas.drawBitmap(overlay, new Rect(0, 0, overlay.getWidth(), overlay.getHeight()), new Rect(0, 0, width, height), paint);
        return copy;
    }

    public static Bitmap decodeSampledBitmap(String path, int[] maxSize, Bitmap.Config config) throws IOException {
        int sampleSize;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path, maxSize, config}, null, patchRedirect, true, 71446);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass only reads the image bounds.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = config;
        FileUtils.decodeBitmap(path, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        // maxSize must hold at least two entries, width first and then height.
        int maxWidth = maxSize[0];
        int maxHeight = maxSize[1];
        // Images wider than tall and wider than maxWidth divide by width; taller images above
        // maxHeight divide by height; square images count as wide. For 4000x3000 with max
        // 1080x1920, sampleSize is 4000/1080 = 3; for 3000x4000 it is 4000/1920 = 2.
        if (outWidth < outHeight || outWidth <= maxWidth) {
            sampleSize = 1;
            if (outWidth < outHeight && outHeight > maxHeight) {
                sampleSize = outHeight / maxHeight;
            }
        } else {
            sampleSize = outWidth / maxWidth;
        }
        // Keeps inSampleSize at least 1 for any input that the branches above leave at zero or
        // below.
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        return FileUtils.decodeBitmap(path, options);
    }

    public static boolean saveBitmap(Bitmap bitmap, File file, int quality, Bitmap.CompressFormat compressFormat) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bitmap, file, Integer.valueOf(quality), compressFormat}, null, patchRedirect, true, 71448);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Any exception, including a null bitmap or an unwritable file, is printed and reported as
        // false.
        BufferedOutputStream bufferedOutputStream = null;
        try {
            if (bitmap.isRecycled()) {
                return false;
            }
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(compressFormat, quality, bufferedOutputStream);
            bufferedOutputStream.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every path, also when the stream was never opened and is still null.
            closeQuietly(bufferedOutputStream);
        }
    }
}
