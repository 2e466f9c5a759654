/*
 * Reports the app's current language. getLocale reads the first locale of the application
 * resources' configuration: the locale list from API 24 onward, and the legacy single field before
 * that. getLanguage2 reduces that locale to its language code, and isChinese compares the code
 * with Chinese. isChineseOrEnglish checks the JVM default locale instead, which can differ from
 * the resource configuration.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

import java.util.Locale;

public class LocaleUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isChinese() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29305);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // When no locale is found, getLanguage2 returns an empty string, so the comparison is
        // simply false rather than failing.
        return TextUtils.equals(Locale.CHINESE.getLanguage(), getLanguage2());
    }

    public static String getLanguage2() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29307);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        Locale locale = getLocale();
        if (locale == null) {
            return "";
        }
        return locale.getLanguage();
    }

    public static Locale getLocale() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29309);
        if (proxy.isSupported) {
            return (Locale) proxy.result;
        }
        // Index 0 of getLocales is the primary locale; before API 24 only the single
        // Configuration.locale field is available.
        if (Build.VERSION.SDK_INT >= 24) {
            return AppContextManager.INSTANCE.getApplicationContext().getResources().getConfiguration().getLocales().get(0);
        }
        return AppContextManager.INSTANCE.getApplicationContext().getResources().getConfiguration().locale;
    }

    public static boolean isChineseOrEnglish() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29308);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only language codes are compared, so every regional variant of Chinese or English
        // counts.
        return TextUtils.equals(Locale.getDefault().getLanguage(), Locale.CHINESE.getLanguage()) || TextUtils.equals(Locale.getDefault().getLanguage(), Locale.ENGLISH.getLanguage());
    }
}
