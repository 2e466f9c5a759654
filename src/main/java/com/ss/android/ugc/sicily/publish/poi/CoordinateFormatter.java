/*
 * Turns a location fix into a two-element string array holding latitude then longitude, each
 * rounded to six decimal places. A fix that does not report isGaode is treated as WGS84 and
 * converted to GCJ-02 through GeoCoordinate before formatting. A null fix yields null.
 */
package com.ss.android.ugc.sicily.publish.poi;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.location.LocationResult2;

import java.util.Locale;

public class CoordinateFormatter {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Returns {latitude, longitude}, each with six decimals.
    public static String[] formatLatLng(LocationResult2 locationResult) {
        // When PatchProxy reports the call as supported, its result replaces the whole body,
        // including the null check below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{locationResult}, null, changeQuickRedirect, true, 63258);
        if (result.isSupported) {
            return (String[]) result.result;
        } else if (locationResult == null) {
            return null;
        } else {
            String[] latLng;
            // Fixes reporting isGaode are formatted as given, with no conversion; for example,
            // latitude 39.9 becomes "39.900000".
            if (locationResult.isGaode()) {
                latLng = new String[2];
                latLng[0] = String.format(Locale.CHINA, "%.6f", new Object[]{Double.valueOf(locationResult.getLatitude())});
                latLng[1] = String.format(Locale.CHINA, "%.6f", new Object[]{Double.valueOf(locationResult.getLongitude())});
                return latLng;
            }
            // The raw values are tagged as WGS84 so that toGcj02 has a known source system to
            // convert from.
            GeoCoordinate gcj02 = GeoCoordinate.builder().setCoordinateSystem(GeoCoordinate.CoordinateSystem.WGS84).setLongitude(locationResult.getLongitude()).setLatitude(locationResult.getLatitude()).build().toGcj02();
            latLng = new String[]{String.format(Locale.US, "%.6f", new Object[]{Double.valueOf(gcj02.latitude)}), String.format(Locale.US, "%.6f", new Object[]{Double.valueOf(gcj02.longitude)})};
            return latLng;
        }
    }
}
