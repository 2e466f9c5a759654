/*
 * Sizes Fresco's bitmap memory cache from the app's memory class and the screen size, and maps
 * Lighten rounding modes onto Fresco's.
 */
package com.bytedance.lighten.loader;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.bytedance.lighten.core.RoundingOptions;

public class DeviceMemoryUtils {
    /**
     * Only OVERLAY_COLOR maps to Fresco's overlay mode; any other value, null included, yields
     * BITMAP_ONLY.
     */
    public static com.facebook.drawee.generic.RoundingParams.RoundingMethod getOverlayType(RoundingOptions.RoundingMethod roundingMethod) {
        if (roundingMethod == RoundingOptions.RoundingMethod.OVERLAY_COLOR) {
            return com.facebook.drawee.generic.RoundingParams.RoundingMethod.OVERLAY_COLOR;
        }
        // default
        return com.facebook.drawee.generic.RoundingParams.RoundingMethod.BITMAP_ONLY;
    }

    /**
     * For a 1080x1920 screen this gives 1080 * 1920 * 16 = 33,177,600 bytes.
     */
    public static int getScreenPixelMemory(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        // Screen pixel count * 4 bytes per ARGB_8888 pixel * 4
        return displayMetrics.widthPixels * displayMetrics.heightPixels * 4 * 4;
    }

    public static int getImageCacheSize(Context context) {
        final ActivityManager am = getSystemServiceByName(context, Context.ACTIVITY_SERVICE);
        final int memoryClass = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0
                ? am.getLargeMemoryClass() : am.getMemoryClass();
        // With a 256 MB memory class this is 256 * 1024 * 1024 / 10 = 26,843,545 bytes; the long
        // arithmetic keeps the product from overflowing int before the division.
        int imageCacheSize = (int) ((memoryClass * 1024L * 1024L) / 10);
        // M_cache = k * M_total, k = 1 / 10
        int androidOreoSoDeltaSizeOnePicture = getScreenPixelMemory(context);
        // The result is the screen figure when the tenth exceeds it, otherwise the tenth raised to
        // at least 6291456 bytes; with 256 MB and 1080x1920, 26,843,545 is at most 33,177,600, so
        // 26,843,545 is returned.
        if (imageCacheSize <= androidOreoSoDeltaSizeOnePicture) {
            if (imageCacheSize < 6291456) {
                androidOreoSoDeltaSizeOnePicture = 6291456;
            } else {
                androidOreoSoDeltaSizeOnePicture = imageCacheSize;
            }
        }
        return androidOreoSoDeltaSizeOnePicture;
    }

    /**
     * The cast is unchecked, so a service of the wrong type fails with ClassCastException only
     * where the caller assigns the result.
     */
    public static <T> T getSystemServiceByName(Context context, String serviceName) {
        Object object = context.getSystemService(serviceName);
        return (T) object;
    }
}
