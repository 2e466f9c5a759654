/*
 * Null-safe string checks and fixed SDK version constants.
 */
package com.bytedance.ug.sdk.luckydog.base.log2;

import android.text.TextUtils;

public class SdkInfoUtils {

    public static boolean isJsonLike(String data) {
        if (TextUtils.isEmpty(data)) {
            return false;
        }

        data = data.trim();

        // Only the outer bracket pair is checked after trimming, not the content: " {x} " returns
        // true and "{]" returns false.
        if ((data.startsWith("{") && data.endsWith("}")) || (data.startsWith("[") && data.endsWith("]"))) {
            return true;
        }

        return false;
    }


    public static boolean safeEquals(String a, String b) {
        if (a == null) {
            // Two nulls count as equal; a null compared with a non-null is unequal in either
            // argument order.
            return b == null;
        }
        return a.equals(b);
    }


    public static String getSdkVersion() {
        return "6.0.0-alpha.1";
    }

    public static int getSdkVersionCode() {
        return 600001;
    }


}
