/*
 * Reports whether the device manufacturer string contains "oppo" after default-locale lowercasing;
 * a null or empty manufacturer gives false.
 */
package com.bytedance.platform.godzilla.reflect;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public final class VendorUtils {
    public static final CharSequence BRAND_AMIGO = "amigo";

    public static boolean isOppo() {
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            String lowerCase = manufacturer.toLowerCase(Locale.getDefault());
            return lowerCase.contains("oppo");
        }
        return false;
    }
}
