package com.ss.android.ugc.aweme.video.config;

/**
 * Feature switches and values for playback. The default methods give preload off, zero counts and
 * no bitrate, so implementations only override what they use.
 */
public interface IPlayerExperiment {
    boolean isLoopEnabled();
    long getCacheSizeBytes();

    default boolean isPreloadEnabled() {
        return false;
    }

    default int getPreloadCount() {
        return 0;
    }

    default int getDecodeThreadCount() {
        return 0;
    }

    default int getRetryCount() {
        return 0;
    }

    float getSpeedRatio();

    /**
     * Returns -1 by default, meaning no bitrate is configured for any level.
     */
    default int getBitrateForLevel(int level) {
        return -1;
    }

    int getBufferDurationMs();

    int getMaxBufferSize();

    int getTimeoutMs();

    boolean isUseH265();

    boolean isUseDash();

    int getResolution();

    int getPlayerType();

    int getCodecType();

    int getMaxConcurrentTasks();

    int getStartPosition();

    float getVolume();

    float getPlaybackSpeed();

    float getCacheRatio();

    int getFrameRate();

    int getWidth();

    int getHeight();

    int getQualityLevel();

    int getPriority();

    boolean isAutoPlay();

    boolean isPreconnect();

    boolean isUseProxy();

    boolean isUseCdnAcceleration();

    int getLoadStrategy();

    int getErrorRetryInterval();

    /** Videos longer than this many seconds retry without super resolution; 0 or below: no limit. */
    default int getThresholdInSeconds() {
        return 0;
    }

    boolean isLogEnabled();
}
