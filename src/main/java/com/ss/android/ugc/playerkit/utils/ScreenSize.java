/*
 * Returns the screen width and height in pixels, measured once and cached in static fields that
 * both getters share. Either getter fills both fields, so after one call the other getter returns
 * the cached value without a lookup. The values are never refreshed, so later display or
 * orientation changes are not picked up.
 */
package com.ss.android.ugc.playerkit.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ScreenSize {
    public static ChangeQuickRedirect quickRedirect;
    public static int screenWidth;
    public static int screenHeight;

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[] {context}, null, quickRedirect, true, 45507);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Zero means not yet measured; any non-zero value is returned as is.
        if (screenWidth != 0) {
            return screenWidth;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
            screenWidth = point.x;
            screenHeight = point.y;
        }
        // If the window manager is missing or reports a zero dimension, both values are taken from
        // the resource display metrics instead.
        if (screenWidth == 0 || screenHeight == 0) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }
        return screenWidth;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[] {context}, null, quickRedirect, true, 45506);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Uses the same measurement as getScreenWidth; if only the width was cached, this call
        // measures again and overwrites both fields.
        if (screenHeight != 0) {
            return screenHeight;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
            screenWidth = point.x;
            screenHeight = point.y;
        }
        if (screenWidth == 0 || screenHeight == 0) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }
        return screenHeight;
    }
}
