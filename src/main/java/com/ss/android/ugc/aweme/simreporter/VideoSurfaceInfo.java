/*
 * Carries a play-failure report that adds error code, message, cache details and surface validity
 * and attachment to the prepare fields. All of them are public mutable fields that SimReporter
 * serializes with Gson under their field names. The nested Builder writes each field of its one
 * instance and returns itself for chaining, and extra keys go into customMap through addCustomMap.
 */
package com.ss.android.ugc.aweme.simreporter;

import java.util.HashMap;

/**
 * Holds the values for one play-failure report, with the state of the surface.
 */
public class VideoSurfaceInfo {
    public String code;
    public String errorCode;
    public String message;
    public String groupId;
    public String cacheInfo;
    /**
     * The surface state is held as Strings rather than booleans, so whatever text the caller
     * passes is reported unchanged; a field left null is omitted by Gson's default settings.
     */
    public String surfaceValid;
    public String surfaceAttached;
    public long cacheSize;
    public long fileSize;
    public String preloadSize;
    public float downloadSpeed;
    public String sourceKey;
    public String playerType;
    public String playSess;
    public HashMap<String, Object> customMap = new HashMap<>();

    /** Adds the non-null values of the map; null maps are ignored. */
    public VideoSurfaceInfo addCustomMap(HashMap<String, Object> map) {
        if (map != null) {
            for (String key : map.keySet()) {
                Object value = map.get(key);
                // Only non-null values are copied, and a later non-null value under the same key
                // replaces the earlier one: adding {k: 1} and then {k: 2} leaves k = 2.
                if (value != null) {
                    customMap.put(key, value);
                }
            }
        }
        return this;
    }

    public static class Builder {
        /**
         * Every setter writes into this single fixed instance, and callers read it directly
         * because there is no build method.
         */
        public final VideoSurfaceInfo info = new VideoSurfaceInfo();

        public Builder setCode(String code) {
            info.code = code;
            return this;
        }

        public Builder setErrorCode(String errorCode) {
            info.errorCode = errorCode;
            return this;
        }

        public Builder setMessage(String message) {
            info.message = message;
            return this;
        }

        public Builder setGroupId(String groupId) {
            info.groupId = groupId;
            return this;
        }

        public Builder setCacheInfo(String cacheInfo) {
            info.cacheInfo = cacheInfo;
            return this;
        }

        public Builder setSurfaceValid(String surfaceValid) {
            info.surfaceValid = surfaceValid;
            return this;
        }

        public Builder setSurfaceAttached(String surfaceAttached) {
            info.surfaceAttached = surfaceAttached;
            return this;
        }

        public Builder setCacheSize(long cacheSize) {
            info.cacheSize = cacheSize;
            return this;
        }

        public Builder setFileSize(long fileSize) {
            info.fileSize = fileSize;
            return this;
        }

        public Builder setPreloadSize(String preloadSize) {
            info.preloadSize = preloadSize;
            return this;
        }

        public Builder setDownloadSpeed(float downloadSpeed) {
            info.downloadSpeed = downloadSpeed;
            return this;
        }

        public Builder setSourceKey(String sourceKey) {
            info.sourceKey = sourceKey;
            return this;
        }

        public Builder setPlayerType(String playerType) {
            info.playerType = playerType;
            return this;
        }

        public Builder setPlaySess(String playSess) {
            info.playSess = playSess;
            return this;
        }
    }
}
