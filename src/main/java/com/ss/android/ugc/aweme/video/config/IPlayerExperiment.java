/*
 * Experiment switches and tuning values read by the player. Some methods have no body and some
 * have a default. The defaults return 0, false or -1, so a value of 0 can mean either "not
 * configured" or a real setting. Nothing in the interface ties one value to another, so limits
 * that belong together are not checked against each other.
 */
package com.ss.android.ugc.aweme.video.config;

public interface IPlayerExperiment {
    /**
     * Every method without a body, starting with these two, has no default and must be implemented
     * by each experiment class; the defaulted ones may be left as they are.
     */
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
     * Defaults to -1 for every level, while most other defaults here are 0 or false.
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

    /*
     * The dash play experiments: buffering and bitrate-switching limits, decoding modes and the
     * optimizations. Each is off (0 or false) unless the app's experiment turns it on.
     */

    default int getMaxBufferDuration() {
        // The max, min and start buffer durations all default to 0, and no order between them
        // (such as min ≤ start ≤ max) is checked here.
        return 0;
    }

    default int getMinBufferDuration() {
        return 0;
    }

    default int getStartBufferDuration() {
        return 0;
    }

    /**
     * The low and high bitrate thresholds, like the switch-up and switch-down thresholds below,
     * are separate values; nothing here requires the low one to be below the high one.
     */
    default int getLowBitrateThreshold() {
        return 0;
    }

    default int getHighBitrateThreshold() {
        return 0;
    }

    default int getBandwidthSampleCount() {
        return 0;
    }

    default int getBandwidthWindow() {
        return 0;
    }

    default int getSwitchUpThreshold() {
        return 0;
    }

    default int getSwitchDownThreshold() {
        return 0;
    }

    default int getAbrAlgorithm() {
        return 0;
    }

    default int getHardwareDecodeMode() {
        return 0;
    }

    default int getByteVc1HardwareMode() {
        return 0;
    }

    default int getPlayerCoreType() {
        return 0;
    }

    default boolean isDashPrepareEnabled() {
        return false;
    }

    default boolean isDashFallbackEnabled() {
        return false;
    }

    default boolean isAsyncInitEnabled() {
        return false;
    }

    default boolean isPreloadInfoEnabled() {
        return false;
    }

    default boolean isSurfaceReuseEnabled() {
        return false;
    }

    default boolean isNetworkReuseEnabled() {
        return false;
    }

    default boolean isRenderOptimizeEnabled() {
        return false;
    }

    default boolean isSeekOptimizeEnabled() {
        return false;
    }

    /** Bytes to preload of a video of the given duration; 0 leaves it to the preloader. */
    default int getPreloadSize(double duration) {
        return 0;
    }
}
