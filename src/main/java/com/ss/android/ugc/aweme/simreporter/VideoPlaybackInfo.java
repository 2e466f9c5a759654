/*
 * A mutable holder of one buffering report's values. It is filled directly or through Builder,
 * whose setters write into one shared instance and return the builder for chaining. Extra
 * key-value pairs go into customMap through addCustomMap, which returns this instance for
 * chaining.
 */
package com.ss.android.ugc.aweme.simreporter;

import java.util.HashMap;

/**
 * Holds the values for one buffering report of a play.
 */
public class VideoPlaybackInfo {
    public boolean sendBitrate;
    public String playSess;
    public long currentPosition;
    public long playTime;
    public int defaultPreloadSize;
    public String playerType;
    public int isPreload;
    /**
     * Starts empty, not null, so addCustomMap and readers can use it without a null check.
     */
    public HashMap<String, Object> customMap = new HashMap<>();

    /** Adds the non-null values of the map; null maps are ignored. */
    public VideoPlaybackInfo addCustomMap(HashMap<String, Object> map) {
        if (map != null) {
            // Existing keys are overwritten, except by null: adding {a=null} after {a=1} leaves
            // a=1.
            for (String key : map.keySet()) {
                Object value = map.get(key);
                if (value != null) {
                    customMap.put(key, value);
                }
            }
        }
        return this;
    }

    public static class Builder {
        /**
         * The built instance is read from this field directly, and setter calls made after reading
         * it still change the same object.
         */
        public final VideoPlaybackInfo info = new VideoPlaybackInfo();

        public Builder setSendBitrate(boolean sendBitrate) {
            info.sendBitrate = sendBitrate;
            return this;
        }

        public Builder setPlaySess(String playSess) {
            info.playSess = playSess;
            return this;
        }

        public Builder setCurrentPosition(long currentPosition) {
            info.currentPosition = currentPosition;
            return this;
        }

        public Builder setPlayTime(long playTime) {
            info.playTime = playTime;
            return this;
        }

        public Builder setDefaultPreloadSize(int defaultPreloadSize) {
            info.defaultPreloadSize = defaultPreloadSize;
            return this;
        }

        public Builder setPlayerType(String playerType) {
            info.playerType = playerType;
            return this;
        }

        public Builder setIsPreload(int isPreload) {
            info.isPreload = isPreload;
            return this;
        }
    }
}
