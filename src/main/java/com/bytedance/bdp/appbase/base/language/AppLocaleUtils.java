/*
 * Applies the locale chosen by the host, read from LocaleManager, to a context's resources. For an
 * Activity it also updates the application context and sets the window's layout direction from the
 * host's right-to-left flag. With no host locale set, nothing changes.
 */
package com.bytedance.bdp.appbase.base.language;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import java.util.Locale;

public class AppLocaleUtils {
    public static Locale getHostLocale() {
        Locale hostLocale = LocaleManager.getInst().getCurrentHostSetLocale();
        if (hostLocale != null) {
            return hostLocale;
        }
        return null;
    }

    public static void applyLocale(Context context) {
        Locale locale = AppLocaleUtils.getHostLocale();
        if (locale == null) {
            return;
        }
        // The null-context check comes after the locale lookup, so the lookup runs even for a null
        // context.
        if (context == null) {
            return;
        }
        AppLocaleUtils.updateConfigLocale(context, locale);
        if (context instanceof Activity) {
            AppLocaleUtils.updateConfigLocale(context.getApplicationContext(), locale);
            // peekDecorView does not create the decor view, so a window not yet shown keeps its
            // direction.
            View rootView = ((Activity) context).getWindow().peekDecorView();
            if (rootView != null) {
                // 1 and 0 are View.LAYOUT_DIRECTION_RTL and LAYOUT_DIRECTION_LTR.
                rootView.setLayoutDirection(LocaleManager.getInst().isRTL() ? 1 : 0);
            }
        }
    }

    public static void updateConfigLocale(Context context, Locale locale) {
        if (locale == null) {
            return;
        }
        if (context == null) {
            return;
        }
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration == null) {
            return;
        }
        // Both the legacy field and setLocale are set on the live configuration object, which
        // updateConfiguration then pushes to the resources.
        configuration.locale = locale;
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
