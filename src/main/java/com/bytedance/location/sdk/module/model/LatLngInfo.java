/*
 * Carries one position fix: accuracy, altitude, coordinates, provider, timestamp and a coordinate
 * label. The setters return this so calls can be chained. Unlike the other model classes it has no
 * @SerializedName keys, so Gson maps it by the Java field names as written.
 */
package com.bytedance.location.sdk.module.model;

public class LatLngInfo {
    public double accuracy;
    public double altitude;
    public double altitudeAccuracy;
    public double latitude;
    public double longitude;
    public String provider;
    /**
     * Unlike the other timestamps in this package it has no default. It stays 0 until setTimestamp
     * is called, and its unit is whatever the caller passes in.
     */
    public long timestamp;
    public String coordinate;

    @Override
    public String toString() {
        // provider is wrapped in quotes but coordinate is not, and a null string prints as the
        // word null.
        return "LatLngInfo{" +
            "accuracy=" + accuracy +
            ", altitude=" + altitude +
            ", altitudeAccuracy=" + altitudeAccuracy +
            ", latitude=" + latitude +
            ", longitude=" + longitude +
            ", provider='" + provider + '\'' +
            ", timestamp=" + timestamp +
            ", coordinate=" + coordinate +
            '}';
    }

    public LatLngInfo setAccuracy(double accuracy) {
        this.accuracy = accuracy;
        return this;
    }

    public LatLngInfo setAltitude(double altitude) {
        this.altitude = altitude;
        return this;
    }

    public LatLngInfo setAltitudeAccuracy(double altitudeAccuracy) {
        this.altitudeAccuracy = altitudeAccuracy;
        return this;
    }

    public LatLngInfo setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public LatLngInfo setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public LatLngInfo setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public LatLngInfo setCoordinate(String coordinate) {
        this.coordinate = coordinate;
        return this;
    }

    public LatLngInfo setProvider(String provider) {
        this.provider = provider;
        return this;
    }
}
