/*
 * Picks a layer type for a view and maps text colors to other colors, through one stateless shared
 * instance. Each method first asks the patch proxy, and when it reports the call as supported, the
 * proxy's result replaces the method body.
 */
package com.ss.android.ugc.tools.sticker.text;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class TextLayerHelper {
    public static final TextLayerHelper instance = new TextLayerHelper();

    public static ChangeQuickRedirect patchRedirect;

    /**
     * When preferSoftware is false, short-circuiting skips the size check and the view gets a
     * hardware layer; a software layer needs both the preference and a size that fits.
     */
    public final void applyLayerType(View view, boolean preferSoftware) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(preferSoftware ? (byte) 1 : 0)}, this, patchRedirect, false, 71349).isSupported) {
            return;
        }
        // Software layer only when the view fits into the drawing cache, hardware layer otherwise.
        view.setLayerType(!preferSoftware || !canFitDrawingCache(view.getContext(), view.getWidth(), view.getHeight()) ? 2 : 1, null);
    }

    private final boolean canFitDrawingCache(Context context, int width, int height) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(width), new Integer(height)}, this, patchRedirect, false, 71348);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Multiplies as long so that large views cannot overflow int. At 4 bytes per pixel, a
        // 1080x1920 view needs 8,294,400 bytes, compared against the scaled cache limit. A zero
        // width or height, as before layout, returns false.
        return ((long) width) * ((long) height) * 4 <= ((long) ViewConfiguration.get(context).getScaledMaximumDrawingCacheSize()) && width > 0 && height > 0;
    }

    // Returns the color paired with the given text color, or white for unknown colors.
    public final int toArgbColor(int color) {
        // This initial value is returned only for input -469015, the one case that skips every
        // reassignment. The long literals exceed int range, and the final cast keeps only their
        // low 32 bits.
        long argb = 4291979155L;
        if (color == -14400333) {
            argb = 4294102342L;
        } else if (color == -864954) {
            return -16777216;
        } else {
            if (color != -469015) {
                argb = color != -27843 ? color != -1 ? 4294967295L : -16777216 : 4282914310L;
            }
        }
        return (int) argb;
    }
}
