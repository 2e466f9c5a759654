/*
 * Converts milliseconds to seconds and formats a second count as mm:ss text through a Companion
 * object. Only the two formatting methods go through PatchProxy.
 */
package com.ss.android.ugc.sicily.common.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DurationUtils {

    public static final Companion Companion = new Companion(null);

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect patchRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int toSeconds(int ms) {

            // Zero and negative input give 0; otherwise the division truncates, so 1999 gives 1.
            return ms <= 0 ? 0 : ms / 1000;
        }

        private final String padTwoDigits(int value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, this, patchRedirect, false, 49648);
            return proxy.isSupported ? (String) proxy.result : value < 10 ? "0" + value : String.valueOf(value);
        }

        public final String formatDuration(int seconds) {

            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(seconds)}, this, patchRedirect, false, 49649);
            // Minutes are not wrapped at 60, so 125 gives "02:05" and 3725 gives "62:05".
            return proxy.isSupported ? (String) proxy.result : padTwoDigits(seconds / 60) + ":" + padTwoDigits(seconds % 60);
        }
    }
}
