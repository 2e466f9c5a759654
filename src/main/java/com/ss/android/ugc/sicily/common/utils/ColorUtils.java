/*
 * Interpolates between two ARGB colors, channel by channel, through the shared instance.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.graphics.Color;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ColorUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ColorUtils instance = new ColorUtils();

    public final int blendColors(float f, int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f), Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 49266);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int red = Color.red(i);
        int blue = Color.blue(i);
        int green = Color.green(i);
        int alpha = Color.alpha(i);
        int red2 = Color.red(i2);
        int blue2 = Color.blue(i2);
        int green2 = Color.green(i2);
        // Each channel is start + (end - start) * f, truncated by the int cast. f = 0 yields i and
        // f = 1 yields i2, while f = 0.5 from red 0 to red 255 gives 127, since 127.5 is cut down.
        return Color.argb((int) (alpha + f * (Color.alpha(i2) - alpha)), (int) (red + (red2 - red) * f),
                (int) (green + (green2 - green) * f), (int) (blue + (blue2 - blue) * f));
    }
}
