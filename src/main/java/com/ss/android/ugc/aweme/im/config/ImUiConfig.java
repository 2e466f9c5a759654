package com.ss.android.ugc.aweme.im.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ies.ugc.appcontext.AppContextManager;

/**
 * The IM screens' style switch. Like the switches of ImConfig2 it is read from the "im_config"
 * preferences, where the host writes its settings; without a context or a setting the default
 * style is used.
 */
public final class ImUiConfig {
    private ImUiConfig() {
    }

    /** Whether the IM screens use the host's alternate style (its own badge colours). */
    public static boolean isAlternateStyle() {
        Context context = AppContextManager.getApplicationContext();
        if (context == null) {
            return false;
        }
        SharedPreferences preferences = context.getSharedPreferences("im_config", Context.MODE_PRIVATE);
        return preferences.getBoolean("im_alternate_style", false);
    }
}
