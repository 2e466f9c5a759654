/*
 * Decides whether a request path belongs to this SDK by prefix. isValidPath and isLuckyCatPath
 * test two fixed luckycat prefixes, while isInSettingsPaths tests the prefixes listed in the
 * intercept model from server settings.
 */
package com.bytedance.ug.sdk.luckydog.base.network;

import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.base.settings.InterceptModel;
import com.bytedance.ug.sdk.luckydog.base.settings.ServerSettingsHelper;

public class ApiPathUtils {
    public static boolean isValidPath(String path) {
        return isLuckyCatPath(path);
    }

    public static boolean isLuckyCatPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        return path.startsWith("/luckycat/activity") || path.startsWith("/luckycat/crossover/v:version/");
    }

    public static boolean isInSettingsPaths(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        InterceptModel interceptModel = ServerSettingsHelper.getCommonDataOrDefault();
        // A null or empty list matches nothing; otherwise the first entry that prefixes the path
        // returns true.
        if (interceptModel.interceptPaths != null && interceptModel.interceptPaths.size() > 0) {
            for (String interceptPath : interceptModel.interceptPaths) {
                if (path.startsWith(interceptPath)) {
                    return true;
                }
            }
        }

        return false;
    }
}
