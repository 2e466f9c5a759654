/*
 * Decides once per process whether the app is on its first launch, backed by the prefs_feed_check
 * preferences. checkFirstLaunch reads and caches the flag, then clears it on disk. getFirstLaunch
 * returns the cache and triggers the check when the cache is still empty.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.content.SharedPreferences;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppInfo2;

public class FirstLaunchChecker {
    public static int initialIndex = -1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until the first check that has a context. After that it is fixed for the process,
     * even though the stored flag turns false.
     */
    public static volatile Boolean firstLaunchCache;

    // Caches the first-launch flag, marks a new user and clears the flag in preferences.
    public static boolean checkFirstLaunch() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 49434);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (AppInfo2.instance.getContext() == null) {
            return false;
        } else {
            SharedPreferences sharedPreferences = AppInfo2.instance.getContext().getSharedPreferences("prefs_feed_check", 0);
            boolean z = sharedPreferences.getBoolean("key_first_launch", true);
            if (firstLaunchCache == null) {
                firstLaunchCache = Boolean.valueOf(z);
            }
            if (firstLaunchCache.booleanValue()) {
                sharedPreferences.edit().putBoolean("key_new_user", true).apply();
            }
            // Written on every call, so a fresh install keeps returning true from the cache for
            // the rest of that process, while the next process reads false.
            sharedPreferences.edit().putBoolean("key_first_launch", false).apply();
            return firstLaunchCache.booleanValue();
        }
    }

    public static Boolean getFirstLaunch() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 49436);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (firstLaunchCache == null) {
            checkFirstLaunch();
        }
        return firstLaunchCache;
    }
}
