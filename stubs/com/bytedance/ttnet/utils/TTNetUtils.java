// Stand-in for the maker's TTNet network SDK.
// The region TTNet serves this device from; the real SDK learns it from its servers, the stand-in
// takes the device's country.
package com.bytedance.ttnet.utils;

import java.util.Locale;

public final class TTNetUtils {
    private TTNetUtils() {
    }

    public static String getRegion() {
        String country = Locale.getDefault().getCountry();
        return country.isEmpty() ? null : country;
    }
}
