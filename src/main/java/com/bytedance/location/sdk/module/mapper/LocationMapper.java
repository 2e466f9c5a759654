/*
 * Turns two kinds of location fix, the Android Location and the SDK's LocationData, into the
 * common LatLngInfo model. convertLocation marks fixes as wgs84 and converts the platform's
 * millisecond time to seconds. convertLocationInfo copies LocationData fields as they are and
 * turns its numeric locationType into a provider name. Both methods return null for null input.
 */
package com.bytedance.location.sdk.module.mapper;

import android.location.Location;

import com.bytedance.location.sdk.client.LocationData;
import com.bytedance.location.sdk.module.model.LatLngInfo;

/**
 * Location 转换MAPPER
 */
public final class LocationMapper {

    public static LatLngInfo convertLocation(final Location location) {
        if (null == location) return null;
        // getTime is in milliseconds and the division is integer, so 1,700 ms becomes timestamp 1;
        // the coordinate system is always recorded as wgs84 for platform fixes.
        return new LatLngInfo()
                .setAccuracy(location.getAccuracy())
                .setAltitude(location.getAltitude())
                .setLatitude(location.getLatitude())
                .setLongitude(location.getLongitude())
                .setProvider(location.getProvider())
                .setCoordinate("wgs84")
                .setTimestamp(location.getTime() / 1000);
    }

    public static LatLngInfo convertLocationInfo(final LocationData info) {
        if (null == info) return null;
        // Unlike convertLocation, the timestamp is copied unchanged and the coordinate field takes
        // the fix's sourceTag instead of a fixed value.
        LatLngInfo coordinateInfo = new LatLngInfo()
                .setAccuracy(info.accuracy)
                .setAltitude(info.altitude)
                .setAltitudeAccuracy(info.altitudeAccuracy)
                .setLatitude(info.latitude)
                .setLongitude(info.longitude)
                .setCoordinate(info.sourceTag)
                .setTimestamp(info.timestamp);
        // Any locationType not listed below (for example 3) leaves provider as this empty string
        // rather than null.
        String provider = "";
        // 定位来源类型转换为 provider 名称
        switch (info.locationType) {
            case 2: {
                provider = "cell";
                break;
            }
            case 10: {
                provider = "gps";
                break;
            }
            case 6: {
                provider = "ip";
                break;
            }
            case 5: {
                provider = "mcc";
                break;
            }
            case 1: {
                provider = "wifi";
                break;
            }
        }
        // Provider is set after the switch, so every non-null input gets a non-null provider.
        coordinateInfo.setProvider(provider);
        return coordinateInfo;
    }
}
