package com.ss.android.ugc.aweme.commercialize.log;

import android.content.Context;
import android.webkit.WebSettings;

import com.bytedance.ies.ugc.appcontext.AppContextManager;

/**
 * Reads raw values the ad logs report, such as the web view's user agent.
 */
public final class RawURLGetter {
    private RawURLGetter() {
    }

    /**
     * The default user agent of the system web view; with a null context the app's context is
     * used. Falls back to the VM's http agent when the web view can't be reached.
     */
    public static String getWebUserAgent(Context context) {
        Context ctx = context != null ? context : AppContextManager.getApplicationContext();
        try {
            return WebSettings.getDefaultUserAgent(ctx);
        } catch (Exception e) {
            return System.getProperty("http.agent", "");
        }
    }
}
