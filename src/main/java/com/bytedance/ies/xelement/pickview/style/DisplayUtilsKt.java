/*
 * Helpers that turn style strings into screen values. They read the density and width of the
 * display from a context, parse hex colors into AARRGGBB longs, and convert "rpx" or "px" sizes
 * into whole pixels.
 */
package com.bytedance.ies.xelement.pickview.style;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

@Metadata
public final class DisplayUtilsKt {

    /**
     * A null context falls back to a density of 2.
     */
    public static final float getDensity(Context $this$density) {
        if ($this$density != null) {
            return $this$density.getResources().getDisplayMetrics().density;
        }
        return 2.0f;
    }

    /**
     * The width is 0 when there is no display or when reading its size throws.
     */
    public static final int getDisplayWidth(Context $this$displayWidth) {
        Display display;
        display = getDefaultDisplay($this$displayWidth);
        int width = 0;
        if (display != null) {
            try {
                Point point;
                point = new Point();
                display.getSize(point);
                width = point.x;
            } catch (Exception ignored) {
            }

        }
        return width;

    }

    public static final Display getDefaultDisplay(Context $this$defaultDisplay) {
        WindowManager manager;
        // A context that is not an Activity uses the "window" system service. A null context, or a
        // missing service, throws TypeCastException.
        if ($this$defaultDisplay instanceof Activity) {
            manager = ((Activity) $this$defaultDisplay).getWindowManager();
        } else {
            Object systemService;
            if ($this$defaultDisplay == null || (systemService = $this$defaultDisplay.getSystemService("window")) == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            manager = (WindowManager) systemService;
        }
        return manager != null ? manager.getDefaultDisplay() : null;
    }

    // Accepts "#RRGGBB" or "#RRGGBBAA" and returns the color as AARRGGBB.
    public static final Long parseColor(String $this$parseColor) {
        // A string without a leading "#", a hex part that is not 6 or 8 characters, or digits that
        // are not hex all give null. Every "#" is removed, not only the first.
        Long color = null;
        if (StringsKt.startsWith($this$parseColor, "#", false)) {
            String hex = StringsKt.replace($this$parseColor, "#", "", false);
            if (hex.length() != 8 && hex.length() != 6) {
                return null;
            }
            // colors without alpha are opaque
            String withAlpha = hex.length() == 6 ? hex + "FF" : hex;
            try {
                color = swapColorChannels(Long.parseLong(withAlpha, CharsKt.checkRadix(16)));
            } catch (Throwable ignored) {
            }
        }
        return color;
    }

    // Moves the trailing alpha byte to the front: RRGGBBAA -> AARRGGBB.
    public static final long swapColorChannels(long $this$swapColorChannels) {
        // For example, "#FF000080" parses to 0xFF000080 and becomes 0x80FF0000. "#FF0000" becomes
        // "FF0000FF" and then 0xFFFF0000.
        return $this$swapColorChannels << 24 & 0xFF000000L | $this$swapColorChannels >> 8 & 0x0FFFFFFL;
    }

    // "rpx" is relative to a 750 unit wide screen, "px" is scaled by the density.
    public static  final int parseDimension(Context $this$parseDimension, String value) {
        String number;
        // "rpx" must be tested before "px", since "rpx" also ends with "px". For example, "375rpx"
        // on a screen 1080 pixels wide gives 375 * 1080 / 750 = 540.
        if (StringsKt.endsWith(value, "rpx", false)) {
            number = StringsKt.replace(value, "rpx", "", false);

            try {
                return (int) (Float.parseFloat(number) * getDisplayWidth($this$parseDimension) / 750);
            } catch (Exception ignored) {
            }
        } else if (StringsKt.endsWith(value, "px", false)) {
            number = StringsKt.replace(value, "px", "", false);
            // A null context throws in the px branch. For example, "10px" at density 3 gives 30.
            if ($this$parseDimension == null) {
                Intrinsics.throwNpe();
            }
            float density = getDensity($this$parseDimension);

            try {
                return (int) (Float.parseFloat(number) * density);
            } catch (Exception ignored) {
            }
        }

        // Any other unit, or a number that cannot be parsed, gives 0.
        return 0;
    }
}
