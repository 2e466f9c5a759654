/*
 * Carries a prepare report as public mutable fields, which SimReporter serializes with Gson under
 * their Java field names, so renaming a field changes the key that is sent. The nested Builder
 * fills one instance in place. Callers read the result from its info field, because there is no
 * build step.
 */
package com.ss.android.ugc.aweme.simreporter;

import java.util.HashMap;

/**
 * Holds the values for one prepare report of a play.
 */
public class VideoPrepareInfo {
    public String groupId;
    public long cacheSize;
    public long fileSize;
    public String preloadSize;
    public float downloadSpeed;
    public String sourceKey;
    public String playerType;
    public String playSess;
    /**
     * Gson writes these extra pairs as one nested object under the customMap key; they are not
     * merged into the top-level fields.
     */
    public HashMap<String, Object> customMap = new HashMap<>();

    /** Adds the non-null values of the map; null maps are ignored. */
    public VideoPrepareInfo addCustomMap(HashMap<String, Object> map) {
        if (map != null) {
            for (String key : map.keySet()) {
                Object value = map.get(key);
                // Null values are skipped, so a null never overwrites an earlier entry, while a
                // non-null value under a key already present replaces it.
                if (value != null) {
                    customMap.put(key, value);
                }
            }
        }
        return this;
    }

    public static class Builder {
        public final VideoPrepareInfo info = new VideoPrepareInfo();

        public Builder setGroupId(String groupId) {
            info.groupId = groupId;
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
