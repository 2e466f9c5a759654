/*
 * Lazily created singleton that builds the user-location API URL by joining its domain field to a
 * fixed path.
 */
package com.bytedance.bdp.appbase.bdpapiextend.impl;

public class LocationApiUrls {
    public static volatile LocationApiUrls instance = null;

    public static LocationApiUrls getInstance() {
        if (null == instance) {
            synchronized (OpenApiUrls.class) {
                if (null == instance) {
                    instance = new LocationApiUrls();
                }
            }
        }
        return instance;
    }

    /**
     * Public and non-final, so a reassignment changes every later URL from this instance.
     */
    public String domain = "https://developer.example";

    public String getUserLocationUrl() {
        return domain + "/api/apps/location/user";
    }
}
