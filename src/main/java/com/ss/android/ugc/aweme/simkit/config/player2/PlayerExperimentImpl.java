/*
 * Answers every IPlayerExperiment query with a fixed value and reads no config, so each call gives
 * the same result. Each boolean switch returns false, and each int and long returns 0. The speed
 * ratio and cache ratio floats also return 0. Only volume and playback speed return 1.
 */
package com.ss.android.ugc.aweme.simkit.config.player2;

import com.ss.android.ugc.aweme.video.config.IPlayerExperiment;

/**
 * The player experiment with every switch at its control value: features off, full volume and
 * normal speed.
 */
public class PlayerExperimentImpl implements IPlayerExperiment {
    @Override
    public boolean isLoopEnabled() {
        return false;
    }

    @Override
    public long getCacheSizeBytes() {
        return 0L;
    }

    @Override
    public float getSpeedRatio() {
        return 0f;
    }

    @Override
    public int getBufferDurationMs() {
        return 0;
    }

    @Override
    public int getMaxBufferSize() {
        return 0;
    }

    @Override
    public int getTimeoutMs() {
        return 0;
    }

    @Override
    public boolean isUseH265() {
        return false;
    }

    @Override
    public boolean isUseDash() {
        return false;
    }

    @Override
    public int getResolution() {
        return 0;
    }

    @Override
    public int getPlayerType() {
        return 0;
    }

    @Override
    public int getCodecType() {
        return 0;
    }

    @Override
    public int getMaxConcurrentTasks() {
        return 0;
    }

    @Override
    public int getStartPosition() {
        // 0 is the start of the item.
        return 0;
    }

    @Override
    public float getVolume() {
        // 1 is full volume on the 0 to 1 scale, so audio plays unattenuated.
        return 1f;
    }

    @Override
    public float getPlaybackSpeed() {
        // 1 is normal speed: a 10 s clip takes 10 s to play.
        return 1f;
    }

    @Override
    public float getCacheRatio() {
        return 0f;
    }

    @Override
    public int getFrameRate() {
        return 0;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public int getQualityLevel() {
        return 0;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean isAutoPlay() {
        return false;
    }

    @Override
    public boolean isPreconnect() {
        return false;
    }

    @Override
    public boolean isUseProxy() {
        return false;
    }

    @Override
    public boolean isUseCdnAcceleration() {
        return false;
    }

    @Override
    public int getLoadStrategy() {
        return 0;
    }

    @Override
    public int getErrorRetryInterval() {
        return 0;
    }

    @Override
    public boolean isLogEnabled() {
        return false;
    }
}
