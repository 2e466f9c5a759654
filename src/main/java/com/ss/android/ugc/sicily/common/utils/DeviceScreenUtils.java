/*
 * Supplies cached screen dimensions, the status bar height and a notch check chosen by device
 * vendor. Screen width and height live in static fields that start at -1. The getters return the
 * cached value once it is positive; otherwise they call updateScreenSize with the AppInfo2 context
 * and clamp anything still unresolved to 0. isVendorSupported looks up Build.MANUFACTURER and
 * Build.BRAND in romHandlers and asks the matching VendorHandler implementations.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.common.utils.notch.FtFeatureNotchChecker;
import com.ss.android.ugc.sicily.common.utils.notch.HmctNotchChecker;
import com.ss.android.ugc.sicily.common.utils.notch.HuaweiNotchChecker;
import com.ss.android.ugc.sicily.common.utils.notch.HuaweiNotchCompatChecker;
import com.ss.android.ugc.sicily.common.utils.notch.MiuiNotchChecker;
import com.ss.android.ugc.sicily.common.utils.notch.NotchUiPropChecker;
import com.ss.android.ugc.sicily.common.utils.notch.OnePlusNotchChecker;
import com.ss.android.ugc.sicily.common.utils.notch.OppoNotchChecker;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DeviceScreenUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keys are upper-case, matching the Locale.ROOT upper-casing and trimming applied to the build
     * fields in isVendorSupported. Every key gets its own handler instance.
     */
    public static Map<String, VendorHandler> romHandlers = new HashMap<String, VendorHandler>() {
        {
            put("OPPO", new OppoNotchChecker());
            put("VIVO", new FtFeatureNotchChecker());
            put("HISENSE", new HmctNotchChecker());
            put("HUAWEI", new HuaweiNotchChecker());
            put("HONOR", new HuaweiNotchCompatChecker());
            put("XIAOMI", new MiuiNotchChecker());
            put("ASUS", new NotchUiPropChecker());
            put("ONEPLUS", new OnePlusNotchChecker());
        }
    };
    /**
     * -1 means not measured yet. updateScreenSize writes both fields together, so measuring for
     * one getter also fills the other.
     */
    public static int screenHeight = -1;
    public static int screenWidth = -1;

    /**
     * isVendorSupported passes the AppInfo2 context here without any null check.
     */
    public interface VendorHandler {
        boolean isAvailable(Context context);
    }

    public static int getScreenWidth() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 49575);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        Context context = AppInfo2.instance.getContext();
        // A positive cached width returns at once. A cached 0 or -1 triggers a new measurement, so
        // a failed or zero measurement is retried on every call.
        if (screenWidth > 0) {
            return screenWidth;
        }
        if (context == null) {
            return 0;
        }
        updateScreenSize(context);
        // Math.max turns a still-unset -1 into 0. This happens, for example, after
        // updateScreenSize swallowed an exception or found no display.
        return Math.max(screenWidth, 0);
    }

    public static int getScreenHeight() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 49573);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        Context context = AppInfo2.instance.getContext();
        // Mirrors getScreenWidth. A measurement made by either getter fills both fields, so the
        // other getter then hits the cache.
        if (screenHeight > 0) {
            return screenHeight;
        }
        if (context == null) {
            return 0;
        }
        updateScreenSize(context);
        return Math.max(screenHeight, 0);
    }

    public static int getStatusBarHeight() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 49570);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        Context context = AppInfo2.instance.getContext();
        if (context == null) {
            return 0;
        }
        // Looks up the framework dimension by name. getIdentifier returns 0 when it is absent, and
        // that case falls through to 0 pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static boolean isVendorSupported() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 49571);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean z = false;
        Context context = AppInfo2.instance.getContext();
        try {
            String manufacturer = Build.MANUFACTURER.toUpperCase(Locale.ROOT).trim();
            String brand = Build.BRAND.toUpperCase(Locale.ROOT).trim();
            VendorHandler manufacturerHandler = romHandlers.get(manufacturer);
            VendorHandler brandHandler = romHandlers.get(brand);
            boolean vendorAvailable = manufacturerHandler != null && manufacturerHandler.isAvailable(context);
            // The brand handler is asked only when it is a different instance from the
            // manufacturer handler, so a manufacturer and brand that resolve to the same entry are
            // checked once. A manufacturer with no entry still lets the brand match on its own.
            boolean brandAvailable = brandHandler != null && manufacturerHandler != brandHandler && brandHandler.isAvailable(context);
            if (vendorAvailable || brandAvailable) {
                z = true;
            }
            return z;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Prefers the default display's real size, which includes system bars. The resource
     * DisplayMetrics are used only when no WindowManager is returned. Exceptions leave the earlier
     * values in place.
     */
    public static void updateScreenSize(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 49572).isSupported) {
            return;
        }
        if (context != null) {
            try {
                WindowManager wm = (WindowManager) context.getSystemService("window");
                if (wm != null) {
                    Display display = wm.getDefaultDisplay();
                    Point point = new Point();
                    // A null display leaves both fields untouched, so the getters keep measuring
                    // again and return 0 meanwhile.
                    if (display == null) {
                        return;
                    }
                    display.getRealSize(point);
                    screenHeight = point.y;
                    screenWidth = point.x;
                    return;
                }
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                screenHeight = displayMetrics.heightPixels;
                screenWidth = displayMetrics.widthPixels;
            } catch (Exception e) {
            }
        }
    }
}
