/*
 * Two small helpers: one joins a prefix and a name with a dot, the other asks the package manager
 * whether a package is installed.
 */
package com.bytedance.sdk.open.aweme.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class AppUtils {
    /**
     * For prefix "a" and name "b" the result is "a.b"; a null part becomes the text "null".
     */
    public static String joinName(String prefix, String name) {
        return prefix + "." + name;
    }

    public static boolean isAppInstalled(Context context, String platformPackageName) {
        boolean installed = false;
        if(context == null) {
            return false;
        } else if(TextUtils.isEmpty(platformPackageName)) {
            String message = "isAppInstalled: platformPackageName is " + platformPackageName;
            return false;
        } else {
            if(!TextUtils.isEmpty(platformPackageName)) {
                PackageManager packageManager = context.getPackageManager();

                boolean hasInfo;
                try {
                    // getPackageInfo throws when the package is unknown, and the catch leaves
                    // installed false, so a null context, an empty name and a missing package all
                    // give false.
                    PackageInfo packageInfo = packageManager.getPackageInfo(platformPackageName, 0);
                    hasInfo = packageInfo != null;
                    installed = hasInfo;
                } catch (Exception e) {
                    // Package not found: treated as not installed.
                }
            }

            return installed;
        }
    }
}
