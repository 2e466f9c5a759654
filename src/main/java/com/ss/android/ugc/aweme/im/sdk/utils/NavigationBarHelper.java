/*
 * Colors a window's navigation bar black1 for dark style or white2 otherwise. On API 26 and later
 * it also sets or clears the light-navigation-bar flag so the bar icons contrast with that color.
 * The flag change happens only when ImConfig2 enables it.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.config.ImConfig2;

import kotlin.Metadata;

@Metadata
public final class NavigationBarHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final NavigationBarHelper instance = new NavigationBarHelper();

    public static final void setNavigationBarStyle(final Context context, final Window window, final boolean isDarkStyle) {
        if (PatchProxy.proxy(new Object[]{context, window, new Byte(isDarkStyle ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28961).isSupported) {
            return;
        }
        // A null context or window makes the whole call a no-op, and the color is left untouched.
        if (context == null || window == null) {
            return;
        }
        int color = context.getResources().getColor(isDarkStyle ? R.color.im_standard_color_black1 : R.color.im_standard_color_white2);

        NavigationBarHelper.instance.setNavigationBarColor(window, color);
        if (Build.VERSION.SDK_INT >= 26) {
            int systemUiFlags = window.getDecorView().getSystemUiVisibility();
            // With the config disabled the new color stays applied, but the existing light flag is
            // kept, so icon contrast may not match.
            if (!ImConfig2.isLightNavigationBarEnabled()) {
                return;
            }
            // The read-modify-write touches only this bit and preserves every other system UI
            // flag. A light bar gets the flag, which asks for dark icons, and a dark bar clears
            // it.
            if (!isDarkStyle) {
                systemUiFlags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                systemUiFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            window.getDecorView().setSystemUiVisibility(systemUiFlags);
        }
    }

    private final void setNavigationBarColor(Window window, int color) {
        if (PatchProxy.proxy(new Object[]{window, new Integer(color)}, this, changeQuickRedirect, false, 28962).isSupported) {
            return;
        }
        window.setNavigationBarColor(color);
    }
}
