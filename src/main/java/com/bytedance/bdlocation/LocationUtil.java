package com.bytedance.bdlocation;

/**
 * Helpers shared by the location wrappers.
 */
public final class LocationUtil {
    private LocationUtil() {
    }

    /**
     * Whether a fix taken at timestamp (seconds, as the SDK's requests and results carry it) is
     * still young enough for the given cache time (ms).
     */
    public static boolean checkCacheTime(long timestamp, long cacheTime) {
        return System.currentTimeMillis() - timestamp * 1000L <= cacheTime;
    }
}
