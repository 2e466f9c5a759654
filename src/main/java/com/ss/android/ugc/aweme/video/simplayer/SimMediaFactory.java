package com.ss.android.ugc.aweme.video.simplayer;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.player.sdk.adapter.PlayerBitrateInfo;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.android.ugc.aweme.video.PlayMode;
import com.ss.android.ugc.aweme.video.PlayerConfig;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;
import com.ss.android.ugc.playerkit.model.MediaModel2;
import com.ss.android.ugc.playerkit.model.MediaSource;
import com.ss.android.ugc.playerkit.model.PlayerSettings;
import com.ss.android.ugc.playerkit.model.VideoModelInfo;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.AppContextHolder;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayerPlugin;

import java.util.List;

/**
 * Builds the model a player plays from what the app gives: a play item (an address with its
 * urls), or an engine video id.
 */
public class SimMediaFactory {
    /** The source's play address, named after the source and carrying its bitrates; null without one. */
    public static PlayItem createPlayItem(com.ss.android.ugc.playerkit.simapicommon.model.MediaSource source) {
        if (source == null || source.getPlayAddr() == null) {
            return null;
        }
        PlayItem item = source.getPlayAddr();
        if (TextUtils.isEmpty(item.getSourceId())) {
            item.setSourceId(source.sourceId);
        }
        if (item.getBitRate() == null) {
            item.setBitRate(source.getBitRate());
        }
        return item;
    }

    /**
     * A model that plays the item's first url, or playUrl when it has none; backupUrl is tried
     * next. Null when there is nothing to play.
     */
    public static MediaSource createFromPlayItem(PlayItem item, boolean autoStart, boolean prefetch, boolean released,
                                                 boolean showCover, boolean hasCover, int maxCacheSize, boolean useHevc,
                                                 String playUrl, String backupUrl, boolean mirror, boolean preRender,
                                                 boolean ready, PlayMode playMode, PlayerConfig config) {
        if (item == null) {
            return null;
        }
        List<String> urls = item.getUrlList();
        String url = urls != null && !urls.isEmpty() ? urls.get(0) : playUrl;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        PlayConfig playConfig = createPlaySource(item.getSourceId(), maxCacheSize <= 0, (long) item.getDuration());
        playConfig.uri = item.getUri();
        playConfig.autoPlay = autoStart;
        playConfig.prepared = ready;
        playConfig.looping = playMode != null && playMode.loop;
        MediaSource model = new MediaSource(playConfig, url, AppContextHolder.getContext(), item.getSourceId(), playMode,
                config, useHevc && item.bytevc1, item.bytevc1, PlayerSettings.getInstance().getDecoderType(),
                TextUtils.isEmpty(backupUrl) ? null : new String[]{backupUrl}, item.getUri(), false, preRender,
                false, false, null);
        model.preload = prefetch;
        model.videoDuration = item.getDuration();
        return model;
    }

    /** A model that has the engine play the source's video id, at the loader's resolution. */
    public static MediaSource createFromVideoId(com.ss.android.ugc.playerkit.simapicommon.model.MediaSource source,
                                                boolean autoStart, boolean showCover, PlayMode playMode,
                                                int maxCacheSize, String backupUrl, boolean soundEnabled,
                                                PlaySource loader, boolean mirror, boolean preRender) {
        if (source == null || TextUtils.isEmpty(source.getVideoId())) {
            return null;
        }
        PlayConfig playConfig = createPlaySource(source.sourceId, maxCacheSize <= 0, (long) source.getDuration());
        playConfig.videoId = source.getVideoId();
        playConfig.sourceInfo = loader;
        playConfig.autoPlay = autoStart;
        playConfig.muted = !soundEnabled;
        playConfig.looping = playMode != null && playMode.loop;
        MediaSource model = new MediaSource(playConfig, null, AppContextHolder.getContext(), source.sourceId, playMode,
                null, false, source.isBytevc1 == 1, PlayerSettings.getInstance().getDecoderType(),
                TextUtils.isEmpty(backupUrl) ? null : new String[]{backupUrl}, source.getVideoId(), false, preRender,
                false, false, null);
        model.videoModelInfo = new VideoModelInfo(source.sourceId, null);
        model.videoDuration = source.getDuration();
        return model;
    }

    /** The play config of a source: keyed by its id, cached unless cacheDisabled, ending at duration. */
    public static PlayConfig createPlaySource(String sourceId, boolean cacheDisabled, long duration) {
        PlayConfig playConfig = new PlayConfig();
        playConfig.key = sourceId;
        playConfig.videoId = sourceId;
        playConfig.enableCache = !cacheDisabled;
        playConfig.endTime = duration;
        return playConfig;
    }

    /** The quality the preloader took the source at, from its bitrate hit; -1 without one. */
    public static MediaSource.PreloadInfo createPreloadInfo(PlayerBitrateInfo bitrateInfo, String sourceId) {
        BitRateHit hit = SessionManager.getInstance().getHitBitrate(sourceId);
        return new MediaSource.PreloadInfo(sourceId, hit != null ? hit.getQualityType() : -1);
    }

    public static void applyPlugins(MediaSource model, List<PlayerPlugin> plugins) {
        model.plugins = plugins;
    }

    public static void applyClaInfo(MediaSource model, String claInfo) {
        model.claInfo = claInfo;
    }

    /** The engine the models are played with: the TT engine while it is on, else Ijk. */
    public static MediaModel2.PlayerConfigEntry getPlayerType() {
        return PlayerSettings.getInstance().isTtPlayerEnabled() ? MediaModel2.PlayerConfigEntry.TT : MediaModel2.PlayerConfigEntry.Ijk;
    }
}
