/*
 * Lazily created, double-checked singleton that builds the login, authorization, history and
 * desktop-app URLs from one public, mutable domain field.
 */
package com.bytedance.bdp.appbase.bdpapiextend.impl;

public class OpenApiUrls {
    public static volatile OpenApiUrls instance = null;

    public static OpenApiUrls getInstance() {
        if (null == instance) {
            synchronized (OpenApiUrls.class) {
                if (null == instance) {
                    instance = new OpenApiUrls();
                }
            }
        }
        return instance;
    }

    public String domain = "https://developer.example";

    public String getLoginUrl() {
        // The URL stops at "appid=" with the value left empty, so it is only complete once an id
        // is appended.
        return domain + "/api/apps/v2/login?appid=";
    }

    public String getSavePermissionGrantUrl() {
        return domain + "/api/apps/authorization/set";
    }

    public String getRecentUrl() {
        return domain + "/api/apps/history";
    }

    public String getMicroApkUrl() {
        return domain + "/api/apps/desktop_app/get_desktop_app";
    }
}
