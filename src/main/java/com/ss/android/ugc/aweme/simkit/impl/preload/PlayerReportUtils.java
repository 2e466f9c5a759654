/*
 * Builds the records for the player's play, play-start, play-stop, surface and preload-cache
 * reports, and hands them to the VideoReporter singleton. Each report method wraps its record
 * construction in a Callable, so the player and preload state is read whenever the reporter runs
 * call(), not when the method is entered. The static startTimes and reportedIds maps and lastTid
 * are shared by all report methods. reportPlayStart or reportPlay records a start time per key,
 * and the stop, surface and cache reports read that time back into their session fields. The
 * static getters turn a possibly null player into numbers or strings for these records, using -1,
 * 0 or null as fallbacks.
 */
package com.ss.android.ugc.aweme.simkit.impl.preload;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.GsonBuilder;
import com.ss.android.ugc.aweme.player.sdk.api.Player;
import com.ss.android.ugc.aweme.playereventreporter.VideoInfo;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.impl.model.ReportParams;
import com.ss.android.ugc.aweme.simreporter.VideoCacheInfo;
import com.ss.android.ugc.aweme.simreporter.VideoEventInfo;
import com.ss.android.ugc.aweme.simreporter.VideoPlayInfo;
import com.ss.android.ugc.aweme.simreporter.VideoPlayStartInfo;
import com.ss.android.ugc.aweme.simreporter.VideoPlayStopInfo;
import com.ss.android.ugc.aweme.simreporter.VideoSurfaceInfo;
import com.ss.android.ugc.aweme.simreporter.api.VideoReporter;
import com.ss.android.ugc.aweme.simreporter.config.DebugConfig;
import com.ss.android.ugc.aweme.simreporter.util.PlayState;
import com.ss.android.ugc.aweme.simreporter.util.PlayStatsFormatter;
import com.ss.android.ugc.aweme.utils.report.ReportFormatter;
import com.ss.android.ugc.aweme.video.preload.PreloadChunkInfo;
import com.ss.android.ugc.aweme.video.preload.PreloadRegistry;
import com.ss.android.ugc.aweme.video.preload.PreloadSessionManager;
import com.ss.android.ugc.aweme.video.simplayer.PlayerApi;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;
import com.ss.android.ugc.playerkit.cache.PlayerCache;
import com.ss.android.ugc.playerkit.model.PlayerSettings;
import com.ss.android.ugc.playerkit.model.PreloadRecord;
import com.ss.android.ugc.playerkit.model.SegmentList;
import com.ss.android.ugc.playerkit.model.SurfaceHolderInfo;
import com.ss.android.ugc.playerkit.model.VideoPlayParams;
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
import org.json.JSONException;

public class PlayerReportUtils {
  /**
   * Redirect handle passed to the PatchProxy.proxy call at the top of every static method. When
   * that call reports isSupported, its result is returned in place of the method's own work. Each
   * anonymous class below passes its own field of the same name instead.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  // Start time per video id; only the ten most recent entries are kept.
  public static LinkedHashMap<String, Long> startTimes =
      new LinkedHashMap<String, Long>() {
        ChangeQuickRedirect changeQuickRedirect;

        // LinkedHashMap calls this after every put. Returning true drops the eldest entry in
        // insertion order, so adding an eleventh distinct key evicts the first key added. Putting
        // a key that is already present keeps its original position.
        @Override
        public boolean removeEldestEntry(Map.Entry<String, Long> stringLongEntry) {
          PatchProxyResult result =
              PatchProxy.proxy(new Object[] {stringLongEntry}, this, changeQuickRedirect, false, 38741);
          if (result.isSupported) {
            return (Boolean) result.result;
          }
          return size() > 10;
        }
      };

  // Video ids whose play was reported; only the ten most recent entries are kept.
  public static LinkedHashMap<String, String> reportedIds =
      new LinkedHashMap<String, String>() {
        ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean removeEldestEntry(Map.Entry<String, String> stringLongEntry) {
          PatchProxyResult result =
              PatchProxy.proxy(new Object[] {stringLongEntry}, this, changeQuickRedirect, false, 38743);
          if (result.isSupported) {
            return (Boolean) result.result;
          }
          return size() > 10;
        }
      };

  /**
   * Holds -1 until the first play record is built. reportPlay's callable compares the incoming tid
   * with this value and then overwrites it, so the comparison always uses the tid of the
   * previously built play record.
   */
  public static long lastTid = -1L;

