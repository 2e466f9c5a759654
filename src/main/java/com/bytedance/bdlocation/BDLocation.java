/*
 * Extends the platform Location with the place a geocoder resolved, the name of the SDK that made
 * the fix, a millisecond time, a cache flag and a source type; the fields are public and also have
 * getters.
 */
package com.bytedance.bdlocation;

import android.location.Location;

import com.bytedance.bdlocation.netwok.model.LocationResult;

/**
 * A location fix with the place it resolves to and where it came from.
 */
public class BDLocation extends Location {
    public String sdkName;
    public String country;
    public String administrativeArea;
    public String city;
    public String district;
    public String address;
    /**
     * The copy constructor takes the fix's own time; BDLocationClient.resolve later overwrites it
     * with the time of resolution, and the provider constructor leaves it 0.
     */
    public long locationMs;
    /**
     * Set true by BDLocationClient for fixes taken from a provider's last known location.
     */
    public boolean cache;
    public LocationResult locationResult;
    public int locationType;

    public BDLocation(String provider, String sdkName) {
        super(provider);
        this.sdkName = sdkName;
    }

    public BDLocation(Location location, String sdkName) {
        super(location);
        this.sdkName = sdkName;
        this.locationMs = location.getTime();
    }

    public String getCountry() {
        return country;
    }

    public String getAdministrativeArea() {
        return administrativeArea;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public long getLocationMs() {
        return locationMs;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public boolean isCache() {
        return cache;
    }

    public LocationResult getLocationResult() {
        return locationResult;
    }

    /**
     * Which locating source produced the fix, as the SDK that made it numbers them; 0 when unset.
     */
    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    /**
     * A fix without coordinates.
     */
    public boolean isEmpty() {
        // Compares exactly with 0.0; a fix with either coordinate non-zero is not empty.
        return getLatitude() == 0.0d && getLongitude() == 0.0d;
    }
}
