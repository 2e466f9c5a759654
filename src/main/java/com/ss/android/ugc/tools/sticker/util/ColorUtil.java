/*
 * Replaces the alpha channel of a packed ARGB color and keeps red, green and blue; it is reached
 * through one shared INSTANCE.
 */
package com.ss.android.ugc.tools.sticker.util;

import android.graphics.Color;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ColorUtil {

    public final int withAlpha(int color, int alpha) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(color), new Integer(alpha)}, this, changeQuickRedirect, false, 71423);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Example: color 0xFF336699 with alpha 128 gives 0x80336699, and the input's own alpha is
        // dropped.
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ColorUtil INSTANCE = new ColorUtil();
}
