/*
 * Reads the status bar height and changes how the window draws behind and colours the status bar,
 * through one shared instance. setupTransparentStatusBar rewrites window flags and decor-view
 * visibility bits and makes the bar colour transparent. It then sets the icon bit through the
 * private setLightStatusBar, using DarkModeHelper so that icons are dark when night mode is off.
 * The public setLightStatusBar makes the same bit change for an Activity's window.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class StatusBarUtils2 {

    public static final StatusBarUtils2 instance = new StatusBarUtils2();
    public static ChangeQuickRedirect patchRedirect;

    public final int getStatusBarHeight(Context context) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 49624);
        // Looks up the platform dimension named status_bar_height in the android package and
        // returns its size in pixels.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : context.getResources().getDimensionPixelSize(context.getResources().getIdentifier("status_bar_height", "dimen", "android"));
    }

    public final void setupTransparentStatusBar(Window window) {
        if (!PatchProxy.proxy(new Object[]{window}, this, patchRedirect, false, 49622).isSupported) {
            // Clears the window flag bits in 201326592, then ORs 1024 and 256 into the decor
            // view's current visibility so that existing bits are kept.
            window.clearFlags(201326592);
            int systemUiVisibility = window.getDecorView().getSystemUiVisibility() | 1024 | 256;
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(systemUiVisibility);
            // Integer.MIN_VALUE sets only the top flag bit, and colour 0 is fully transparent.
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
            setLightStatusBar(window, true ^ DarkModeHelper.instance.isNightMode());
        }
    }

    private final void setLightStatusBar(Window window, boolean darkText) {
        int systemUiVisibility;
        // Does nothing below API 23 or when the proxy handled the call.
        if (!PatchProxy.proxy(new Object[]{window, Byte.valueOf(darkText ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 49623).isSupported && Build.VERSION.SDK_INT >= 23) {
            int systemUiVisibility2 = window.getDecorView().getSystemUiVisibility();
            // Bit 8192 is set for dark text and cleared for light text. The decor view is written
            // only when the value actually changes.
            if (darkText) {
                systemUiVisibility = systemUiVisibility2 | 8192;
            } else {
                systemUiVisibility = systemUiVisibility2 & -8193;
            }
            if (systemUiVisibility != systemUiVisibility2) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(systemUiVisibility);
            }
        }
    }

    public final void setLightStatusBar(Activity activity, boolean darkText) {
        Window window;
        int systemUiVisibility;
        // Returns with nothing changed for a null activity, a null window, or an API level under
        // 23.
        if (PatchProxy.proxy(new Object[]{activity, Byte.valueOf(darkText ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 49621).isSupported || Build.VERSION.SDK_INT < 23 || activity == null || (window = activity.getWindow()) == null) {
            return;
        }
        int systemUiVisibility2 = window.getDecorView().getSystemUiVisibility();
        if (darkText) {
            systemUiVisibility = systemUiVisibility2 | 8192;
        } else {
            systemUiVisibility = systemUiVisibility2 & -8193;
        }
        if (systemUiVisibility != systemUiVisibility2) {
            Window window2 = activity.getWindow();
            View decorView = window2.getDecorView();
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }
}
