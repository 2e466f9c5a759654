/*
 * Collects playback metrics for a video keyed by groupId and hands them to the SimReporter
 * singleton, with one static method for each stage: start, prepare, play event, play session,
 * surface, playback, stop (reportBitrate), cancel and flush. Two small insertion-ordered caches
 * shared by all calls link the stages. reportStart stores the start time, which later reports use
 * as their play-session string, and marks the groupId unreported. reportPlaySession marks it
 * reported, and reportBitrate reads that flag as its success value. Each report wraps payload
 * building in a Callable, so player and config values are read when SimReporter invokes it, while
 * cache lookups happen when the report method is called. The static getters turn PlayerCore and
 * IBitrateConfig state into fields, using sentinels such as -1, 0 or null when the player, play
 * item or config is absent.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.playereventreporter.VideoInfo;
import com.ss.android.ugc.aweme.report.util.ReportUtils;
import com.ss.android.ugc.aweme.simreporter.ReportEventInfo;
import com.ss.android.ugc.aweme.simreporter.VideoPlayStartInfo;
import com.ss.android.ugc.aweme.simreporter.VideoPlayStopInfo;
import com.ss.android.ugc.aweme.simreporter.VideoPlaybackInfo;
import com.ss.android.ugc.aweme.simreporter.VideoPrepareInfo;
import com.ss.android.ugc.aweme.simreporter.VideoSessionInfo;
import com.ss.android.ugc.aweme.simreporter.VideoSurfaceInfo;
import com.ss.android.ugc.aweme.simreporter.api.SimReporter;
import com.ss.android.ugc.aweme.simreporter.util.MemoryUtils;
import com.ss.android.ugc.aweme.simreporter.util.PlayStateRecorder;
import com.ss.android.ugc.aweme.video.simplayer.PlayerApi.PlayerCore;
import com.ss.android.ugc.aweme.video.config.IBitrateConfig;
import com.ss.android.ugc.aweme.video.config.IPlayerMetricsConfig;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;
import com.ss.android.ugc.playerkit.cache.PlayerCache;
import com.ss.android.ugc.playerkit.model.FrameInfo;
import com.ss.android.ugc.playerkit.model.PlayerSettings;
import com.ss.android.ugc.playerkit.model.BitrateInfo;
import com.ss.android.ugc.playerkit.model.PlayError;
import com.ss.android.ugc.playerkit.session.Session;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.AppContextHolder;
import com.ss.android.ugc.playerkit.simapicommon.model.BitRateModel;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * reporter统一上报入口
 */
