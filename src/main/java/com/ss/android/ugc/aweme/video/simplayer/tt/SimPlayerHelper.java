/*
 * Builds the player's MediaSource for a DASH play request, and supplies small helpers for the
 * player experiment, the cache size and a codec check. createDashPlayModel turns the request's
 * video model into a play item, then parses the model string through PlayerInfoCache. It returns
 * null if either step yields nothing. Otherwise it derives a PlayConfig, records the DASH video id
 * on the request's play address and in SessionManager, and fills the MediaSource from the request,
 * PlayerSettings, the sim player config and the experiment. getPlayerExperiment is fetched again
 * for each setting rather than held in a local.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.adapter.PlayerBitrateInfo;
import com.ss.android.ugc.aweme.player.sdk.api.StateChangeListener;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig;
import com.ss.android.ugc.aweme.video.config.IPlayerExperiment;
import com.ss.android.ugc.aweme.video.config.PlayerConfigManager;
import com.ss.android.ugc.aweme.video.simplayer.SimMediaFactory;
import com.ss.android.ugc.aweme.video.simplayer.VideoPlayRequest;
import com.ss.android.ugc.playerkit.model.MediaSource;
import com.ss.android.ugc.playerkit.model.PlayerParams;
import com.ss.android.ugc.playerkit.model.PlayerSettings;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.AppContextHolder;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;
import com.ss.android.ugc.playerkit.utils.PlayerModelConverter;
import com.ss.engine.model.VideoModel;

public class SimPlayerHelper {
    /**
     * Each static method passes this redirect, with its own fixed id, to PatchProxy.proxy; when
     * the result reports isSupported, that result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Looks up the experiment from the PlayerConfigManager singleton on every call, so each field
     * in createDashPlayModel sees whatever the manager holds at that moment.
     */
    public static IPlayerExperiment getPlayerExperiment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 41662);
        if (proxy.isSupported) {
            return (IPlayerExperiment) proxy.result;
        }
        return PlayerConfigManager.getInstance().getPlayerExperiment();
    }

    /**
     * Returns the sim player config's max cache count, boxed. createDashPlayModel hands the
     * converter a lambda over this method, so the count is read each time the converter invokes it
     * rather than once up front.
     */
    public static Integer getCacheSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 41658);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return PlayerConfigManager.getInstance().getSimPlayerConfig().getMaxCacheCount();
    }

    /**
     * True only when the codec list contains exactly "bytevc1"; a null model or null codec list
     * gives false, and TextUtils.equals tolerates null entries. For codecs ["h264", "bytevc1"] the
     * loop returns true on the second entry.
     */
    public static boolean isByteVc1Supported(VideoModel videoModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoModel}, null, patchRedirect, true, 41659);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (!(videoModel == null || videoModel.getCodecs() == null)) {
            for (String codec : videoModel.getCodecs()) {
                if (TextUtils.equals(codec, "bytevc1")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null when no play item can be made from the request's video model, or when parsing
     * its model string yields no model or no videoRef. Otherwise it sets every listed field before
     * returning.
     */
    public static MediaSource createDashPlayModel(VideoPlayRequest videoPlayRequest) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoPlayRequest}, null, patchRedirect, true, 41660);
        if (proxy.isSupported) {
            return (MediaSource) proxy.result;
        }
        boolean dashPrepareEnabled = getPlayerExperiment().isDashPrepareEnabled();
        PlayItem playItem = SimMediaFactory.createPlayItem(videoPlayRequest.videoModel);
        // The log is written before the null check, so a failed play item still logs "null" as the
        // aid.
        AppContextHolder.getALog().logTagged("SimPlayerHelper",
                new StringBuilder().append("createDashPrepareData aid:").append(playItem != null ? playItem.getSourceId() : "null")
                .toString());
        if (playItem == null) {
            return null;
        }
        String sourceId = playItem.getSourceId();
        // From here on, bitrate and codec data come from the model parsed out of the request's
        // model string, not from the request's model object.
        VideoModel parseConfig = PlayerInfoCache.INSTANCE.parseConfig(videoPlayRequest.videoModel.getVideoModelStr());
        if (parseConfig == null || parseConfig.videoRef == null) {
            return null;
        }
        VideoModel videoModel = parseConfig;
        // playConfig is final because the Runnable below captures it; the lambda defers
        // getCacheSize until the converter calls it.
        final PlayConfig playConfig = PlayerModelConverter.toPlayerVideo(playItem, new PlayerBitrateInfo(videoModel), 1, () -> getCacheSize());
        if (videoPlayRequest.playerConfig != null) {
            playConfig.useSuperResolution = videoPlayRequest.playerConfig.isUseSuperResolution();
        }
        // Without a play address on the request, the uri falls back to the parsed videoRef's
        // videoId.
        String uri = videoPlayRequest.videoModel.getPlayAddr() != null ? videoPlayRequest.videoModel.getPlayAddr().getUri() : parseConfig.videoRef.videoId;
        String str = parseConfig.videoRef.videoId;
        boolean isByteVc1Supported = isByteVc1Supported(videoModel);
        // These writes to the request's play address and to SessionManager are side effects that
        // outlive this call, separate from the returned MediaSource.
        videoPlayRequest.videoModel.getPlayAddr().setDashVideoId(str);
        SessionManager.getInstance().bindDashVideoId(sourceId, str);
        videoPlayRequest.videoModel.getPlayAddr().setDashVideoModelStr(videoPlayRequest.videoModel.getVideoModelStr());
        // cacheDisabled defaults to false when there is no player config; it and the play item
        // duration shape the play source.
        boolean cacheDisabled = videoPlayRequest.playerConfig != null ? videoPlayRequest.playerConfig.cacheDisabled : false;
        // When run, the Runnable looks up the current cache strategy listener and, if one is set,
        // calls onStateChanged(1, 1, playConfig) with the config built above.
        MediaSource mediaSource = new MediaSource(SimMediaFactory.createPlaySource(sourceId, cacheDisabled, (long) playItem.getDuration()), null, AppContextHolder.getContext(), sourceId, videoPlayRequest.playerOptions, videoPlayRequest.playerConfig, false, isByteVc1Supported, PlayerSettings.getInstance().getDecoderType(), null, uri, true, videoPlayRequest.preRender, dashPrepareEnabled, getPlayerExperiment().isDashFallbackEnabled(), new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void run() {
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 41657).isSupported) {
                    StateChangeListener listener = PlayerConfigManager.getInstance().getSimPlayerConfig().getCacheStrategy();
                    if (listener != null) {
                        listener.onStateChanged(1, 1, playConfig);
                    }
                }
            }
        });
        mediaSource.playConfig = playConfig;
        mediaSource.asyncInit = getPlayerExperiment().isAsyncInitEnabled();
        mediaSource.playerType = SimMediaFactory.getPlayerType();
        // Preloading needs both the global PlayerSettings switch and the request's own
        // preloadEnabled flag.
        mediaSource.preload = PlayerSettings.getInstance().isPreloadEnabled() && videoPlayRequest.preloadEnabled;
        PlayerParams playerParams = new PlayerParams();
        // This second PlayerBitrateInfo wraps the same parsed model; preloadInfo below is built
        // from it.
        playerParams.bitrateInfo = new PlayerBitrateInfo(videoModel);
        playerParams.maxBufferDuration = getPlayerExperiment().getMaxBufferDuration();
        playerParams.minBufferDuration = getPlayerExperiment().getMinBufferDuration();
        playerParams.startBufferDuration = getPlayerExperiment().getStartBufferDuration();
        playerParams.lowBitrateThreshold = getPlayerExperiment().getLowBitrateThreshold();
        playerParams.highBitrateThreshold = getPlayerExperiment().getHighBitrateThreshold();
        playerParams.bandwidthSampleCount = getPlayerExperiment().getBandwidthSampleCount();
        playerParams.bandwidthWindow = getPlayerExperiment().getBandwidthWindow();
        playerParams.switchUpThreshold = getPlayerExperiment().getSwitchUpThreshold();
        playerParams.switchDownThreshold = getPlayerExperiment().getSwitchDownThreshold();
        playerParams.abrAlgorithm = getPlayerExperiment().getAbrAlgorithm();
        mediaSource.playerParams = playerParams;
        // Any mode value other than 1 leaves these decode flags false.
        mediaSource.hardwareDecode = getPlayerExperiment().getHardwareDecodeMode() == 1;
        mediaSource.byteVc1Hardware = getPlayerExperiment().getByteVc1HardwareMode() == 1;
        mediaSource.prefetchEnabled = PlayerConfigManager.getInstance().getSimPlayerConfig().getPlayerSettings().isPrefetchEnabled();
        if (getPlayerExperiment().isPreloadInfoEnabled()) {
            mediaSource.preloadInfo = SimMediaFactory.createPreloadInfo(playerParams.bitrateInfo, sourceId);
        }
        // Playback starts at 0 when there is no player config.
        mediaSource.startPosition = videoPlayRequest.playerConfig != null ? videoPlayRequest.playerConfig.seekPosition : 0;
        // sceneId is applied first so that a non-empty config tag can override it; empty strings
        // never overwrite the tag.
        if (!TextUtils.isEmpty(videoPlayRequest.sceneId)) {
            mediaSource.tag = videoPlayRequest.sceneId;
        }
        // a tag from the request options takes precedence over the request's own tag
        if (videoPlayRequest.playerConfig != null && !TextUtils.isEmpty(videoPlayRequest.playerConfig.getTag())) {
            mediaSource.tag = videoPlayRequest.playerConfig.getTag();
        }
        // An empty cacheKey leaves subTag untouched.
        if (!TextUtils.isEmpty(videoPlayRequest.cacheKey)) {
            mediaSource.subTag = videoPlayRequest.cacheKey;
        }
        // A non-null range sets hasRange, with its first and second values as start and end.
        if (!(videoPlayRequest.playerConfig == null || videoPlayRequest.playerConfig.range == null)) {
            mediaSource.hasRange = true;
            mediaSource.rangeStart = videoPlayRequest.playerConfig.range.first;
            mediaSource.rangeEnd = videoPlayRequest.playerConfig.range.second;
        }
        mediaSource.videoDuration = videoPlayRequest.videoModel.getDuration();
        mediaSource.playerCoreType = getPlayerExperiment().getPlayerCoreType();
        mediaSource.surfaceReuse = getPlayerExperiment().isSurfaceReuseEnabled();
        mediaSource.networkReuse = getPlayerExperiment().isNetworkReuseEnabled();
        // The experiment chooses the preload size from the request model's duration.
        mediaSource.preloadSize = getPlayerExperiment().getPreloadSize(videoPlayRequest.videoModel.getDuration());
        // Both limits come from the sim player config's player settings.
        mediaSource.startBufferLimit = PlayerConfigManager.getInstance().getSimPlayerConfig().getPlayerSettings().getBufferTimeSec();
        mediaSource.maxBufferLimit = PlayerConfigManager.getInstance().getSimPlayerConfig().getPlayerSettings().getBufferSizeBytes();
        mediaSource.coldBoot = videoPlayRequest.videoModel.isColdBoot();
        mediaSource.renderOptimize = getPlayerExperiment().isRenderOptimizeEnabled();
        mediaSource.seekOptimize = getPlayerExperiment().isSeekOptimizeEnabled();
        return mediaSource;
    }
}
