package com.bytedance.bdp.appbase.base.language;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.bdp.appbase.BdpBaseApp;

import java.util.Locale;

/**
 * The language the host app runs in, which mini-apps follow.
 */
public final class LocaleManager {
    private static final LocaleManager INST = new LocaleManager();

    private LocaleManager() {
    }

    public static LocaleManager getInst() {
        return INST;
    }

    /** The locale of the host application's current configuration, or null without one. */
    public Locale getCurrentHostSetLocale() {
        Application application = BdpBaseApp.getApplication();
        return application == null ? null : application.getResources().getConfiguration().locale;
    }

    /** The host's locale, else the locale of the given context's configuration. */
    public Locale getCurrentLocale(Context context) {
        Locale locale = getCurrentHostSetLocale();
        return locale != null ? locale : context.getResources().getConfiguration().locale;
    }

    /** Whether the host's language is written right to left. */
    public boolean isRTL() {
        Locale locale = getCurrentHostSetLocale();
        return locale != null && TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }
}
