/*
 * Classifies the device maker by lowercasing Build.MANUFACTURER and testing substrings in a fixed
 * order, so the first matching branch wins and a null or unmatched maker gives OTHER.
 */
package android.ss.com.vboost.util;

import android.os.Build;

import java.util.Locale;

/**
 * Tells the device maker from Build.MANUFACTURER; vendors without a provider are OTHER.
 */
public final class VendorUtils {
    private VendorUtils() {
    }

    public enum Vendor {
        SS, CHRY, OP, OTHER
    }

    public static Vendor getVendor() {
        // Locale.ROOT keeps locale-specific case rules from changing letters before the contains
        // checks, and a null manufacturer becomes the empty string.
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        if (maker.contains("samsung")) {
            return Vendor.SS;
        } else if (maker.contains("huawei") || maker.contains("honor")) {
            return Vendor.CHRY;
        } else if (maker.contains("oppo") || maker.contains("oneplus") || maker.contains("realme")) {
            return Vendor.OP;
        }
        return Vendor.OTHER;
    }
}
