/*
 * Converts between dp and px and looks up screen size and app resources. The dp conversions and
 * getScreenWidth use the system Resources display metrics, while getScreenHeight queries the
 * default display through getAppContext. The resource getters use appContext, which is read from
 * AppInfo2 once at class initialisation; getAppContext, by contrast, asks AppInfo2 on every call.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppInfo2;

public class DisplayUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * If AppInfo2 has no context when the class loads, this stays null. In that case getString,
     * getFormattedString and getDrawable3 return null, and getColor2 and getDimensionPx return 0.
     */
    public static Context appContext = AppInfo2.instance.getContext();

    public static Context getAppContext() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 49565);
        if (proxyResult.isSupported) {
            return (Context) proxyResult.result;
        }
        return AppInfo2.instance.getContext();
    }

    public static int getScreenHeight() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 49562);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // getRealMetrics reports the full display, including system bars. If it throws, getMetrics
        // fills the same object with the app-usable area instead.
        Display display = ((WindowManager) getAppContext().getSystemService("window")).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        try {
            display.getRealMetrics(outMetrics);
        } catch (Exception e) {
            display.getMetrics(outMetrics);
        }
        return outMetrics.heightPixels;
    }

    public static int getScreenWidth() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 49560);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Width comes from the system Resources metrics, not from the real display size used by
        // getScreenHeight, so the two figures can describe different areas.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(float dp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(dp)}, null, changeQuickRedirect, true, 49553);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values. For example, 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28.0, which is 28 px. Negative results truncate
        // toward zero instead.
        return (int) ((dp * density) + 0.5f);
    }

    public static int getDimensionPx(int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(id)}, null, changeQuickRedirect, true, 49566);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int ret = 0;
        if (!(appContext == null || appContext.getResources() == null)) {
            // The float dimension is truncated, not rounded, so 10.8 px becomes 10.
            ret = (int) appContext.getResources().getDimension(id);
        }
        return ret;
    }

    public static float pxToDp(int px) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(px)}, null, changeQuickRedirect, true, 49556);
        if (proxyResult.isSupported) {
            return (Float) proxyResult.result;
        }
        // The result is not rounded: 28 px at density 2.75 gives about 10.18 dp.
        return ((float) px) / Resources.getSystem().getDisplayMetrics().density;
    }

    public static String getString(int resId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resId)}, null, changeQuickRedirect, true, 49555);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return appContext != null ? appContext.getString(resId) : null;
    }

    public static int getColor2(int colorId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(colorId)}, null, changeQuickRedirect, true, 49554);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int ret = 0;
        if (!(appContext == null || appContext.getResources() == null)) {
            ret = appContext.getResources().getColor(colorId);
        }
        return ret;
    }

    public static Drawable getDrawable3(int resId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resId)}, null, changeQuickRedirect, true, 49569);
        if (proxyResult.isSupported) {
            return (Drawable) proxyResult.result;
        }
        Drawable drawable = null;
        if (!(appContext == null || appContext.getResources() == null)) {
            drawable = appContext.getResources().getDrawable(resId);
        }
        return drawable;
    }

    public static String getFormattedString(int resId, Object... args) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resId), args}, null, changeQuickRedirect, true, 49558);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (appContext != null) {
            // args fill the format placeholders of the string resource, as in String.format.
            return appContext.getString(resId, args);
        }
        return null;
    }
}
