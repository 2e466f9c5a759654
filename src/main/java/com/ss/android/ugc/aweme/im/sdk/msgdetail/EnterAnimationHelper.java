package com.ss.android.ugc.aweme.im.sdk.msgdetail;

import android.os.SystemClock;

/**
 * Remembers when the media browser last opened with its grow-in animation.
 */
public final class EnterAnimationHelper {
    /** Uptime in ms of the last animated enter; 0 when there was none. */
    public static long lastEnterTime;

    private EnterAnimationHelper() {
    }

    public static void onEnterWithAnimation() {
        lastEnterTime = SystemClock.uptimeMillis();
    }
}
