/*
 * Holds the settings of one locate request as plain fields behind getters and setters. The copy
 * constructor lets a caller build a changed request from an existing one without altering the
 * source. Nothing here validates a value; every field is stored and returned exactly as set.
 */
package com.bytedance.bdlocation.client;

import com.bytedance.bdlocation.trace.LocationTrace;

/**
 * What one locate request asks for: mode and interval, time-outs and cache ages, geocoding and
 * POI/AOI wishes, and the trace that follows the request.
 */
public class LocationOption {
    /**
     * Under the no-argument constructor every field starts at 0, false or null, so an unset
     * time-out or cache age is read back as zero.
     */
    private int mode;
    private long interval;
    private long locationTimeOutMs;
    private long maxCacheTime;
    private long maxCacheTimeForLocateFail;
    private int locateAccuracy;
    private int geocodeMode;
    private String timeStamp;
    private boolean indoor;
    private boolean requestAoi;
    private boolean requestPoi;
    private String poiBizInfo;
    private int triggerType;
    private LocationTrace trace;

    public LocationOption() {
    }

    /**
     * Copies each field one by one, so a field added to the class must also be added here, or
     * copies quietly fall back to its default; other must not be null, or this throws
     * NullPointerException.
     */
    public LocationOption(LocationOption other) {
        this.mode = other.mode;
        this.interval = other.interval;
        this.locationTimeOutMs = other.locationTimeOutMs;
        this.maxCacheTime = other.maxCacheTime;
        this.maxCacheTimeForLocateFail = other.maxCacheTimeForLocateFail;
        this.locateAccuracy = other.locateAccuracy;
        this.geocodeMode = other.geocodeMode;
        this.timeStamp = other.timeStamp;
        this.indoor = other.indoor;
        this.requestAoi = other.requestAoi;
        this.requestPoi = other.requestPoi;
        this.poiBizInfo = other.poiBizInfo;
        this.triggerType = other.triggerType;
        // Only the reference is copied, so the copy and its source share one trace object, and
        // whatever either records goes into the same trace.
        this.trace = other.trace;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getLocationTimeOutMs() {
        return locationTimeOutMs;
    }

    public void setLocationTimeOutMs(long locationTimeOutMs) {
        this.locationTimeOutMs = locationTimeOutMs;
    }

    public long getMaxCacheTime() {
        return maxCacheTime;
    }

    public void setMaxCacheTime(long maxCacheTime) {
        this.maxCacheTime = maxCacheTime;
    }

    public long getMaxCacheTimeForLocateFail() {
        return maxCacheTimeForLocateFail;
    }

    public void setMaxCacheTimeForLocateFail(long maxCacheTimeForLocateFail) {
        this.maxCacheTimeForLocateFail = maxCacheTimeForLocateFail;
    }

    public int getLocateAccuracy() {
        return locateAccuracy;
    }

    public void setLocateAccuracy(int locateAccuracy) {
        this.locateAccuracy = locateAccuracy;
    }

    public int geocodeMode() {
        return geocodeMode;
    }

    public void setGeocodeMode(int geocodeMode) {
        this.geocodeMode = geocodeMode;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public boolean isIndoor() {
        return indoor;
    }

    public boolean isRequestAoi() {
        return requestAoi;
    }

    public boolean isRequestPoi() {
        return requestPoi;
    }

    public String getPoiBizInfo() {
        return poiBizInfo;
    }

    public int getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(int triggerType) {
        this.triggerType = triggerType;
    }

    public LocationTrace getTrace() {
        return trace;
    }

    public void setTrace(LocationTrace trace) {
        this.trace = trace;
    }

    /**
     * Leaves out maxCacheTimeForLocateFail, locateAccuracy, poiBizInfo and trace, so log lines
     * built from this string do not show them.
     */
    @Override
    public String toString() {
        return "LocationOption{mode=" + mode + ", interval=" + interval + ", locationTimeOutMs=" + locationTimeOutMs
                + ", maxCacheTime=" + maxCacheTime + ", geocodeMode=" + geocodeMode + ", timeStamp=" + timeStamp
                + ", indoor=" + indoor + ", requestAoi=" + requestAoi + ", requestPoi=" + requestPoi
                + ", triggerType=" + triggerType + '}';
    }
}
