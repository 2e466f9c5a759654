package com.ss.android.ugc.aweme.simkit;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * The enabled flag tracks the app debug setting and is set in SimKitService.initPlayer.
 */
public class SimKitLogger {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean enabled;

    public static void logError(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 38139).isSupported) {
            return;
        }
        // Logging is a no-op here; only the hotfix hook remains.
    }

    public static void logDebug(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 38141).isSupported) {
            return;
        }
        // Logging is a no-op here; only the hotfix hook remains.
    }


}
