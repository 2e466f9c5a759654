/*
 * Saves bitmaps as PNG files, builds timestamped file paths for text sticker images, and renders a
 * View into a bitmap that can then be scaled or cropped to a requested size.
 * prepareTextStickerPath gets its path from getTextStickerPath, removes anything already at that
 * path and then creates the file. captureView draws into a new bitmap and passes it through
 * scaleAndCrop, recycling the first bitmap when a different one comes back. Each method first
 * calls PatchProxy.proxy and, when isSupported is set, returns that result instead of running its
 * own body.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;

import kotlin.io.FilesKt;

public class BitmapUtils {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Quality 100 goes to the shared helper; PNG encoding is lossless, so the value does not lower
     * image quality.
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        if (!PatchProxy.proxy(new Object[]{bitmap, path}, (Object) null, quickRedirect, true, 62458).isSupported) {
            com.ss.android.ugc.tools.utils.BitmapUtils.saveBitmap(bitmap, new File(path), 100, Bitmap.CompressFormat.PNG);
        }
    }

    /**
     * Example: dir /cache and index 2 give /cache/<current millis>/text_sticker_2.png. A separator
     * is added only when dir lacks one, and each call adds a fresh timestamp folder, so two calls
     * return the same path only within the same millisecond.
     */
    public static String getTextStickerPath(String dir, int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dir, index}, (Object) null, quickRedirect, true, 62459);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            if (!dir.endsWith(File.separator)) {
                dir = dir + File.separator;
            }

            dir = dir + System.currentTimeMillis() + File.separator;
            return dir + "text_sticker_" + index + ".png";
        }
    }

    public static String prepareTextStickerPath(String dir, int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dir, index}, (Object) null, quickRedirect, true, 62456);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            String path = getTextStickerPath(dir, index);
            File file = new File(path);

            try {
                // Whatever is at the path, file or directory, is removed first; a failure here is
                // only printed, and the file is still created afterwards.
                if (file.exists()) {
                    if (file.isDirectory()) {
                        FilesKt.deleteRecursively(file);
                    } else {
                        file.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            com.ss.android.ugc.tools.utils.FileUtils2.createFile(path, true);
            return path;
        }
    }

    /**
     * The bitmap is width by height in ARGB_8888. An OutOfMemoryError while allocating or drawing
     * makes this return null, so callers must check for null.
     */
    public static Bitmap captureView(View view, int width, int height, int cropWidth, int cropHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, width, height, cropWidth, cropHeight}, (Object) null, quickRedirect, true, 62460);
        if (result.isSupported) {
            return (Bitmap) result.result;
        } else {
            try {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setDensity(com.ss.android.ugc.tools.ToolsContextProvider.getContext().getResources().getDisplayMetrics().densityDpi);
                int backgroundColor = view.getDrawingCacheBackgroundColor();
                // A new bitmap starts fully transparent, so a zero background color needs no fill.
                if (backgroundColor != 0) {
                    bitmap.eraseColor(backgroundColor);
                }

                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
                Bitmap scaled = scaleAndCrop(bitmap, width, height, cropWidth, cropHeight);
                // The full capture is recycled only when scaleAndCrop returned a different bitmap,
                // so the bitmap handed back stays valid.
                if (scaled != bitmap) {
                    com.ss.android.ugc.tools.utils.BitmapUtils.recycleBitmap(bitmap);
                }

                return scaled;
            } catch (OutOfMemoryError e) {
                return null;
            }
        }
    }

    public static Bitmap scaleAndCrop(Bitmap bitmap, int width, int height, int cropWidth, int cropHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap, width, height, cropWidth, cropHeight}, (Object) null, quickRedirect, true, 62457);
        if (result.isSupported) {
            return (Bitmap) result.result;
        } else {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // When the bitmap already has the requested size, the same object comes back, not a
            // copy.
            if (bitmapWidth == width && bitmapHeight == height) {
                return bitmap;
            } else {
                Bitmap scaled;
                // The crop branch runs only for positive crop sizes when the bitmap is wider or
                // taller than the crop. It takes the top-left cropWidth by cropHeight region and
                // scales it to width by height, e.g. width 720 and cropWidth 360 give scaleX 2.
                if (cropWidth > 0 && cropHeight > 0 && (bitmapWidth > cropWidth || bitmapHeight > cropHeight)) {
                    float scaleX = (float)width / (float)cropWidth;
                    float scaleY = (float)height / (float)cropHeight;
                    Matrix matrix = new Matrix();
                    // The translation is half the size difference, e.g. a bitmap 1000 wide with
                    // crop 800 gives 100.
                    matrix.setTranslate(((float)bitmapWidth - (float)cropWidth) * 0.5F, ((float)bitmapHeight - (float)cropHeight) * 0.5F);
                    matrix.postScale(scaleX, scaleY);
                    scaled = Bitmap.createBitmap(bitmap, 0, 0, cropWidth, cropHeight, matrix, true);
                } else {
                    float scaleX;
                    Matrix matrix = new Matrix();
                    // The whole bitmap is scaled to width by height, e.g. 1440x2560 to 720x1280
                    // gives 0.5 on each axis. The scale is non-uniform when the aspect ratios
                    // differ.
                    scaleX = (float)width / (float)bitmapWidth;
                    float scaleY = (float)height / (float)bitmapHeight;
                    matrix.postScale(scaleX, scaleY);
                    scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                }

                return scaled;
            }
        }
    }
}
