package com.ss.android.ugc.aweme.im.config;

import android.content.Context;
import android.content.res.Configuration;

import com.bytedance.ies.ugc.appcontext.AppContextManager;

/**
 * The IM screens' view of the app's display settings: night mode follows the ui mode of the app's
 * current configuration, so a switch of the system theme shows on the next check.
 */
public final class ImConfig2 {
    private ImConfig2() {
    }

    public static boolean isNightMode() {
        Context context = AppContextManager.getApplicationContext();
        if (context == null) {
            return false;
        }
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isDarkModeEnabled() {
        return isNightMode();
    }
}
