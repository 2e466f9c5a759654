/*
 * Android display helpers for dp-to-pixel conversion, duration formatting, screen width and
 * right-to-left detection, each returning a fallback when the Context is null. The real work sits
 * in the nested Companion, and the static dpToPx forwards to the shared companion instance. Each
 * method first asks PatchProxy; if it reports the call as supported, its result is returned
 * instead of running the body.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DisplayUtils {

    public static ChangeQuickRedirect redirect;

    public static final Companion companion = new Companion(null);

    public static final float dpToPx(Context context, float dp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Float(dp)}, null, redirect, true, 57075);
        if (result.isSupported) {
            return (Float) result.result;
        }
        return companion.dpToPx(context, dp);
    }

    @Metadata
    public static final class Companion {

        public static ChangeQuickRedirect redirect;

        public Companion() {
            super();
        }

        /**
         * Takes an ignored marker so the static field can build the companion with new
         * Companion(null).
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final float dpToPx(Context context, float dp) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Float(dp)}, this, redirect, false, 57070);
            if (result.isSupported) {
                return (Float) result.result;
            }
            // Adds 0.5 so that a later truncation to int rounds to the nearest value: density 1.5
            // and 3 dp give 4.5 + 0.5 = 5.0, which truncates to 5. A null context yields 0.
            return context != null ? (context.getResources().getDisplayMetrics().density * dp) + 0.5f : 0.0f;
        }

        public final String formatDuration(int duration) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(duration)}, this, redirect, false, 57068);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Input is in milliseconds: 3,725,000 gives 3725 s, so seconds 5, minutes 62, hour 1
            // and then minutes 2, printed as 01:02:05. 65,000 prints as 01:05 because the hour
            // field is dropped when it is zero.
            int seconds = (duration / 1000) % 60;
            int minutes = duration / 1000 / 60;
            int hour = minutes / 60;
            minutes = minutes % 60;
            if (hour == 0) {
                // Locale.US keeps the digits ASCII whatever the device's default locale is.
                Locale locale = Locale.US;
                Object[] objectArr = new Object[]{minutes, seconds};
                String format = String.format(locale, "%02d:%02d", Arrays.copyOf(objectArr, objectArr.length));
                return format;
            }
            Locale locale = Locale.US;
            Object[] objectArr = new Object[]{hour, minutes, seconds};
            String format = String.format(locale, "%02d:%02d:%02d", Arrays.copyOf(objectArr, objectArr.length));
            return format;
        }

        public final int getScreenWidth(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, redirect, false, 57072);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // A null context or null display metrics yields 0.
            return context == null ? 0 : context.getResources().getDisplayMetrics() != null ? context.getResources().getDisplayMetrics().widthPixels : 0;
        }

        public final boolean isRtl(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, redirect, false, 57069);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // A layout direction of 1 is the platform's right-to-left value; a null context gives
            // false.
            return context != null && context.getResources().getConfiguration().getLayoutDirection() == 1;
        }

    }

}
