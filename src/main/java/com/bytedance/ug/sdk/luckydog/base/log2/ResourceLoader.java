/*
 * Resolves a relative resource path to a file path through the host configuration, logs the
 * lookup, and reports whether a non-empty path came back. Empty input returns null with no lookup
 * and no report.
 */
package com.bytedance.ug.sdk.luckydog.base.log2;

import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.base.depend.EventReporter;
import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;

public class ResourceLoader {

    public static String loadResourcePath(String relativePath) {
        if (TextUtils.isEmpty(relativePath)) {
            return null;
        }
        String geckoFilePath = SdkConfigManager.getInstance().getHostValue(relativePath);
        LuckyDogLogger.debug("ResLoadManager", relativePath + ", geckoPath: " + geckoFilePath);
        boolean isInited = !TextUtils.isEmpty(geckoFilePath);
        EventReporter.reportGeckoFetch(isInited, relativePath);
        return geckoFilePath;
    }

}
