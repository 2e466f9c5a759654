/*
 * Receives player start and stop events and preload finish and failure events. Every method has a
 * default body, so an implementer overrides only what it needs.
 */
package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig;
import com.ss.android.ugc.playerkit.simapicommon.model.BitRateModel;

import java.util.List;

public interface IPlayerEventCallback {
    default void onStart() {}

    default void onStop() {}

    default void onPreloadFinished(String sdkSource, boolean cacheHit, long loadBytes, float ratio, List<BitRateModel> bitRateModels) {}

    default void onPreloadFailed(String sdkSource, boolean cacheHit, long loadBytes, float ratio, List<PlayConfig.StreamOptions> bitRateModels) {}

    /**
     * Both retry methods return 1 unless overridden. ICommonConfig's default listener keeps these
     * defaults, since it overrides only the four event methods with empty bodies.
     */
    default int getRetryMode() { return 1; }

    default int onRetry(String sdkSource, boolean cacheHit, long loadBytes, int attempt, String reason, float level) { return 1; }
}
