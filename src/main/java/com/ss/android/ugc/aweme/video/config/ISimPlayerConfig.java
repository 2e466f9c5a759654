/*
 * Configuration read by the sim player. It covers an enable switch, cache limits, factories for
 * players, renderers, media sources and play requests, event and status reporting, and preload
 * checks. Abstract methods must be implemented. Optional collaborators default to null and most
 * flags default to false, but hardware decoding defaults to true and concurrency to 1. Buffer and
 * cache defaults are grouped in the nested PlayerSettings, which getPlayerSettings returns.
 */
package com.ss.android.ugc.aweme.video.config;

import android.content.Context;

import com.ss.android.ugc.aweme.player.sdk.accelerate.PlayerSetting;
import com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.StateChangeListener;
import com.ss.android.ugc.aweme.player.sdk.model.DubbingProvider;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.android.ugc.playerkit.engine.config.PlayerLogger;
import com.ss.android.ugc.playerkit.engine.config.PlayerOptions;
import com.ss.android.ugc.playerkit.engine.config.PlayerTrackConfig;
import com.ss.android.ugc.playerkit.model.MediaModel2;
import com.ss.android.ugc.playerkit.model.ProcessUrlData;
import com.ss.android.ugc.playerkit.simapicommon.model.MediaSource;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

import org.json.JSONObject;

public interface ISimPlayerConfig {
    boolean isEnabled();
    int getMaxCacheCount();

    /**
     * Defaults are prefetch and cache on, seek off, a 512000-byte buffer and 90 seconds of buffer
     * time; an implementation overrides only the values that differ.
     */
    interface PlayerSettings {
        default boolean isPrefetchEnabled(){return true;}
        default boolean isCacheEnabled(){return true;}
        default boolean isSeekEnabled(){return false;}
        default int getBufferSizeBytes(){return 512000;}
        default int getBufferTimeSec(){return 90;}
    }

    default PlayerSettings getPlayerSettings() {
        // Each call builds a new anonymous instance that keeps every PlayerSettings default, so
        // results should not be compared by identity.
        return new PlayerSettings() {};
    }

    default String getCachePath(Context context) {
        // A null context returns null instead of throwing; otherwise the result is the string form
        // of the app's cache directory from Context.getCacheDir().
        if (context == null) {
            return null;
        }
        return context.getCacheDir().toString();
    }

    PlaySource createPlayer(String key, DubbingProvider provider);

    PlayerSetting createRenderer(boolean flag);

    default PlayerTrackConfig getDefaultSource() {
        return null;
    }

    MediaModel2 createMediaSource(MediaModel2.PlayerConfigEntry entry, boolean isShortVideo, boolean isSmallVideo);

    default ProcessUrlData getCachedVideo(String uri, boolean isSmallVideo, long bitrate) {
        return null;
    }

    PlayItem createPlayRequest(MediaSource source, MediaModel2.PlayerConfigEntry entry);

    void initWithConfig(Context context, String string, JSONObject jsonObject);

    void reportPlayEvent(String eventName, long duration, String reason, boolean success, boolean isSmallVideo);

    void reportStatus(String eventName, String status, String reason, String detail);

    boolean isPreloadable(PlayItem playItem);

    default boolean isBlockedUrl(String string) {
        return false;
    }

    default PlayerOptions getEngineConfig() {
        return null;
    }

    void reportPlayResult(String eventName, long duration, String reason, boolean success, boolean isSmallVideo);

    boolean canPreload(PlayItem playItem);

    default boolean isInWhitelist(String string) {
        return false;
    }

    default PlayerLogger getMonitor() {
        return null;
    }

    default ExtendedPlayListener getNetworkProvider() {
        return null;
    }

    default StateChangeListener getCacheStrategy() {
        return null;
    }

    default int getPreloadPriority() {
        return 0;
    }

    /**
     * Hardware decoding is on by default, unlike the other flags here, which default to off.
     */
    default boolean isHardwareEnabled() {
        return true;
    }

    default boolean isDebugMode() {
        return false;
    }

    default boolean isForceHttps() {
        return false;
    }

    /**
     * Defaults to 1; no range check is made here.
     */
    default int getConcurrency() {
        return 1;
    }

    default boolean isLoopPlay() {
        return false;
    }

    default boolean isMuteOnStart() {
        return false;
    }

    default boolean isSkipFirstFrame() {
        return false;
    }
}