  /**
   * Returns "dash" when the play item has a non-empty dash video id and "mp4" when that id is
   * empty or null. Returns null when there is no player or play item. reportPlay puts this result
   * into the preloadSize field.
   */
  public static String getVideoFormat(PlayerApi.PlayerCore player) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {player}, null, changeQuickRedirect, true, 38763);
    if (result.isSupported) {
      return (String) result.result;
    }
    if (player != null && player.getPlayItem() != null)
      return TextUtils.isEmpty(player.getPlayItem().getDashVideoId()) ? "mp4" : "dash";
    return null;
  }

  /**
   * Queues a stop record for the key passed as status. That same string is the key used to look up
   * startTimes and reportedIds. Any exception raised while the callables are being set up is
   * swallowed, unless DebugConfig reports debug mode, in which case it is rethrown wrapped.
   */
  public static void reportPlayStop(ReportParams params, String status, HashMap<String, Object> customInfo) {
    if (PatchProxy.proxy(
            new Object[] {params, status, customInfo},
            null,
            changeQuickRedirect,
            true,
            38753)
        .isSupported) {
      return;
    }
    try {
      PlayerApi.PlayerCore player = params.player;
      VideoPlayStopInfo.Builder builder = new VideoPlayStopInfo.Builder();
      // Read now rather than inside call(), so a later reportPlayStart for the same key does not
      // change this stop record. When no start time exists, st + "" yields the text "null".
      Long st = startTimes.get(status);
      Callable<VideoPlayStopInfo> infoCallable =
          new Callable<VideoPlayStopInfo>() {
            ChangeQuickRedirect changeQuickRedirect;

            @Override
            public VideoPlayStopInfo call() {
              PatchProxyResult result =
                  PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38748);
              if (result.isSupported) {
                return (VideoPlayStopInfo) result.result;
              }
              int videoIsPlay = (player != null && player.isPlaying()) ? 1 : 0;
              // Float option 11 is truncated to int. With no player, -1 is used instead, and the
              // speed falls back to 1.
              int videoIsPause = player == null ? -1 : (int) player.getFloatOption(11);
              float videoSpeed = player == null ? 1 : player.getFloatOption(12);
              JSONArray arr = null;
              PlayItem playItem;
              List<BitRateModel> list;
              // The gear names are collected only when the bitrate list has at least one entry.
              // Otherwise abrList receives null rather than an empty array.
              if (player != null
                  && (playItem = player.getPlayItem()) != null
                  && (list = playItem.getBitRate()) != null
                  && list.size() > 0) {
                arr = new JSONArray();
                for (BitRateModel item : list) {
                  arr.put(item.getGearName());
                }
              }
              PlayerApi.PlayerCore player1 = player;
              Player.PlayerStatus status3 = player1 != null ? player1.getPlayerStatus() : null;
              // videoPlayInMainTab is 1 only when reportPlay has marked this key and the mark is
              // still held. The remove that follows clears it, so a second stop record built for
              // the same key gets 0. The recorded start time is written into videoId.
              VideoPlayStopInfo temp =
                  builder
                      .videoPlayInMainTab(reportedIds.containsKey(status) ? 1 : 0)
                      .videoPreloadState((long) getPreloadState(params.player))
                      .videoIsPlay(videoIsPlay)
                      .videoIsPause(videoIsPause)
                      .videoSpeed(videoSpeed)
                      .videoNetState(PreloadRegistry.getInstance().getNetworkState())
                      .videoPlayStat(
                          PlayStatsFormatter.INSTANCE.format(status3 != null ? status3.stats : null))
                      .videoRatesType(getPreloadRecords(player))
                      .videoId(st + "")
                      .abrList(arr)
                      .setUrlKeyList(getSegmentLists(player))
                      .info;
              reportedIds.remove(status);
              // The provider's stop map is added first and the caller's customInfo is added after
              // it. How addCustomMap treats a key present in both maps is decided by the info
              // class.
              if (params.customInfoProvider != null) {
                temp.addCustomMap(params.customInfoProvider.getStopCustomInfo(status));
              }
              temp.addCustomMap(customInfo);
              return temp;
            }
          };
      // Supplies the provider's common custom map for this key, or null when the params carry no
      // provider.
      Callable<HashMap<String, Object>> customCallable =
          new Callable<HashMap<String, Object>>() {
            ChangeQuickRedirect changeQuickRedirect;

            @Override
            public HashMap<String, Object> call() throws Exception {
              PatchProxyResult result =
                  PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38749);
              if (result.isSupported) {
                return (HashMap) result.result;
              }
              if (params.customInfoProvider == null) return null;
              return params.customInfoProvider.getCommonCustomInfo(status);
            }
          };
      // Passes true as the final argument and hands the caller's customInfo over both directly and
      // inside the stop record.
      VideoReporter.getInstance().reportPlayStop(status, infoCallable, customInfo, customCallable, true);
    } catch (Exception e) {
      if (DebugConfig.isDebug()) throw new RuntimeException(e);
    }
  }

  /**
   * Returns the hit bitrate's quality type. Returns -1 when the player, the play item, the hit
   * bitrate or its quality type is null.
   */
  public static int getQualityType(PlayerApi.PlayerCore player) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {player}, null, changeQuickRedirect, true, 38758);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    if (player == null) return -1;
    PlayItem project = player.getPlayItem();
    if (project == null) return -1;
    BitRateHit bitRateHit = project.getHitBitrate();
    Integer qualityType;
    if (bitRateHit == null || (qualityType = bitRateHit.getQualityType()) == null) {
      qualityType = -1;
    }
    return qualityType;
  }

  /**
   * Delegates to PreloadRegistry for the current play item and returns null when there is no
   * player or item. reportPlayStop stores the result under videoRatesType.
   */
  public static List<PreloadRecord> getPreloadRecords(PlayerApi.PlayerCore player) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {player}, null, changeQuickRedirect, true, 38761);
    if (result.isSupported) {
      return (List<PreloadRecord>) result.result;
    }
    if (player != null && player.getPlayItem() != null) {
      PlayItem playItem = player.getPlayItem();
      return PreloadRegistry.getInstance().getPreloadRecords(playItem);
    }
    return null;
  }

  // -2 when the item is neither preloaded nor in a preload session.
  public static int getPreloadProgress(String vid, PlayItem item) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {vid, item}, null, changeQuickRedirect, true, 38756);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Returns the registry's progress when the item is preloaded. Returns -1 when it is not
    // preloaded but a preload session exists for vid.
    int retcode = -1;
    if (PreloadRegistry.getInstance().isPreloaded(item)) {
      retcode = PreloadRegistry.getInstance().getPreloadProgress(item);
    } else if (PreloadSessionManager.getInstance().getSession(vid) == null) {
      retcode = -2;
    }
    return retcode;
  }

  /**
   * Returns -1 when no play item is available. Otherwise returns the registry's preload state for
   * the item. This feeds videoPreloadState in stop records and preloadState in surface records.
   */
  public static int getPreloadState(PlayerApi.PlayerCore player) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {player}, null, changeQuickRedirect, true, 38751);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    if (player != null && player.getPlayItem() != null) {
      PlayItem playItem = player.getPlayItem();
      return PreloadRegistry.getInstance().getPreloadState(playItem);
    }
    return -1;
  }

  /**
   * Returns the registry's cache size for the current item, or 0 without one. Stored as
   * videoRatesType in play records and as exceptionType in surface records.
   */
  public static long getCacheSize(PlayerApi.PlayerCore player) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {player}, null, changeQuickRedirect, true, 38764);
    if (result.isSupported) {
      return (Long) result.result;
    }
    if (player != null && player.getPlayItem() != null) {
      return PreloadRegistry.getInstance().getCacheSize(player.getPlayItem());
    }
    return 0L;
  }

  /**
   * Prefers the hit bitrate. Otherwise it uses the first entry of the bitrate list. For example,
   * with no hit and a list of [800, 500] it returns 800. It returns 0 when neither is available.
   */
  public static int getBitrate(PlayerApi.PlayerCore player) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {player}, null, changeQuickRedirect, true, 38759);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    if (player == null) return 0;
    PlayItem playItem = player.getPlayItem();
    if (playItem != null && playItem.getHitBitrate() != null) {
      return playItem.getHitBitrate().getBitRate();
    }
    if (playItem != null && playItem.getBitRate() != null && playItem.getBitRate().size() >= 1) {
      return playItem.getBitRate().get(0).getBitRate();
    }
    return 0;
  }

  /**
   * Returns null when there is no player or play item. Returns "" when the bitrate list is null or
   * empty, or when parsing fails.
   */
  public static String getBitrateJson(PlayerApi.PlayerCore player) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {player}, null, changeQuickRedirect, true, 38760);
    if (result.isSupported) {
      return (String) result.result;
    }
    if (player == null) return null;
    PlayItem playItem = player.getPlayItem();
    if (playItem == null) return null;
    List<BitRateModel> bitRate = playItem.getBitRate();
    JSONArray array = null;
    // Gson serialises the list while applying BitRateModel's exclusion strategy, and the text is
    // then parsed into a JSONArray. A JSONException is printed and leaves array null, which
    // produces "".
    if (bitRate != null && !bitRate.isEmpty()) {
      try {
        String json =
            new GsonBuilder()
                .setExclusionStrategies(new BitRateModel.JsonExclusionStrategy())
                .create()
                .toJson(bitRate);
        array = new JSONArray(json);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return array != null ? array.toString() : "";
  }

  /**
   * Returns 1 only when a player exists and reports that it is playing, and 0 otherwise.
   * reportPlay stores this as playSpeedType.
   */
  public static int getPlayingState(PlayerApi.PlayerCore player) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {player}, null, changeQuickRedirect, true, 38766);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    if (player != null && player.isPlaying()) return 1;
    return 0;
  }

  /**
   * Returns the registry's segment lists for the current item, or null. reportPlayStop sends them
   * as the url key list.
   */
  public static List<SegmentList> getSegmentLists(PlayerApi.PlayerCore player) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {player}, null, changeQuickRedirect, true, 38754);
    if (result.isSupported) {
      return (List<SegmentList>) result.result;
    }
    if (player != null && player.getPlayItem() != null) {
      PlayItem playItem = player.getPlayItem();
      return PreloadRegistry.getInstance().getSegmentLists(playItem);
    }
    return null;
  }

  /**
   * Returns the player's tag, or null when there is no player. The tag goes into surface records.
   */
  public static String getPlayerTag(PlayerApi.PlayerCore player) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {player}, null, changeQuickRedirect, true, 38769);
    if (result.isSupported) {
      return (String) result.result;
    }
    if (player != null) {
      return player.getPlayerTag();
    }
    return null;
  }

  /**
   * Queues a play record for info's id. The start time, the reportedIds mark and PlayState are
   * updated right away, while the record fields are read later when call() runs. Failures during
   * setup follow the same debug-only rethrow rule as the other report methods.
   */
  public static void reportPlay(
      ReportParams params, int playSource, VideoPlayParams info, HashMap<String, Object> customInfo) {
    if (PatchProxy.proxy(
            new Object[] {params, playSource, info, customInfo},
            null,
            changeQuickRedirect,
            true,
            38770)
        .isSupported) {
      return;
    }
    try {
      String vid = info.getId();
      int playerType = info.isBytevc1() ? 1 : 0;
      // Reuses a start time already recorded by reportPlayStart for this vid. Only when none
      // exists is the current time stored, so play and stop records carry the same session value.
      Long st = startTimes.get(vid);
      if (st == null) {
        st = System.currentTimeMillis();
        startTimes.put(vid, st);
      }
      // This mark makes a later reportPlayStop for the same key send videoPlayInMainTab 1. Because
      // the map keeps only ten keys, a mark is lost if ten other ids are reported first.
      reportedIds.put(vid, vid);
      // Set before the record is built. reportPlayStart's callable sets it back to false when that
      // callable runs.
      PlayState.setPlaying(true);
      int finalPlayerType = playerType;
      // Effectively final copies that the anonymous Callable can capture.
      Long finalSt = st;
      Callable<VideoPlayInfo> infoCallable =
          new Callable<VideoPlayInfo>() {
            ChangeQuickRedirect changeQuickRedirect;

            @Override
            public VideoPlayInfo call() {
              PatchProxyResult result =
                  PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38745);
              if (result.isSupported) {
                return (VideoPlayInfo) result.result;
              }
              PlayerApi.PlayerCore player = params.player;
              float sessionDownPrecent = -1f;
              VideoPlayInfo.Builder builder = new VideoPlayInfo.Builder();
              PlayItem playItem = null;
              int sessionBitrate = -1;
              if (player != null && player.getPlayItem() != null) {
                playItem = player.getPlayItem();
              }
              // The session's playBitrate is written, and its calcBitrate is read, only when the
              // session's sourceId equals the item's sourceId. A mismatched or missing session
              // leaves sessionBitrate at -1.
              if (playItem != null) {
                Session session = SessionManager.getInstance().getSession(playItem.getUri());
                if (session != null && TextUtils.equals(session.sourceId, playItem.getSourceId())) {
                  session.playBitrate = player != null ? player.getPlayBitrate() : -1F;
                  sessionBitrate = (int) session.calcBitrate;
                }
              }
              // Marks a change of tid since the previous report.
              boolean lastTidModified = false;
              // For example, a previous tid of 5 followed by a tid of 7 sets the flag. The very
              // first report, where lastTid is still -1, never sets it.
              if (lastTid != -1L && lastTid != info.getTid()) {
                lastTidModified = true;
              }
              lastTid = info.getTid();
              // playSource values of 0 or more are divided by 1000, so 5003 becomes 5, while
              // negative values pass through unchanged. preloadSpeed receives the raw playSource
              // instead. The player's position goes into videoSpeed, and its play bitrate
              // truncated to int goes into watchDurationMs.
              VideoPlayInfo temp =
                  builder
                      .videoId(vid)
                      .videoRatesType(getCacheSize(player))
                      .videoBitrate(getBitrate(player))
                      .hwRatesType(getQualityType(player))
                      .allRatesType(getBitrateJson(player))
                      .videoSpeed(player != null ? player.getCurrentPosition() : sessionDownPrecent)
                      .watchDurationMs(player != null ? (int) player.getPlayBitrate() : -1)
                      .abrEnable(PlayerSettings.getInstance().isAbrEnabled() ? 1 : 0)
                      .abrValue(PlayerSettings.getInstance().getAbrValue())
                      .sessionBitrate(sessionBitrate)
                      .st(player != null ? player.getStartTime() : -1)
                      .skInfo(player != null ? player.getSkInfo() : "")
                      .bufferLen(player != null ? (int) player.getBufferLength() : -1)
                      .networkFlow(
                          PlayState.getValue() != null ? PlayState.getValue().intValue() : -1)
                      .isHardDecInf(
                          AppContextHolder.getInstance().getHardDecodeInfo((Context) null))
                      .playSource(playSource >= 0 ? playSource / 1000 : playSource)
                      .preloadSpeed(getPreloadSpeed(vid, playSource))
                      .finishedPercent(player != null ? player.getFinishedPercent() : -1)
                      .playAddrHash(PlayerSettings.getInstance().getPlayAddrHash())
                      .hardwareErrCode(player != null ? player.getHardwareErrorCode() : -1)
                      .byteAudio(PlayerSettings.getInstance().isByteAudioEnabled() ? 1 : 0)
                      .bytevc1(finalPlayerType)
                      .playId(ISimKitService.getInstance().getSpeedScore())
                      .startSessionId(finalSt + "")
                      .playSpeedType(getPlayingState(player))
                      .tidModified(lastTidModified)
                      .hwDecErrReason(info.getHwDecErrReason())
                      .engineState(info.getEngineState())
                      .preloadSize(getVideoFormat(player))
                      .videoPreviewSize(
                          ReportFormatter.format(SessionManager.getInstance().getPreviewSize(vid)))
                      .watchSegmentTime(SessionManager.getInstance().getWatchSegmentTime(vid))
                      .info;
              // The provider's play map is added before the caller's customInfo, the same order
              // used in the stop record.
              if (params.customInfoProvider != null) {
                temp.addCustomMap(params.customInfoProvider.getPlayCustomInfo(vid));
              }
              temp.addCustomMap(customInfo);
              return temp;
            }
          };
      Callable<HashMap<String, Object>> customCallable =
          new Callable<HashMap<String, Object>>() {
            ChangeQuickRedirect changeQuickRedirect;

            @Override
            public HashMap<String, Object> call() throws Exception {
              PatchProxyResult result =
                  PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38746);
              if (result.isSupported) {
                return (HashMap) result.result;
              }
              if (params.customInfoProvider == null) return null;
              return params.customInfoProvider.getCommonCustomInfo(vid);
            }
          };
      // The vid is the report key, with the record callable, the caller's map, the common-map
      // callable and true.
      VideoReporter.getInstance().reportPlay(vid, infoCallable, customInfo, customCallable, true);
    } catch (Exception e) {
      if (DebugConfig.isDebug()) throw new RuntimeException(e);
    }
  }

  /**
   * Queues a surface record for vid. holderInfo is read only inside call(), so changes to it made
   * before the reporter runs are included. The start time is read immediately.
   */
  public static void reportSurface(
      ReportParams params, SurfaceHolderInfo holderInfo, String vid, HashMap<String, Object> customInfo) {
    if (PatchProxy.proxy(
            new Object[] {params, holderInfo, vid, customInfo},
            null,
            changeQuickRedirect,
            true,
            38755)
        .isSupported) {
      return;
    }
    try {
      PlayerApi.PlayerCore player = params.player;
      VideoSurfaceInfo.Builder builder = new VideoSurfaceInfo.Builder();
      Long st = startTimes.get(vid);
      Callable<VideoSurfaceInfo> infoCallable =
          new Callable<VideoSurfaceInfo>() {
            ChangeQuickRedirect changeQuickRedirect;

            @Override
            public VideoSurfaceInfo call() {
              PatchProxyResult result =
                  PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38750);
              if (result.isSupported) {
                return (VideoSurfaceInfo) result.result;
              }
              // For example, a state of "created" with a diff of 3 gives "created,
              // surface_diff_3". The released flags become "1" or "0". The surface id is sent in
              // both id fields.
              VideoSurfaceInfo temp =
                  builder
                      .surfaceId(String.valueOf(holderInfo.surfaceId))
                      .reportSurfaceId(String.valueOf(holderInfo.surfaceId))
                      .surfaceState(holderInfo.surfaceState + ", surface_diff_" + holderInfo.surfaceDiff)
                      .holderId(vid)
                      .surfaceReuseEnable(PlayerCache.surfaceReuseEnabled)
                      .released(String.valueOf(holderInfo.released ? 1 : 0))
                      .playerReleased(String.valueOf(holderInfo.playerReleased ? 1 : 0))
                      .preloadState(getPreloadState(player))
                      .exceptionType(getCacheSize(player))
                      .eventId(String.valueOf(ISimKitService.getInstance().getSpeedScore()))
                      .currentOffset(
                          player != null ? player.getCurrentPosition() : -1L)
                      .playerTag(getPlayerTag(player))
                      .preloadSize(
                          player != null ? player.getPlayerType().toString() : null)
                      .startSessionId(st + "")
                      .info;
              // The provider is given both the vid and the surface id. Its map is added before the
              // caller's customInfo.
              if (params.customInfoProvider != null) {
                temp.addCustomMap(
                    params.customInfoProvider.getSurfaceCustomInfo(vid, holderInfo.surfaceId));
              }
              temp.addCustomMap(customInfo);
              return temp;
            }
          };
      Callable<HashMap<String, Object>> customCallable =
          new Callable<HashMap<String, Object>>() {
            ChangeQuickRedirect changeQuickRedirect;

            @Override
            public HashMap<String, Object> call() throws Exception {
              PatchProxyResult result =
                  PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38742);
              if (result.isSupported) {
                return (HashMap) result.result;
              }
              if (params.customInfoProvider == null) return null;
              return params.customInfoProvider.getCommonCustomInfo(vid);
            }
          };
      // Uses the same argument order as reportPlay, keyed by vid.
      VideoReporter.getInstance().reportSurface(vid, infoCallable, customInfo, customCallable, true);
    } catch (Exception e) {
      if (DebugConfig.isDebug()) throw new RuntimeException(e);
    }
  }

  /**
   * Returns the preload session's speed only when a session exists for vid and the second argument
   * is above 0. Otherwise it returns -1. reportPlay passes its raw playSource here, so a
   * playSource of 0 or below always yields -1.
   */
  public static int getPreloadSpeed(String vid, int currentPosition) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {vid, currentPosition}, null, changeQuickRedirect, true, 38768);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    PreloadSessionManager.PreloadSession session = PreloadSessionManager.getInstance().getSession(vid);
    int speed = session != null && currentPosition > 0 ? session.speed : -1;
    return speed;
  }

  /**
   * Forwards vid to the reporter with a null event info.
   */
  public static void reportEvent(String vid) {
    if (PatchProxy.proxy(new Object[] {vid}, null, changeQuickRedirect, true, 38757).isSupported) {
      return;
    }
    VideoReporter.getInstance().reportEvent(vid, (VideoEventInfo) null);
  }

  /**
   * Forwards vid to the reporter with a null video info.
   */
  public static void reportVideoInfo(String vid) {
    if (PatchProxy.proxy(new Object[] {vid}, null, changeQuickRedirect, true, 38762).isSupported) {
      return;
    }
    VideoReporter.getInstance().reportVideoInfo(vid, (VideoInfo) null);
  }

  /**
   * Forwards vid to the reporter.
   */
  public static void reportVideo(String vid) {
    if (PatchProxy.proxy(new Object[] {vid}, null, changeQuickRedirect, true, 38765).isSupported) {
      return;
    }
    VideoReporter.getInstance().reportVideo(vid);
  }

  /**
   * Queues a cache record for preloadKey. Unlike the other report methods, it passes no common-map
   * callable, so customInfo reaches the reporter only through the record.
   */
  public static void reportPreloadCache(
      ReportParams params,
      String preloadKey,
      boolean preloadEnabled,
      boolean hitCache,
      HashMap<String, Object> customInfo) {
    // The two booleans are passed to PatchProxy as bytes 1 or 0.
    if (PatchProxy.proxy(
            new Object[] {
              params,
              preloadKey,
              preloadEnabled ? (byte) 1 : (byte) 0,
              hitCache ? (byte) 1 : (byte) 0,
              customInfo
            },
            null,
            changeQuickRedirect,
            true,
            38752)
        .isSupported) {
      return;
    }
    try {
      PlayerApi.PlayerCore player = params.player;
      Long st = startTimes.get(preloadKey);
      Callable<VideoCacheInfo> infoCallable =
          new Callable<VideoCacheInfo>() {
            ChangeQuickRedirect changeQuickRedirect;

            @Override
            public VideoCacheInfo call() {
              PatchProxyResult result =
                  PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38747);
              if (result.isSupported) {
                return (VideoCacheInfo) result.result;
              }
              // The chunk info is looked up when call() runs, using the player's current play
              // item.
              PreloadChunkInfo info =
                  player != null ? PreloadRegistry.getInstance().getChunkInfo(player.getPlayItem()) : null;
              VideoCacheInfo.Builder builder = new VideoCacheInfo.Builder();
              // The percentages are chunk counts divided as floats. For example, 3 preloaded
              // chunks out of 12 gives 0.25. A chunkCount of 0 yields infinity or NaN rather than
              // throwing.
              if (info != null) {
                builder
                    .preloadedPrecent(Double.valueOf(info.preloadedChunks * 1f / info.chunkCount))
                    .lastPreloadPrecent(Double.valueOf(info.lastPreloadChunks * 1f / info.chunkCount))
                    .chunk_count(Integer.valueOf(info.chunkCount));
              }
              // fileWeakExpired is 1 when the registry reports the current item as preloaded. The
              // recorded start time goes into vid, and the player type string goes into sk.
              VideoCacheInfo temp =
                  builder
                      .hitCache(hitCache)
                      .vid(st + "")
                      .maxCacheSize(player != null ? player.getMaxCacheSize() : -1)
                      .preloadSize(player != null ? player.getPreloadSize() : -1)
                      .playId(ISimKitService.getInstance().getSpeedScore())
                      .sk(player != null ? player.getPlayerType().toString() : null)
                      .fileWeakExpired(
                          player != null
                                  && PreloadRegistry.getInstance().isPreloaded(player.getPlayItem())
                              ? 1
                              : 0)
                      .info;
              if (params.customInfoProvider != null) {
                temp.addCustomMap(params.customInfoProvider.getCacheCustomInfo(preloadKey, hitCache));
              }
              temp.addCustomMap(customInfo);
              return temp;
            }
          };
      // Note that hitCache is passed before preloadEnabled.
      VideoReporter.getInstance().reportPreloadCache(preloadKey, hitCache, preloadEnabled, infoCallable);
    } catch (Exception e) {
      if (DebugConfig.isDebug()) throw new RuntimeException(e);
    }
  }

  /**
   * Records the start of a play for preloadKey and queues a start record. This must come before
   * reportPlay, the stop, surface and cache reports if those are to share the same session time.
   */
  public static void reportPlayStart(
      ReportParams params, String preloadKey, int offset, HashMap<String, Object> customInfo) {
    if (PatchProxy.proxy(
            new Object[] {params, preloadKey, offset, customInfo},
            null,
            changeQuickRedirect,
            true,
            38767)
        .isSupported) {
      return;
    }
    try {
      // Every call overwrites the key's start time with the current time. This can evict the
      // eldest of the ten keys, together with its time.
      Long st = System.currentTimeMillis();
      startTimes.put(preloadKey, st);
      Callable<VideoPlayStartInfo> infoCallable =
          new Callable<VideoPlayStartInfo>() {
            ChangeQuickRedirect changeQuickRedirect;

            @Override
            public VideoPlayStartInfo call() {
              PatchProxyResult result =
                  PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38744);
              if (result.isSupported) {
                return (VideoPlayStartInfo) result.result;
              }
              // Cleared inside call(), so the flag changes only when the reporter builds the
              // record, not when this method returns.
              PlayState.setPlaying(false);
              PlayerApi.PlayerCore player = params.player;
              // The offset is sent as loadSize, and videoPreload is 1 only when it is above 0. The
              // duration is truncated to int, or -1 when no play item is available.
              VideoPlayStartInfo temp =
                  new VideoPlayStartInfo.Builder()
                      .vid(preloadKey)
                      .videoLibType(
                          AppContextHolder.getInstance().getVideoLibType() + "")
                      .videoLibUpStatus(AppContextHolder.getInstance().getVideoLibUpStatus())
                      .videoAttachVidId(st + "")
                      .videoABR(PlayerSettings.getInstance().getAbrValue())
                      .videoPreload(offset > 0 ? 1 : 0)
                      .loadSize(offset)
                      .videoDuration(
                          player != null && player.getPlayItem() != null
                              ? (int) player.getPlayItem().getDuration()
                              : -1)
                      .isHardDecInf(
                          AppContextHolder.getInstance().getHardDecodeInfo((Context) null))
                      .info;
              if (params.customInfoProvider != null) {
                temp.addCustomMap(params.customInfoProvider.getStartCustomInfo(preloadKey));
              }
              temp.addCustomMap(customInfo);
              return temp;
            }
          };
      // Hands over only the key and the record callable. Custom maps reach the reporter only
      // through the record itself.
      VideoReporter.getInstance().reportPlayStart(preloadKey, infoCallable);
    } catch (Exception e) {
      if (DebugConfig.isDebug()) throw new RuntimeException(e);
    }
  }
}
