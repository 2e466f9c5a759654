/*
 * Gson-mapped SDK configuration with one nested section each for locate, geo code, data mining,
 * device tracking, status reporting and error-cache reporting. Every section field starts with an
 * instance, and most leaf fields start with a default. Gson builds these classes through their
 * no-argument constructors, so keys absent from the JSON keep the defaults shown here.
 */
package com.bytedance.location.sdk.data.net.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SdkConfig {
    @SerializedName("locate")
    public LocateConfig locate = new LocateConfig();
    @SerializedName("geoCode")
    public GeoCodeConfig geoCode = new GeoCodeConfig();
    @SerializedName("dataMining")
    public DataMiningConfig dataMining = new DataMiningConfig();
    @SerializedName("deviceLocTrack")
    public DeviceTrackConfig deviceLocTrack = new DeviceTrackConfig();

    @SerializedName("SDKStatusReport")
    public StatusReportConfig sdkStatusReport = new StatusReportConfig();

    @SerializedName("errCacheReport")
    public ErrCacheConfig errCacheReport = new ErrCacheConfig();


    // The nested configs are keyed by single-letter JSON names.
    public static class LocateConfig {
        /**
         * Keys are not in field order: a maps to maxCacheSize and b to batchSize, so a JSON key's
         * meaning can only be read from the annotation.
         */
        @SerializedName("b")
        public long batchSize= 50;
        @SerializedName("c")
        public long ttlMinutes= 15;
        @SerializedName("a")
        public long maxCacheSize= 100;
        @SerializedName("d")
        public long minSources= 2;
        /**
         * Unlike the whole-number long fields around it, this default of 0.6 is a fractional
         * double.
         */
        @SerializedName("e")
        public double confidenceThreshold= 0.6;
        @SerializedName("g")
        public boolean wifiEnabled= true;
        @SerializedName("j")
        public double scale= 1;
        @SerializedName("h")
        public long rangeLimit = 100;
        /**
         * The three excluded-ID lists have no default and stay null when absent, so readers must
         * handle null as well as empty.
         */
        @SerializedName("n")
        public List<Long> excludedCellIds;
        @SerializedName("o")
        public List<Long> excludedWifiIds;
        @SerializedName("i")
        public long retryCount = 2;
        @SerializedName("k")
        public boolean poiEnabled = true;
        @SerializedName("l")
        public boolean aoiEnabled = true;

        @SerializedName("p")
        public List<Long> excludedPoiIds;

        @SerializedName("m")
        public boolean cacheEnabled = true;

        /**
         * The only boolean in this section that defaults to false.
         */
        @SerializedName("f")
        public boolean fallbackEnabled = false;
    }

    /**
     * The same letters a and b recur across sections with different meanings, so a key is resolved
     * only within its enclosing section.
     */
    public static class GeoCodeConfig {
        @SerializedName("a")
        public long cacheSize= 50;
        @SerializedName("b")
        public long expireDays= 7;
    }

    /**
     * Defaults are batchSize 20, sampleRate 0.6, minCells 200, windowMinutes 720 and maxBytes
     * 2000.
     */
    public static class DataMiningConfig {
        @SerializedName("e")
        public long maxBytes= 2000;
        @SerializedName("c")
        public long minCells= 200;
        @SerializedName("b")
        public double sampleRate= 0.6;
        @SerializedName("a")
        public long batchSize= 20;
        @SerializedName("d")
        public long windowMinutes= 720;
    }

    /**
     * Here b is the larger maxCount of 1000 and a the minCount of 10.
     */
    public static class DeviceTrackConfig {
        @SerializedName("b")
        public long maxCount= 1000;
        @SerializedName("a")
        public long minCount= 10;
        @SerializedName("c")
        public long retentionHours= 24;
    }

    /**
     * Reporting is on by default, with a 24-hour interval.
     */
    public static class StatusReportConfig {
        @SerializedName("a")
        public boolean enabled = true;

        @SerializedName("b")
        public long intervalHours = 24;
    }

    /**
     * Both switches default to true, with a 12-hour interval and a 200-record limit.
     */
    public static class ErrCacheConfig {
        @SerializedName("a")
        public boolean enabled = true;

        @SerializedName("b")
        public boolean uploadEnabled = true;

        @SerializedName("c")
        public long intervalHours = 12;

        @SerializedName("d")
        public long maxRecords = 200;
    }
}
