/*
 * Builds paths under an mvtheme folder in the app's internal files directory, and can create a
 * subfolder there. getThemeFile and ensureThemeDir build on getThemeRoot. That reads the context
 * from AppInfo2.instance, so the context has to be available before any call.
 */
package com.ss.android.ugc.sicily.publish.theme;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppInfo2;

import java.io.File;

/**
 * Path helpers for the theme root directory.
 */
public final class ThemePaths {
    public static ChangeQuickRedirect redirect;

    public static String getThemeRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, redirect, true, 63256);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppInfo2.instance.getContext().getFilesDir().getAbsolutePath() + File.separator + "mvtheme";
    }

    public static String getThemeFile(String fileName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fileName}, null, redirect, true, 63257);
        if (result.isSupported) {
            return (String) result.result;
        }
        // With fileName "a" on Android, where File.separator is "/", this gives the files
        // directory path + "/mvtheme/a".
        return getThemeRoot() + File.separator + fileName;
    }

    public static String ensureThemeDir(String dir) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dir}, null, redirect, true, 63255);
        if (result.isSupported) {
            return (String) result.result;
        }
        String path = getThemeFile(dir);
        // mkdirs also creates missing parents. Its boolean result is not checked, so the path is
        // returned whether or not the folder now exists.
        if (!new File(path).exists()) {
            new File(path).mkdirs();
        }
        return path;
    }
}
