/*
 * Measures the screen and system bar sizes and captures the current activity's window as a bitmap.
 * getScreenWidth and getScreenHeight read the static screenWidth and screenHeight and fill them on
 * first use through cacheScreenSize. The other size methods and captureScreen fall back on those
 * getters. The cache starts at -1 and nothing here resets it, so the first measured values serve
 * all later calls. Most methods first let PatchProxy.proxy supply a result.
 */
package com.ss.android.ugc.aweme.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

public class ScreenUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static int cachedHeight = -1;
    public static int cachedWidth = -1;
    /**
     * -1 marks a size not yet measured; the getters treat any value of 0 or less as not cached.
     */
    public static int screenHeight = -1;
    public static int screenWidth = -1;

    public static int getStatusBarHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3552);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Resources resources = AppContextManager.INSTANCE.getApplicationContext().getResources();
        // The system dimen is looked up by name; identifier 0 means it does not exist, and the
        // method then returns 0.
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return resources.getDimensionPixelSize(identifier);
        }
        return 0;
    }

    /**
     * Top margin of content drawn under a transparent status bar: the status bar height.
     */
    public static int getTopMargin(Context context) {
        // The context argument is not used; the application context supplies the resources.
        return getStatusBarHeight();
    }

    public static int getNavigationBarHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3547);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Resources resources = AppContextManager.INSTANCE.getApplicationContext().getResources();
        // Returns the resource value whether or not a navigation bar is on screen.
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (identifier > 0) {
            return resources.getDimensionPixelSize(identifier);
        }
        return 0;
    }

    public static Bitmap captureScreen() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3561);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        Activity activity = AppContextManager.getCurrentActivity();
        // Without a current activity there is nothing to capture, and the method returns null.
        if (activity == null) {
            return null;
        }
        // The crop size comes from the cached full screen size, limited to the drawing cache size.
        // createBitmap throws if that size is zero.
        int width = getScreenWidth(activity);
        int height = getScreenHeight(activity);
        View decorView = activity.getWindow().getDecorView();
        // The drawing cache is enabled and built only for this copy, then disabled and destroyed,
        // so the decor view keeps no cached bitmap afterwards.
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap cache = decorView.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(cache, 0, 0, Math.min(width, cache.getWidth()), Math.min(height, cache.getHeight()));
        decorView.setDrawingCacheEnabled(false);
        decorView.destroyDrawingCache();
        return bitmap;
    }

    public static int getRealScreenHeight(Context context) {
        WindowManager windowManager;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 3554);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // An Activity's own WindowManager is preferred; any other context is asked for the window
        // service.
        if (context instanceof Activity) {
            windowManager = ((Activity) context).getWindowManager();
        } else {
            windowManager = (WindowManager) context.getSystemService("window");
        }
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        int heightPixels;
        try {
            // getRealMetrics is called through reflection. On any failure the height falls back to
            // getScreenHeight, which returns the cached size or 0.
            Class.forName("android.view.Display").getMethod("getRealMetrics", DisplayMetrics.class).invoke(defaultDisplay, displayMetrics);
            heightPixels = displayMetrics.heightPixels;
        } catch (Exception e) {
            heightPixels = getScreenHeight(context);
            e.printStackTrace();
        }
        return heightPixels;
    }

    /**
     * The display's full width in pixels, system bars included; falls back to getScreenWidth.
     */
    public static int getFullScreenWidth(Context context) {
        WindowManager windowManager;
        if (context instanceof Activity) {
            windowManager = ((Activity) context).getWindowManager();
        } else {
            windowManager = (WindowManager) context.getSystemService("window");
        }
        if (windowManager == null) {
            return getScreenWidth(context);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        // A width of 0 also falls back, so the result is 0 only when getScreenWidth has nothing
        // either.
        return displayMetrics.widthPixels > 0 ? displayMetrics.widthPixels : getScreenWidth(context);
    }

    public static int getScreenWidth(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 3550);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A positive cached width is returned without using context, so even a null context gets
        // it.
        int width = screenWidth;
        if (width > 0) {
            return width;
        }
        // With nothing cached, a null context gives 0, and so does a failed measurement that
        // leaves the cache at -1.
        if (context == null) {
            return 0;
        }
        cacheScreenSize(context);
        int measuredWidth = screenWidth;
        if (measuredWidth <= 0) {
            return 0;
        }
        return measuredWidth;
    }

    public static int getScreenHeight(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 3543);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Follows the same rules as getScreenWidth: the cached value first, then one measurement,
        // and 0 when none succeeds.
        int height = screenHeight;
        if (height > 0) {
            return height;
        }
        if (context == null) {
            return 0;
        }
        cacheScreenSize(context);
        int measuredHeight = screenHeight;
        if (measuredHeight <= 0) {
            return 0;
        }
        return measuredHeight;
    }

    public static void cacheScreenSize(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 3557).isSupported || context == null) {
            return;
        }
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            if (windowManager != null) {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                Point point = new Point();
                // A null display returns with the cache untouched, so the getters report 0.
                if (defaultDisplay == null) {
                    return;
                }
                // getRealSize includes the system bars. Example: a display reporting 1080 by 2400
                // sets screenWidth to 1080 and screenHeight to 2400.
                defaultDisplay.getRealSize(point);
                screenHeight = point.y;
                screenWidth = point.x;
                return;
            }
            // Without a window manager, the resources' display metrics supply the size instead.
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            screenHeight = displayMetrics.heightPixels;
            screenWidth = displayMetrics.widthPixels;
        } catch (Exception unused) {
        }
    }
}