public class PlayerReporter {
    /**
     * Hook passed to the PatchProxy.proxy call that opens every static method. When the returned
     * result is marked supported, a void method returns at once and a getter returns
     * result.result, so the method's own body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;

    // startTimeCache 缓存开始播放的时间，最多保留10条
    public static LinkedHashMap<String, Long> startTimeCache = new LinkedHashMap<String, Long>() {
        // Separate hook for this anonymous map subclass, passed with this as the receiver in
        // removeEldestEntry.
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean removeEldestEntry(Map.Entry<String, Long> eldest) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{eldest}, this, changeQuickRedirect, false, 41553);
            // LinkedHashMap asks this after each insertion of a new key. The default constructor
            // keeps insertion order, so inserting an eleventh groupId drops the earliest inserted
            // one and the size returns to 10. Putting an existing key again only replaces its
            // value and does not move it, so a groupId that is restarted often can still be the
            // first one evicted.
            return result.isSupported ? (Boolean) result.result : size() > 10;
        }
    };

    // cache 是否已经上报播放会话， 用于 reportBitrate 时判断是否为success
    public static LinkedHashMap<String, Boolean> reportedFlagCache = new LinkedHashMap<String, Boolean>() {
        // Hook for this second map subclass, used the same way as the one in startTimeCache.
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean removeEldestEntry(Map.Entry<String, Boolean> eldest) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{eldest}, this, changeQuickRedirect, false, 41557);
            // Same bound of 10 as startTimeCache, so the flag for an older groupId can disappear;
            // reportBitrate then treats the missing flag as false.
            return result.isSupported ? (Boolean) result.result : size() > 10;
        }
    };

    /**
     * Opens a playback record for groupId. It stamps the current time into startTimeCache, resets
     * the reported flag to false and hands SimReporter a Callable that builds the start payload.
     * The other report methods read the stored time as their play session, so this should run
     * first for a groupId. Calling it again for the same groupId replaces both the time and the
     * flag.
     */
    public static void reportStart(final IPlayerMetricsConfig config,
                                   final IBitrateConfig bmConfig,
                                   final PlayerCore playerCore,
                                   final String groupId,
                                   final int preloadSize,
                                   final HashMap<String, Object> customMap) {
        if (PatchProxy.proxy(new Object[]{config, bmConfig, playerCore,
                groupId, preloadSize, customMap},
                null, quickRedirect, true,
                41581).isSupported) {
            return;
        }
        // Captured once, so the cached start time and the play-session string inside the payload
        // hold the same value.
        final Long now = System.currentTimeMillis();
        // Records false at start; reportPlaySession records true, and its payload later reads
        // PlayStateRecorder.getState().
        PlayStateRecorder.record(false);

        startTimeCache.put(groupId, now);
        // A fresh start counts as not reported until reportPlaySession stores true. reportBitrate
        // reads this flag at the moment it is called.
        reportedFlagCache.put(groupId, false);

        // Only now, groupId, preloadSize and the reference arguments are captured here. Nothing is
        // read from playerCore or the configs until call() runs.
        Callable<VideoPlayStartInfo> startCallable = new Callable<VideoPlayStartInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public VideoPlayStartInfo call() {
                return this.build();
            }

            public VideoPlayStartInfo build() {
                // When the patch hook supplies a result, that object becomes the payload in place
                // of the one built below.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
                        false,
                        41558);
                if (result.isSupported) {
                    return (VideoPlayStartInfo) result.result;
                }

                // The play session is now as text, so 12345 becomes "12345". isHitCache is 1 only
                // for a positive preloadSize: 0 gives 0 and 512 gives 1. Each field takes the
                // value shown. The network type is the buffer percent as text, the end time is
                // getBitrate's value, the start time is the volume cast to int, and the bitrate is
                // the default preload size. Absent player values fall back to -1, and the duration
                // falls back to -1 when there is no play item.
                VideoPlayStartInfo info
                        = new VideoPlayStartInfo.Builder()
                        .setGroupId(groupId)
                        .setAppId(AppContextHolder.getAppConfig().getAppId() + "")
                        .setAppVersion(AppContextHolder.getAppConfig().getAppVersion())
                        .setPlaySess(now + "")
                        .setPreloaderType(PlayerSettings.getInstance().getPreloaderType())
                        .setIsHitCache(preloadSize > 0 ? 1 : 0)
                        .setPreCacheSize(preloadSize)
                        .setPlayMode(playerCore != null ? playerCore.getLevel() : -1)
                        .setNetworkType(
                                String.valueOf(playerCore != null ? playerCore.getBufferPercent() : -1))
                        .setEndTime((long) PlayerReporter.getBitrate(playerCore))
                        .setResolution(getQualityType(playerCore, groupId))
                        .setBitrate(bmConfig != null ? bmConfig.getDefaultPreloadSize() : 0)
                        .setStartTime(playerCore != null ? (int) playerCore.getVolume() : -1L)
                        .setVideoDuration(playerCore == null || playerCore.getPlayItem() == null ? -1
                                : (int) playerCore.getPlayItem().getDuration())
                        .setAccess(AppContextHolder.getAppConfig().getAccess(AppContextHolder.getApplication().getApplicationContext()))
                        .info;
                // The config's metric map is added first and customMap second. customMap is added
                // even when config is null.
                if (config != null) {
                    info.addCustomMap(config.buildMetricMap(groupId));
                }
                info.addCustomMap(customMap);
                return info;
            }
        };
        // Only the Callable is handed over, so the player state is sampled whenever SimReporter
        // invokes it, not at this line.
        SimReporter.getInstance().reportVideoPlayStart(groupId, startCallable);
    }

    /**
     * Queues a playback report for groupId. isSuccess goes only to SimReporter. sendBitrate goes
     * to SimReporter, into the payload and into the config's event params. The builder reads
     * position, duration, source and play item from playerCore without a null check, so playerCore
     * must be non-null when call() runs.
     */
    public static void reportPlayback(final IPlayerMetricsConfig config,
                                      final IBitrateConfig bmConfig,
                                      final PlayerCore playerCore,
                                      final String groupId,
                                      final boolean isSuccess,
                                      final boolean sendBitrate,
                                      final HashMap<String, Object> customMap) {

        if (PatchProxy.proxy(new Object[]{config, bmConfig, playerCore, groupId,
                isSuccess ? (byte) 1 : (byte) 0, sendBitrate ? (byte) 1 : (byte) 0,
                customMap}, null,
                quickRedirect, true,
                41580).isSupported) {
            return;
        }
        // Read now rather than inside build(), so a later reportStart for the same groupId does
        // not change this report's session. If no start was stored, or it was evicted, startTime
        // is null and the session string becomes "null".
        final Long startTime = startTimeCache.get(groupId);

        Callable<VideoPlaybackInfo> reportCallable = new Callable<VideoPlaybackInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public VideoPlaybackInfo call() {
                return this.build();
            }

            public VideoPlaybackInfo build() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
                        false,
                        41561);
                if (result.isSupported) {
                    return (VideoPlaybackInfo) result.result;
                }

                // isPreload is 1 only when bmConfig exists and its shouldPreload accepts the
                // current play item. defaultPreloadSize falls back to 0 without bmConfig.
                VideoPlaybackInfo info
                        = new VideoPlaybackInfo.Builder()
                        .setSendBitrate(sendBitrate)
                        .setPlaySess(startTime + "")
                        .setCurrentPosition(playerCore.getPosition())
                        .setPlayTime(playerCore.getDuration())
                        .setDefaultPreloadSize(bmConfig != null ? bmConfig.getDefaultPreloadSize() : 0)
                        .setPlayerType(playerCore.getTtSource().toString())
                        .setIsPreload(bmConfig != null && bmConfig.shouldPreload(playerCore.getPlayItem()) ? 1 : 0)
                        .info;

                if (config != null) {
                    // The flag passed to the config is the same sendBitrate set on the payload
                    // above.
                    info.addCustomMap(config.buildEventParamsWithFlag(groupId, sendBitrate));
                }
                info.addCustomMap(customMap);
                return info;
            }
        };

        // The same groupId and sendBitrate given to the payload also key the call into
        // SimReporter, next to the success value.
        SimReporter.getInstance().reportVideoPlayback(groupId, sendBitrate, isSuccess, reportCallable);
    }

    /**
     * Queues the stop report for groupId. Its success value is the reported flag as it stands at
     * this call. It is true only if reportPlaySession ran for groupId after the latest
     * reportStart, and false if reportStart reset it or the entry is missing. SimReporter gets two
     * Callables: one builds the VideoPlayStopInfo, and the other returns the config's event
     * params, or null without a config.
     */
    public static void reportBitrate(final IPlayerMetricsConfig config,
                                     final IBitrateConfig bmConfig,
                                     final PlayerCore playerCore,
                                     final JSONObject extraJson,
                                     final String groupId,
                                     final HashMap<String, Object> customMap) {
        if (PatchProxy.proxy(new Object[]{config, bmConfig, playerCore, extraJson,
                groupId, customMap}, null,
                quickRedirect, true,
                41568).isSupported) {
            return;
        }
        // Created once and captured, so every run of build() sets its fields on this same builder
        // object.
        final VideoPlayStopInfo.Builder builder = new VideoPlayStopInfo.Builder();
        final Long startTime = startTimeCache.get(groupId);
        // containsKey avoids unboxing a missing entry. A groupId that was never started, or was
        // evicted from the 10-entry cache, reports 0.
        final boolean isSuccess = reportedFlagCache.containsKey(groupId) ? reportedFlagCache.get(groupId) : false;

        final Callable<VideoPlayStopInfo> bitrateCallable = new Callable<VideoPlayStopInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public VideoPlayStopInfo call() {
                return this.build();
            }

            public VideoPlayStopInfo build() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
                        false,
                        41562);
                if (result.isSupported) {
                    return (VideoPlayStopInfo) result.result;
                }

                // Without a player, isSR is false, srFailReason is -1 and speed is 1.0. With one,
                // isSR follows isPlaying, and the other two are float properties 11 and 12, the
                // first truncated to int.
                boolean isSR = playerCore != null && playerCore.isPlaying();
                int srFailReason = playerCore == null ? -1 : (int) playerCore.getFloatProperty(11);
                float speed = playerCore == null ? 1.0f : playerCore.getFloatProperty(12);
                // array stays null, not empty, when there is no player, no play item, or a null or
                // empty bitrate list. Otherwise it holds each model's gear name in list order.
                JSONArray array = null;

                if (playerCore != null) {
                    PlayItem item = playerCore.getPlayItem();
                    if (item != null) {
                        List<BitRateModel> bitRateModels = item.getBitRate();
                        if (bitRateModels != null && bitRateModels.size() > 0) {
                            array = new JSONArray();
                            for (BitRateModel model : bitRateModels) {
                                array.put(model.getGearName());
                            }
                        }
                    }
                }
                // The payload's extra JSON is the gear-name array built above. The extraJson
                // argument goes only to the config's event params below. The requests come from
                // getBitrateList, which can be null.
                VideoPlayStopInfo info = builder
                        .setIsSuccess(isSuccess ? 1 : 0)
                        .setCurCacheSize((long) getCacheSize(playerCore, bmConfig))
                        .setIsSuperResolution(isSR ? 1 : 0)
                        .setSrFailReason(srFailReason)
                        .setSpeed(speed)
                        .setExtraJson(array)
                        .setRequests(getBitrateList(playerCore, bmConfig))
                        .setPlaySess(startTime + "")
                        .info;

                if (config != null) {
                    // The config sees the caller's extraJson together with groupId; without a
                    // config only customMap is added.
                    info.addCustomMap(config.buildEventParamsWithJson(groupId, extraJson));
                }
                info.addCustomMap(customMap);
                return info;
            }
        };

        // Returns null when config is null, otherwise the config's event params for groupId, built
        // only when SimReporter calls it.
        Callable<HashMap<String, Object>> jsonCallable = new Callable<HashMap<String, Object>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public HashMap<String, Object> call() throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
                        false,
                        41563);
                if (result.isSupported) {
                    return (HashMap<String, Object>) result.result;
                }
                return config != null ? config.buildEventParams(groupId) : null;
            }
        };
        // customMap goes to SimReporter separately as well as into the payload. The last argument
        // is true only when a config exists and reports play logging enabled.
        SimReporter.getInstance().reportVideoStop(groupId, bitrateCallable, customMap, jsonCallable, config != null && config.isPlayLogEnabled());
    }

    /**
     * Sends a null ReportEventInfo for groupId; the cast fixes which reportEvent overload receives
     * the null. The two caches keep their entries.
     */
    public static void cancelReport(final String groupId) {
        if (PatchProxy.proxy(new Object[]{groupId},
                null, quickRedirect, true,
                41569).isSupported) {
            return;
        }

        SimReporter.getInstance().reportEvent(groupId, (ReportEventInfo) null);
    }


    /**
     * Queues the prepare report for groupId. Cache, file, preload and download values come from
     * the static getters, and the config's stat map is added. reportPlayEvent builds the same
     * fields; the two differ only in the config map added and the SimReporter method called.
     */
    public static void reportPrepare(final IPlayerMetricsConfig config,
                                     final IBitrateConfig bmConfig,
                                     final PlayerCore playerCore,
                                     final String groupId,
                                     final HashMap<String, Object> customMap) {
        if (PatchProxy.proxy(new Object[]{config, bmConfig, playerCore, groupId,
                customMap}, null,
                quickRedirect, true,
                41576).isSupported) {
            return;
        }
        final VideoPrepareInfo.Builder builder = new VideoPrepareInfo.Builder();
        // Looked up at call time like the other reports; without a stored start the session text
        // is "null".
        final Long startTime = startTimeCache.get(groupId);

        final Callable<VideoPrepareInfo> finalCallable = new Callable<VideoPrepareInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public VideoPrepareInfo call() {
                return this.build();
            }

            public VideoPrepareInfo build() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
                        false,
                        41555);
                if (result.isSupported) {
                    return (VideoPrepareInfo) result.result;
                }

                // Sentinels pass straight into the payload. Without a player, item or bmConfig,
                // the cache size is -1 and the file size is 0. Without a player, the download
                // speed is -1 and the player type is null. Without bmConfig, the preload size is
                // "0".
                VideoPrepareInfo info = builder
                        .setGroupId(groupId)
                        .setCacheSize(getCacheSize(playerCore, bmConfig))
                        .setFileSize(getFileSize(playerCore, bmConfig))
                        .setPreloadSize(String.valueOf(bmConfig != null ? bmConfig.getDefaultPreloadSize() : 0))
                        .setDownloadSpeed(playerCore != null ? playerCore.getSpeed() : -1L)
                        .setSourceKey(getSourceKey(playerCore))
                        .setPlayerType(playerCore != null ? playerCore.getTtSource().toString() : null)
                        .setPlaySess(startTime + "")
                        .info;

                if (config != null) {
                    info.addCustomMap(config.buildStatMap(groupId));
                }
                info.addCustomMap(customMap);
                return info;
            }
        };

        // customMap reaches SimReporter twice: inside the built payload and as its own argument.
        SimReporter.getInstance().reportVideoPrepare(groupId, finalCallable, customMap);
    }

    /**
     * Sends a null VideoInfo for groupId. As with cancelReport, the cast picks the overload, and
     * nothing here clears the caches.
     */
    public static void cancelVideoReport(final String groupId) {
        if (PatchProxy.proxy(new Object[]{groupId},
                null, quickRedirect, true,
                41573).isSupported) {
            return;
        }
        SimReporter.getInstance().reportVideoInfo(groupId, (VideoInfo) null);
    }

    /**
     * Asks SimReporter to flush what it holds for groupId; the local caches keep their entries
     * until they are evicted.
     */
    public static void finishReport(final String groupId) {
        if (PatchProxy.proxy(new Object[]{groupId},
                null, quickRedirect, true,
                41578).isSupported) {
            return;
        }
        SimReporter.getInstance().flush(groupId);
    }

    /**
     * Returns 1 while the player reports isPlaying, and 0 otherwise, including for a null player.
     */
    public static int getRepeatFlag(PlayerCore player) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{player},
                null, quickRedirect, true,
                41579);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return player != null && player.isPlaying() ? 1 : 0;
    }


    /**
     * Returns null without a player or play item, "mp4" when the item's dash video id is null or
     * empty, and "dash" otherwise. TextUtils.isEmpty treats null and empty the same way.
     */
    public static String getVideoFormat(PlayerCore player) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{player},
                null, quickRedirect, true,
                41574);
        if (result.isSupported) {
            return (String) result.result;
        }

        return player == null || player.getPlayItem() == null
                ? null : TextUtils.isEmpty(player.getPlayItem().getDashVideoId()) ? "mp4" : "dash";
    }


    /**
     * The player's source URL, or null without a player; the prepare, play-event and surface
     * payloads use it as their source key.
     */
    public static String getSourceKey(PlayerCore player) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{player},
                null, quickRedirect, true,
                41584);
        if (result.isSupported) {
            return (String) result.result;
        }

        return player != null ? player.getSourceUrl() : null;
    }

    /**
     * Prefers the hit bitrate, then the first entry of the item's bitrate list, and otherwise
     * returns 0. With no hit bitrate and a list whose first model reports 800, the result is 800.
     * A null player, null item or empty list gives 0.
     */
    public static int getBitrate(PlayerCore player) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{player},
                null, quickRedirect, true,
                41570);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        if (player == null) {
            return 0;
        }
        PlayItem item = player.getPlayItem();
        if (item != null && item.getHitBitrate() != null) {
            return item.getHitBitrate().getBitRate();
        } else if (item != null && item.getBitRate() != null && item.getBitRate().size() >= 1) {
            return item.getBitRate().get(0).getBitRate();
        }
        return 0;
    }

    /**
     * Returns null when there is no player or play item, but the text [] when the item's bitrate
     * list is null or empty. Otherwise the gear names appear in list order: models named a and b
     * give ["a","b"]. reportPlaySession sets this text as its gear names.
     */
    public static String getBitrateGearNames(PlayerCore player) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{player},
                null, quickRedirect, true,
                41571);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (player == null) {
            return null;
        }
        PlayItem item = player.getPlayItem();
        if (item == null) {
            return null;
        }

        List<BitRateModel> list = item.getBitRate();
        JSONArray array = new JSONArray();
        if (list == null || list.isEmpty()) {
            return array.toString();
        }

        for (BitRateModel reqBitrate : list) {
            array.put(reqBitrate.getGearName());
        }
        return array.toString();
    }

    /**
     * Delegates to bmConfig's preload duration for the current play item; -1 means the player,
     * item or config was missing. reportBitrate, reportPrepare, reportPlayEvent and reportSurface
     * use it as their cache size.
     */
    public static int getCacheSize(PlayerCore player, IBitrateConfig bitRate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{player, bitRate},
                null, quickRedirect, true,
                41575);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        if (player == null || player.getPlayItem() == null || bitRate == null) {
            return -1;
        } else {
            return bitRate.getPreloadDuration(player.getPlayItem());
        }
    }

    /**
     * Returns null, not an empty list, when the player, item or config is missing; reportBitrate
     * sets the result as its requests.
     */
    public static List<BitrateInfo> getBitrateList(PlayerCore player, IBitrateConfig bitRate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{player, bitRate},
                null, quickRedirect, true,
                41566);
        if (result.isSupported) {
            return (List<BitrateInfo>) result.result;
        }

        if (player == null || player.getPlayItem() == null || bitRate == null) {
            return null;
        } else {
            return bitRate.getBitrateList(player.getPlayItem());
        }
    }

    /**
     * Starts at -1 and takes the hit bitrate's quality type when there is one. The player's
     * preload info overrides both when SessionManager holds a non-empty preload key for groupId.
     * An item with hit quality 2 reports 5 if a preload key exists and the preload info says 5,
     * and reports 2 without a preload key.
     */
    public static int getQualityType(PlayerCore player, String groupId) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{player, groupId},
                null,
                quickRedirect,
                true,
                41577);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        if (player == null) {
            return -1;
        }
        PlayItem item = player.getPlayItem();
        if (item == null) {
            return -1;
        }
        BitRateHit bit = item.getHitBitrate();
        // Falls back to -1 when there is no hit bitrate.
        Integer qualityType = bit != null ? bit.getQualityType() : -1;
        // 存在预加载 key 时使用其缓存的 qualityType
        if (!TextUtils.isEmpty(SessionManager.getInstance().getPreloadKey(groupId)) && null != player.getPreloadInfo()) {
            // The override needs both conditions; a preload key with null preload info keeps the
            // hit-bitrate value.
            qualityType = player.getPreloadInfo().qualityType;
        }

        return qualityType;
    }

    /**
     * Same delegate as getCacheSize, the config's preload duration, but it takes the PlayItem
     * directly; -1 when the item or config is null.
     */
    public static int getPreSpeed(PlayItem item, IBitrateConfig bitRate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, bitRate},
                null, quickRedirect, true,
                41585);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        if (item == null || bitRate == null) {
            return -1;
        } else {
            return bitRate.getPreloadDuration(item);
        }
    }

    /**
     * Returns the config's preload count for the current item as the file size, or 0 (not -1 as in
     * getCacheSize) when the player, item or config is missing.
     */
    public static long getFileSize(PlayerCore player, IBitrateConfig bitRate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{player, bitRate},
                null, quickRedirect, true,
                41567);
        if (result.isSupported) {
            return (Long) result.result;
        }

        if (player == null || player.getPlayItem() == null || bitRate == null) {
            return 0;
        } else {
            return bitRate.getPreloadCount(player.getPlayItem());
        }
    }

    /**
     * Asks the config for the preload size at level preloadSize for the current item; -1 when the
     * config, player or item is missing. reportPlaySession passes its playDuration argument here
     * unchanged.
     */
    public static int getPreloadPercent(PlayerCore player, IBitrateConfig bitRate, int preloadSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{player, bitRate, preloadSize},
                null, quickRedirect, true,
                41565);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        if (bitRate == null || player == null || player.getPlayItem() == null) {
            return -1;
        } else {
            return bitRate.getPreloadSizeForLevel(player.getPlayItem(), preloadSize);
        }
    }

    /**
     * Builds the same VideoPrepareInfo fields as reportPrepare, but adds the config's log map and
     * hands the Callable to reportVideoEvent instead of reportVideoPrepare.
     */
    public static void reportPlayEvent(final IPlayerMetricsConfig config,
                                       final IBitrateConfig bmConfig,
                                       final PlayerCore playerCore,
                                       final String groupId,
                                       final HashMap<String, Object> customMap) {
        if (PatchProxy.proxy(new Object[]{config, bmConfig, playerCore, groupId,
                customMap}, null,
                quickRedirect, true,
                41582).isSupported) {
            return;
        }
        final VideoPrepareInfo.Builder builder = new VideoPrepareInfo.Builder();
        final Long startTime = startTimeCache.get(groupId);

        final Callable<VideoPrepareInfo> finalCallable = new Callable<VideoPrepareInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public VideoPrepareInfo call() {
                return this.build();
            }

            public VideoPrepareInfo build() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
                        false,
                        41556);
                if (result.isSupported) {
                    return (VideoPrepareInfo) result.result;
                }

                VideoPrepareInfo info = builder
                        .setGroupId(groupId)
                        .setCacheSize(getCacheSize(playerCore, bmConfig))
                        .setFileSize(getFileSize(playerCore, bmConfig))
                        .setPreloadSize(String.valueOf(bmConfig != null ? bmConfig.getDefaultPreloadSize() : 0))
                        .setDownloadSpeed(playerCore != null ? playerCore.getSpeed() : -1L)
                        .setSourceKey(getSourceKey(playerCore))
                        .setPlayerType(playerCore != null ? playerCore.getTtSource().toString() : null)
                        .setPlaySess(startTime + "")
                        .info;
                if (config != null) {
                    info.addCustomMap(config.buildLogMap(groupId));
                }
                info.addCustomMap(customMap);
                return info;
            }
        };

        SimReporter.getInstance().reportVideoEvent(groupId, finalCallable, customMap);
    }

    /**
     * Queues the play-session report. It takes groupId from playerInfo, so playerInfo must be
     * non-null. It can also create the start time itself: with no cached time it stores the
     * current one, and later reports for this groupId share that session. It marks the groupId
     * reported for reportBitrate, samples the quality type at once and records true in
     * PlayStateRecorder before any payload is built. playDuration is used as a byte size: divided
     * by 1024 for the KB field and passed to getPreloadPercent.
     */
    public static void reportPlaySession(final IPlayerMetricsConfig config,
                                         final IBitrateConfig bmConfig,
                                         final PlayerCore playerCore,
                                         final int playDuration,
                                         final FrameInfo playerInfo,
                                         final HashMap<String, Object> customMap) {
        if (PatchProxy.proxy(new Object[]{config, bmConfig, playerCore, playDuration,
                playerInfo, customMap}, null,
                quickRedirect, true,
                41572).isSupported) {
            return;
        }
        // The same id also keys the config's metric map in build(), so the cache entries and the
        // custom params agree.
        final String groupId = playerInfo.getId();
        Long time = startTimeCache.get(groupId);
        // Filling the gap here keeps this report from carrying "null" as its play session when
        // reportStart did not run or its entry was evicted.
        if (time == null) {
            time = System.currentTimeMillis();
            startTimeCache.put(groupId, time);
        }
        // Stored before SimReporter is reached, so a reportBitrate called after this for the same
        // groupId reports success 1.
        reportedFlagCache.put(groupId, true);

        // Sampled now rather than in build(), so it reflects the preload key and player state at
        // this call.
        final int qualityType = getQualityType(playerCore, groupId);
        PlayStateRecorder.record(true);
        // A final copy of time, since the anonymous class cannot capture a variable that may be
        // reassigned above.
        final Long startTime = time;

        final Callable<VideoSessionInfo> finalCallable = new Callable<VideoSessionInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public VideoSessionInfo call() {
                return this.build();
            }

            public VideoSessionInfo build() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{},
                        this, changeQuickRedirect, false, 41559);
                if (result.isSupported) {
                    return (VideoSessionInfo) result.result;
                }
                // videoPlayBitrate stays -1 unless SessionManager holds a session for the item's
                // URI whose sourceId equals the item's; then it takes the session's calcBitrate.
                int videoPlayBitrate = -1;
                if (playerCore != null
                        && playerCore.getPlayItem() != null) {
                    PlayItem item = playerCore.getPlayItem();
                    if (item == null) {
                        videoPlayBitrate = -1;
                    } else {
                        Session session = SessionManager.getInstance().getSession(item.getUri());
                        if (session == null) {
                            videoPlayBitrate = -1;
                        } else {
                            if (TextUtils.equals(session.sourceId, item.getSourceId())) {
                                // Side effect inside build(): the shared session's playBitrate is
                                // overwritten with the player's volume value each time the payload
                                // is built, and only when the sourceId matches.
                                session.playBitrate = playerCore.getVolume();
                                videoPlayBitrate = session.calcBitrate;
                            }
                        }
                    }
                }
                // The bitrate comes from getBitrate, the gear names as JSON text from
                // getBitrateGearNames, and the play state from PlayStateRecorder, or -1 when it
                // returns null. For the KB field, integer division turns 5120 into 5 and 1500 into
                // 1, while a negative value such as -1 passes unchanged.
                VideoSessionInfo builder = new VideoSessionInfo.Builder()
                        .setGroupId(groupId)
                        .setFileSize(getFileSize(playerCore, bmConfig))
                        .setBitrate(getBitrate(playerCore))
                        .setQualityType(qualityType)
                        .setGearNames(getBitrateGearNames(playerCore))
                        .setDownloadSpeed(playerCore != null ? playerCore.getSpeed() : -1.0F)
                        .setPlayBitrate(playerCore != null ? (int) playerCore.getVolume() : -1)
                        .setPreloadEnabled(PlayerSettings.getInstance().isPreloadEnabled() ? 1 : 0)
                        .setPreloaderType(PlayerSettings.getInstance().getPreloaderType())
                        .setVideoPlayBitrate(videoPlayBitrate)
                        .setNetworkType(playerCore != null ? playerCore.getBufferPercent() : -1)
                        .setVideoCodec(playerCore != null ? playerCore.getCodec() : "")
                        .setFrameRate(playerCore != null ? playerCore.getFrameRate() : -1)
                        .setPlayState(PlayStateRecorder.getState() != null ? PlayStateRecorder.getState() : -1)
                        .setAccess(AppContextHolder.getAppConfig().getAccess(AppContextHolder.getApplication().getApplicationContext()))
                        // 大小以KB上报
                        .setPreloadSizeKb(playDuration >= 0 ? playDuration / 1024 : playDuration)
                        .setPreloadPercent(getPreloadPercent(playerCore, bmConfig, playDuration))
                        .setDecoderType(playerCore != null ? playerCore.getProfile() : -1)
                        .setBtEnabled(PlayerSettings.getInstance().isBtEnabled())
                        .setPlayMode(playerCore != null ? playerCore.getLevel() : -1)
                        .setHwDecEnabled(PlayerSettings.getInstance().isHwDecEnabled() ? 1 : 0)
                        .setIsBytevc1(playerInfo.isBytevc1() ? 1 : 0)
                        .setDefaultPreloadSize(bmConfig != null ? bmConfig.getDefaultPreloadSize() : 0)
                        .setPlaySess(startTime + "")
                        .setRepeatFlag(getRepeatFlag(playerCore))
                        .setVideoFormat(getVideoFormat(playerCore))
                        .setPreloadTrace(ReportUtils.format(SessionManager.getInstance().getPreloadTrace(groupId)))
                        .setPlayInfo(SessionManager.getInstance().getPlayInfo(groupId))
                        .info;
                // The custom params below are added only when a config exists; customMap is added
                // in either case.
                if (config != null) {
                    builder.addCustomMap(config.buildMetricMapWithFlag(playerInfo.getId(), playerInfo.isBytevc1()));
                    builder.addCustomParam("firstSessionType", playerInfo.getAccertSessionPrepareType());
                    if (playerCore != null) {
                        builder.addCustomParam("player_type", playerCore.getTtSource().toString());
                    }
                    builder.addCustomParam("hw_failed_reason", playerInfo.getHwDecErrReason());
                    builder.addCustomParam("engine_state", playerInfo.getEngineState());
                    if (bmConfig != null && playerCore != null && playerCore.getPlayItem() != null) {
                        // pre_speed and cache_size need a config, a player and a play item;
                        // cache_size uses the same preload duration that getCacheSize returns.
                        builder.addCustomParam("pre_speed", bmConfig.getPreloadSizeFor(playerCore.getPlayItem()));
                        builder.addCustomParam("cache_size", bmConfig.getPreloadDuration(playerCore.getPlayItem()));
                    }
                    builder.addCustomParam("had_display", playerInfo.getRenderDisplayed() ? 1 : 0);
                    int memoryUsage = MemoryUtils.getUsedMemory(AppContextHolder.getApplication());
                    // Integer division drops the remainder, so 123456 becomes 123.
                    builder.addCustomParam("memory_usage", memoryUsage / 1000);
                    int height = playerCore != null ? playerCore.getHeight() : 0;
                    int width = playerCore != null ? playerCore.getWidth() : 0;
                    // Both sides must be positive, so a missing player or a zero size adds no
                    // aspectRatio rather than Infinity or NaN; 1080 by 1920 gives 0.5625.
                    if (width > 0 && height > 0) {
                        builder.addCustomParam("aspectRatio", (float) width / height);
                    }
                }
                builder.addCustomMap(customMap);
                return builder;
            }
        };

        // Same shape as the other event-params Callables: null without a config, otherwise the
        // config's params for groupId.
        Callable<HashMap<String, Object>> jsonCallable = new Callable<HashMap<String, Object>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public HashMap<String, Object> call() throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 41560);
                if (result.isSupported) {
                    return (HashMap<String, Object>) result.result;
                }
                return config != null ? config.buildEventParams(groupId) : null;
            }
        };
        // As in reportBitrate, the last argument is true only for a config with play logging
        // enabled.
        SimReporter.getInstance().reportPlaySession(groupId, finalCallable, customMap, jsonCallable, config != null && config.isPlayLogEnabled());
    }

    /**
     * surface 上报
     */
    public static void reportSurface(final IPlayerMetricsConfig config,
                                     final IBitrateConfig bmConfig,
                                     final PlayerCore playerCore,
                                     final PlayError surfaceInfo,
                                     final String groupId,
                                     final HashMap<String, Object> customMap) {
        // Queues a surface-error report that combines the PlayError fields with the same cache,
        // file, preload and download fields as reportPrepare; the error code also goes to the
        // config's event params.
        if (PatchProxy.proxy(new Object[]{config, bmConfig, playerCore, surfaceInfo,
                groupId, customMap}, null,
                quickRedirect, true,
                41583).isSupported) {
            return;
        }
        // Built once and reused by every run of build(), like the builders in reportBitrate and
        // reportPrepare.
        final VideoSurfaceInfo.Builder builder
                = new VideoSurfaceInfo.Builder();
        // Captured at call time; a missing start gives the session text "null".
        final Long startTime = startTimeCache.get(groupId);

        final Callable<VideoSurfaceInfo> finalCallable = new Callable<VideoSurfaceInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public VideoSurfaceInfo call() {
                return this.build();
            }

            public VideoSurfaceInfo build() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
                        false,
                        41564);
                if (result.isSupported) {
                    return (VideoSurfaceInfo) result.result;
                }

                // code and errorCode both come from errorCode, and the message joins text and
                // diff, so "msg" with a diff of 2 gives "msg, surface_diff_2". surfaceInfo must
                // not be null when build() runs, and PlayerCache.currentKey is read at that moment.
                VideoSurfaceInfo info = builder
                        .setCode(String.valueOf(surfaceInfo.errorCode))
                        .setErrorCode(String.valueOf(surfaceInfo.errorCode))
                        .setMessage(surfaceInfo.errorMessage + ", surface_diff_" + surfaceInfo.surfaceDiff)
                        .setGroupId(groupId)
                        .setCacheInfo(PlayerCache.currentKey)
                        .setSurfaceValid(String.valueOf(surfaceInfo.surfaceValid ? 1 : 0))
                        .setSurfaceAttached(String.valueOf(surfaceInfo.surfaceAttached ? 1 : 0))
                        .setCacheSize(getCacheSize(playerCore, bmConfig))
                        .setFileSize(getFileSize(playerCore, bmConfig))
                        .setPreloadSize(String.valueOf(bmConfig != null ? bmConfig.getDefaultPreloadSize() : 0))
                        .setDownloadSpeed(playerCore != null ? playerCore.getSpeed() : -1L)
                        .setSourceKey(getSourceKey(playerCore))
                        .setPlayerType(playerCore != null ? playerCore.getTtSource().toString() : null)
                        .setPlaySess(startTime + "")
                        .info;
                if (config != null) {
                    // The config receives errorCode as an int, while the payload holds it as text.
                    info.addCustomMap(config.buildEventParamsWithInt(groupId, surfaceInfo.errorCode));
                }
                info.addCustomMap(customMap);
                return info;
            }
        };

        Callable<HashMap<String, Object>> jsonCallable = new Callable<HashMap<String, Object>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public HashMap<String, Object> call() throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 41554);
                if (result.isSupported) {
                    return (HashMap<String, Object>) result.result;
                }
                return config != null ? config.buildEventParams(groupId) : null;
            }
        };
        // SimReporter gets the payload Callable, customMap, the params Callable and the play-log
        // flag, in the same order as reportBitrate and reportPlaySession.
        SimReporter.getInstance().reportSurface(groupId, finalCallable, customMap, jsonCallable, config != null && config.isPlayLogEnabled());
    }
}
