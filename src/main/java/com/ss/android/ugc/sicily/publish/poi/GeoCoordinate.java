/*
 * Holds a longitude/latitude pair tagged with its coordinate system, and converts WGS84 points to
 * GCJ02 through one converter shared by all instances. Instances are only made by Builder, whose
 * build() copies its three fields into a new object. toGcj02 returns the same object when it is
 * already GCJ02. Otherwise it sets the shared converter's source to GPS, converts, and builds a
 * new GCJ02 instance. If the conversion throws, it hands back the unconverted original.
 */
package com.ss.android.ugc.sicily.publish.poi;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppInfo2;

public class GeoCoordinate {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 坐标系
     */
    public enum CoordinateSystem {
        WGS84(1), GCJ02(2);

        public static ChangeQuickRedirect changeQuickRedirect;

        CoordinateSystem(int i) {
        }
    }

    /**
     * 默认
     */
    public static final CoordinateSystem DEFAULT_SYSTEM = CoordinateSystem.GCJ02;

    public double longitude;
    public double latitude;

    public CoordinateSystem coordinateSystem;


    /**
     * Created once when the class loads, so AppInfo2.instance must already hold a context before
     * GeoCoordinate is first touched; toGcj02 changes its source setting before each conversion.
     */
    public static CoordinateConverter locationClient;

    static {
        locationClient = new CoordinateConverter(AppInfo2.instance.getContext());
    }


    private GeoCoordinate() {
    }


    public static Builder builder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 63279);
        if (proxy.isSupported) {
            return (Builder) proxy.result;
        }
        return new Builder();
    }

    /**
     * 坐标系转火星坐标系
     */
    public GeoCoordinate toGcj02() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63282);
        if (proxy.isSupported) {
            return (GeoCoordinate) proxy.result;
        }
        // Only GCJ02 skips conversion; any other system, including WGS84, is fed to the converter
        // as GPS input.
        if (this.coordinateSystem == CoordinateSystem.GCJ02) {
            return this;
        }

        //将GPS规范成火星坐标系
        locationClient.from(CoordinateConverter.CoordType.GPS);
        DPoint sourcePoint = new DPoint();
        // 经度
        sourcePoint.setLongitude(longitude);
        // 纬度
        sourcePoint.setLatitude(latitude);
        DPoint gcj02Point;
        try {
            gcj02Point = locationClient.coord(sourcePoint).convert();
        } catch (Exception e) {
            return this;
        }

        return GeoCoordinate.builder()
                // 纬度
                .setLatitude(gcj02Point.getLatitude())
                // 经度
                .setLongitude(gcj02Point.getLongitude())
                .setCoordinateSystem(CoordinateSystem.GCJ02)
                .build();
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public double latitude;
        public double longitude;
        /**
         * New builders default to WGS84, not DEFAULT_SYSTEM, so a caller that never calls
         * setCoordinateSystem gets a point that toGcj02 will convert.
         */
        public CoordinateSystem coordinateSystem = CoordinateSystem.WGS84;

        private Builder() {
        }

        public Builder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setCoordinateSystem(CoordinateSystem coordinateSystem) {
            this.coordinateSystem = coordinateSystem;
            return this;
        }

        public GeoCoordinate build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63275);
            if (proxy.isSupported) {
                return (GeoCoordinate) proxy.result;
            }
            GeoCoordinate geoCoordinate = new GeoCoordinate();
            geoCoordinate.latitude = this.latitude;
            geoCoordinate.longitude = this.longitude;
            geoCoordinate.coordinateSystem = this.coordinateSystem;
            return geoCoordinate;
        }

    }
}
