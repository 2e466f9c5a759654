/*
 * Collects a play-session report into public mutable fields, which SimReporter serializes with
 * Gson under their Java field names, so a rename changes the reported key. Values come in two
 * ways: through the nested Builder, whose setters each write one field of a single shared instance
 * and return the builder for chaining, or by direct field assignment. Extra keys go into customMap
 * through addCustomMap or addCustomParam, and both drop null values.
 */
package com.ss.android.ugc.aweme.simreporter;

import java.util.HashMap;

/**
 * Holds the values for one play-session report, sent when the first frame shows.
 */
public class VideoSessionInfo {
    /**
     * Unset String fields stay null and Gson's default settings leave them out of the JSON. Unset
     * numeric fields stay 0 and are always written, so a 0 in a report can mean a real zero or a
     * value never set.
     */
    public String groupId;
    public long fileSize;
    public int bitrate;
    public int qualityType;
    public String gearNames;
    public float downloadSpeed;
    public int playBitrate;
    public int preloadEnabled;
    public int preloaderType;
    public int videoPlayBitrate;
    public int networkType;
    public String videoCodec;
    public int frameRate;
    public int playState;
    public String access;
    public int preloadSizeKb;
    public int preloadPercent;
    public int decoderType;
    /**
     * This is the only boolean flag and Gson writes it as true or false. preloadEnabled,
     * hwDecEnabled and isBytevc1 are ints and go out as numbers.
     */
    public boolean btEnabled;
    public int playMode;
    public int hwDecEnabled;
    public int isBytevc1;
    public int defaultPreloadSize;
    public String playSess;
    public int repeatFlag;
    public String videoFormat;
    public String preloadTrace;
    public String playInfo;
    /**
     * Gson writes this as a nested object under the customMap key, not as top-level fields.
     */
    public HashMap<String, Object> customMap = new HashMap<>();

    /** Adds the non-null values of the map; null maps are ignored. */
    public VideoSessionInfo addCustomMap(HashMap<String, Object> map) {
        if (map != null) {
            for (String key : map.keySet()) {
                Object value = map.get(key);
                // Skipping nulls keeps an earlier entry from being overwritten with null; a
                // non-null value replaces any earlier one under the same key.
                if (value != null) {
                    customMap.put(key, value);
                }
            }
        }
        return this;
    }

    /**
     * Single-entry form of addCustomMap with the same null rule. It returns this for chaining, so
     * addCustomParam("a", 1).addCustomParam("b", null) adds only a.
     */
    public VideoSessionInfo addCustomParam(String key, Object value) {
        if (value != null) {
            customMap.put(key, value);
        }
        return this;
    }

    public static class Builder {
        /**
         * Created with the builder and never replaced, so every setter mutates this one instance.
         * Reading info mid-chain already shows the values set so far, and reusing a builder keeps
         * changing the same object.
         */
        public final VideoSessionInfo info = new VideoSessionInfo();

        public Builder setGroupId(String groupId) {
            info.groupId = groupId;
            return this;
        }

        public Builder setFileSize(long fileSize) {
            info.fileSize = fileSize;
            return this;
        }

        public Builder setBitrate(int bitrate) {
            info.bitrate = bitrate;
            return this;
        }

        public Builder setQualityType(int qualityType) {
            info.qualityType = qualityType;
            return this;
        }

        public Builder setGearNames(String gearNames) {
            info.gearNames = gearNames;
            return this;
        }

        public Builder setDownloadSpeed(float downloadSpeed) {
            info.downloadSpeed = downloadSpeed;
            return this;
        }

        public Builder setPlayBitrate(int playBitrate) {
            info.playBitrate = playBitrate;
            return this;
        }

        public Builder setPreloadEnabled(int preloadEnabled) {
            info.preloadEnabled = preloadEnabled;
            return this;
        }

        public Builder setPreloaderType(int preloaderType) {
            info.preloaderType = preloaderType;
            return this;
        }

        public Builder setVideoPlayBitrate(int videoPlayBitrate) {
            info.videoPlayBitrate = videoPlayBitrate;
            return this;
        }

        public Builder setNetworkType(int networkType) {
            info.networkType = networkType;
            return this;
        }

        public Builder setVideoCodec(String videoCodec) {
            info.videoCodec = videoCodec;
            return this;
        }

        public Builder setFrameRate(int frameRate) {
            info.frameRate = frameRate;
            return this;
        }

        public Builder setPlayState(int playState) {
            info.playState = playState;
            return this;
        }

        public Builder setAccess(String access) {
            info.access = access;
            return this;
        }

        public Builder setPreloadSizeKb(int preloadSizeKb) {
            info.preloadSizeKb = preloadSizeKb;
            return this;
        }

        public Builder setPreloadPercent(int preloadPercent) {
            info.preloadPercent = preloadPercent;
            return this;
        }

        public Builder setDecoderType(int decoderType) {
            info.decoderType = decoderType;
            return this;
        }

        public Builder setBtEnabled(boolean btEnabled) {
            info.btEnabled = btEnabled;
            return this;
        }

        public Builder setPlayMode(int playMode) {
            info.playMode = playMode;
            return this;
        }

        public Builder setHwDecEnabled(int hwDecEnabled) {
            info.hwDecEnabled = hwDecEnabled;
            return this;
        }

        public Builder setIsBytevc1(int isBytevc1) {
            info.isBytevc1 = isBytevc1;
            return this;
        }

        public Builder setDefaultPreloadSize(int defaultPreloadSize) {
            info.defaultPreloadSize = defaultPreloadSize;
            return this;
        }

        public Builder setPlaySess(String playSess) {
            info.playSess = playSess;
            return this;
        }

        public Builder setRepeatFlag(int repeatFlag) {
            info.repeatFlag = repeatFlag;
            return this;
        }

        public Builder setVideoFormat(String videoFormat) {
            info.videoFormat = videoFormat;
            return this;
        }

        public Builder setPreloadTrace(String preloadTrace) {
            info.preloadTrace = preloadTrace;
            return this;
        }

        public Builder setPlayInfo(String playInfo) {
            info.playInfo = playInfo;
            return this;
        }
    }
}
