/*
 * Turns music download, playback, cache and status outcomes into analytics and monitoring events,
 * sent through one log service fetched when the reporter is built. Each method first offers its
 * arguments to the hotfix proxy and returns without logging if a patch handles the call. Otherwise
 * it gathers its arguments, plus values read fresh at call time such as the download strategy
 * setting and the player flag, into a params map or JSON object for a single log-service call.
 * Several methods share the download error-rate event, where value 0 marks success and other
 * values carry an error code.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music;

import android.content.Context;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.LogService;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.monitor.MonitorService;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.util.JsonParamBuilder;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.util.ParamsBuilder;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.player.PlayerConfig;
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.util.MusicUtil;
import com.ralvotix.proxyserver.net.NetworkQualityMonitor;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class MusicEventReporter implements MonitorService {
  public static ChangeQuickRedirect quickRedirect;
  /**
   * Taken from the service locator once in the constructor and used by every logging method; it is
   * never reassigned.
   */
  public final LogService logService;

  public MusicEventReporter() {
    this.logService = MusicServiceLocator.getService().provideLogService();
  }

  @Override
  public void logEnterSongCategory(String enterMethod, String enterFrom, String creationId, String categoryId, String categoryName) {
    // A patch that handles this call replaces the whole method, so nothing is logged here; every
    // method below opens with this same check under its own id.
    if (PatchProxy.proxy(new Object[]{enterMethod, enterFrom, creationId, categoryId, categoryName}, this, quickRedirect, false, 58012).isSupported) {
      return;
    }
    ParamsBuilder paramsBuilder = new ParamsBuilder();
    // Keys are fixed strings, so renaming one changes the field names of the reported event.
    paramsBuilder.putString("enter_method", enterMethod).putString("enter_from", enterFrom).putString("creation_id", creationId).putString("category_id", categoryId).putString("category_name", categoryName);
    this.logService.logEventWithParams("enter_song_category", paramsBuilder.params);
  }

  @Override
  public void monitorDownloadState(String trace, String musicId, String fileUrlList, boolean isPrivate, Boolean isHitCache) {
    // The primitive boolean is boxed as a Byte, 1 for true and 0 for false, because the proxy only
    // takes an Object array; the other boolean-taking methods do the same.
    if (PatchProxy.proxy(new Object[]{trace, musicId, fileUrlList, new Byte(isPrivate ? (byte) 1 : (byte) 0), isHitCache}, this, quickRedirect, false, 58020).isSupported) {
      return;
    }
    // Sent with the download status tag rather than a numeric value, unlike the other methods that
    // report this error-rate event; the download strategy and player flag are read at call time.
    logService.logEventWithTag("aweme_music_download_error_rate", MonitorService.constants.downloadStatusTag(), JsonParamBuilder.create().put("trace", trace).put("music_id", musicId).put("fileUrlList", fileUrlList).put("downloadStrategy", Integer.valueOf(MusicServiceLocator.getService().provideSettingConfig().getDownloadStrategy())).put("is_private", Boolean.valueOf(isPrivate)).put("isUseTTPlayer", Boolean.valueOf(PlayerConfig.isUseTTPlayer())).put("isHitCache", isHitCache).toJsonObject());
  }

  @Override
  public void monitorDownloadError(String musicId, String fileUrlList, String trace, Boolean isHitCache) {
    if (PatchProxy.proxy(new Object[]{musicId, fileUrlList, trace, isHitCache}, this, quickRedirect, false, 58016).isSupported) {
      return;
    }
    // The fixed value -3 marks this kind of failure within the shared error-rate event, next to 0
    // for success and a caller-supplied code in the other methods.
    logService.logEventWithValue("aweme_music_download_error_rate", -3, JsonParamBuilder.create().put("music_id", musicId).put("fileUrlList", fileUrlList).put("trace", trace).put("isHitCache", isHitCache).toJsonObject());
  }

  @Override
  public void monitorHitCache(boolean hit, String musicId, String fileUrlList, String trace) {
    if (PatchProxy.proxy(new Object[]{new Byte(hit ? (byte) 1 : (byte) 0), musicId, fileUrlList, trace}, this, quickRedirect, false, 58017).isSupported) {
      return;
    }

    // A hit is sent as 0 and a miss as 1 on the same event, so averaging the values over four
    // calls with three hits and one miss gives 0.25, the share of misses.
    if (hit) {
      // 命中缓存
      logService.logEventWithValue("aweme_music_hit_cache_rate", 0, JsonParamBuilder.create().put("music_id", musicId).put("fileUrlList", fileUrlList).put(MonitorService.constants.traceKey(), trace).toJsonObject());
    } else {
      // 未命中缓存
      logService.logEventWithValue("aweme_music_hit_cache_rate", 1, JsonParamBuilder.create().put("music_id", musicId).put("fileUrlList", fileUrlList).put(MonitorService.constants.traceKey(), trace).toJsonObject());
    }
  }

  @Override
  public void monitorStatusOk(String musicId, int errorCode) {
    if (PatchProxy.proxy(new Object[]{musicId, new Integer(errorCode)}, this, quickRedirect, false, 57982).isSupported) {
      return;
    }
    // Value 0 marks a good status; monitorStatusException reports the same event with 1, so
    // together they form a success/failure series keyed by music id and code.
    logService.logEventWithValue(MonitorService.constants.statusEventName(), 0, JsonParamBuilder.create().put(MonitorService.constants.musicIdKey(), musicId).put(MonitorService.constants.codeKey(), Integer.valueOf(errorCode)).toJsonObject());
  }

  @Override
  public void monitorStatusException(Exception exception, String musicId, int errorCode) {
    if (PatchProxy.proxy(new Object[]{exception, musicId, new Integer(errorCode)}, this, quickRedirect, false, 57993).isSupported) {
      return;
    }
    // A null exception is reported with an empty message instead of failing.
    logService.logEventWithValue(MonitorService.constants.statusEventName(), 1, JsonParamBuilder.create().put(MonitorService.constants.musicIdKey(), musicId).put(MonitorService.constants.messageKey(), exception != null ? exception.getMessage() : "").put(MonitorService.constants.codeKey(), Integer.valueOf(errorCode)).toJsonObject());
  }

  @Override
  public void logDownloadMusic(String progress, String enterFrom, String url, String errorUrl) {
    if (PatchProxy.proxy(new Object[]{progress, enterFrom, url, errorUrl}, this, quickRedirect, false, 57963).isSupported) {
      return;
    }
    // The progress argument fills the music_id key and errorUrl fills musicEffectsUrl.
    ParamsBuilder paramsBuilder = new ParamsBuilder().putString("music_id", progress).putString("enter_from", enterFrom).putString("url", url).putInt("download_strategy", MusicServiceLocator.getService().provideSettingConfig().getDownloadStrategy()).putString("musicEffectsUrl", errorUrl);
    logService.logEventWithParams("download_music", paramsBuilder.params);
  }

  @Override
  public void logDownloadMusicSucceed(String progress, String enterFrom, String url, Long time, Long length) {
    if (PatchProxy.proxy(new Object[]{progress, enterFrom, url, time, length}, this, quickRedirect, false, 57983).isSupported) {
      return;
    }
    // time and size use putObject because they arrive boxed as Long rather than as primitives.
    ParamsBuilder paramsBuilder = new ParamsBuilder().putString("music_id", progress).putString("enter_from", enterFrom).putString("url", url).putObject("time", time).putObject("size", length).putInt("download_strategy", MusicServiceLocator.getService().provideSettingConfig().getDownloadStrategy()).putBoolean("is_use_tt_player", PlayerConfig.isUseTTPlayer());
    logService.logEventWithParams("download_music_succeed", paramsBuilder.params);
  }

  @Override
  public void logDownloadMusicFailed(Context context, String musicId, String enterFrom, String url, String failReason) {
    if (PatchProxy.proxy(new Object[]{context, musicId, enterFrom, url, failReason}, this, quickRedirect, false, 57964).isSupported) {
      return;
    }

    // Network availability and speed are sampled when this method runs, not taken from the caller.
    boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(context);
    // The speed is cast to int, so a wider value is narrowed before it goes into net_speed.
    int speed = (int) NetworkQualityMonitor.getInstance().getNetworkSpeed();
    ParamsBuilder paramsBuilder = new ParamsBuilder().putString("music_id", musicId).putString("enter_from", enterFrom).putString("url", url).putInt("download_strategy", MusicServiceLocator.getService().provideSettingConfig().getDownloadStrategy()).putString("fail_reason", failReason).putInt("net_speed", speed).putBoolean("is_use_tt_player", PlayerConfig.isUseTTPlayer()).putBoolean("isNetworkAvailable", isNetworkAvailable);
    logService.logEventWithParams("download_music_failed", paramsBuilder.params);
  }

  @Override
  public void logDownloadPlaySucceed(String musicId, String urlList, String url, Long duration) {
    if (PatchProxy.proxy(new Object[]{musicId, urlList, url, duration}, this, quickRedirect, false, 57989).isSupported) {
      return;
    }
    // The duration is reported under the time key and the URL list under url_list.
    ParamsBuilder paramsBuilder = new ParamsBuilder().putString("music_id", musicId).putString("url", url).putObject("time", duration).putString("url_list", urlList).putBoolean("is_use_tt_player", PlayerConfig.isUseTTPlayer());
    logService.logEventWithParams("download_play_succeed", paramsBuilder.params);
  }

  @Override
  public void logMusicPlayTime(String stayTime, String enterFrom, String previousPage, String musicId, String creationId, String categoryId, String categoryName) {
    if (PatchProxy.proxy(new Object[]{stayTime, enterFrom, previousPage, musicId, creationId, categoryId, categoryName}, this, quickRedirect, false, 57967).isSupported) {
      return;
    }
    // stay_time is passed through as the caller's string, with no unit conversion here.
    ParamsBuilder paramsBuilder = new ParamsBuilder().putString("stay_time", stayTime).putString("enter_from", enterFrom).putString("previous_page", previousPage).putString("music_id", musicId).putString("creation_id", creationId).putString("category_id", categoryId).putString("category_name", categoryName);
    logService.logEventWithParams("music_play_time", paramsBuilder.params);
  }

  @Override
  public void logNetDetect(JSONObject jsonObject) {
    if (PatchProxy.proxy(new Object[]{jsonObject}, this, quickRedirect, false, 57985).isSupported) {
      return;
    }

    // Any exception from the log service is printed and swallowed, so a reporting failure never
    // reaches the caller; the tag is empty.
    try {
      logService.logEventWithTag("aweme_music_download_netdetect_log", "", jsonObject);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void logDownloadPlayFailed(String musicId, String urlList, String url, String failReason) {
    if (PatchProxy.proxy(new Object[]{musicId, urlList, url, failReason}, this, quickRedirect, false, 58018).isSupported) {
      return;
    }

    // Mirrors logDownloadPlaySucceed, with fail_reason in place of time.
    ParamsBuilder paramsBuilder = new ParamsBuilder().putString("music_id", musicId).putString("url", url).putString("fail_reason", failReason).putString("url_list", urlList).putBoolean("is_use_tt_player", PlayerConfig.isUseTTPlayer());
    logService.logEventWithParams("download_play_failed", paramsBuilder.params);
  }

  @Override
  public void monitorDownloadErrorCode(int errorCode, String errorDesc, String enterFrom, Boolean isHitCache) {
    if (PatchProxy.proxy(new Object[]{new Integer(errorCode), errorDesc, enterFrom, isHitCache}, this, quickRedirect, false, 57980).isSupported) {
      return;
    }
    // enterFrom is stored under the trace key, matching the trace field that the other download
    // events carry.
    JsonParamBuilder json = JsonParamBuilder.create().put("errorDesc", errorDesc).put("trace", enterFrom);

    // isHitCache is only added when known; a null leaves the key out rather than writing it.
    if (isHitCache != null) {
      json.put("isHitCache", isHitCache);
    }

    // The caller's error code becomes the event value, so it lands in the same series where
    // success is 0.
    logService.logEventWithValue("aweme_music_download_error_rate", errorCode, json.toJsonObject());
  }

  @Override
  public void monitorPlaySuccess(long progress, String fileUrlList, String fileUri, String trace) {
    if (PatchProxy.proxy(new Object[]{new Long(progress), fileUrlList, fileUri, trace}, this, quickRedirect, false, 57986).isSupported) {
      return;
    }

    // Value 0 marks playback success in the play error-rate event; monitorPlayError sends its
    // error code on the same event.
    logService.logEventWithValue("aweme_music_play_error_rate", 0, JsonParamBuilder.create().put("duration", Long.valueOf(progress)).put("fileUri", fileUri).put("fileUrlList", fileUrlList).put("isUseTTPlayer", Boolean.valueOf(PlayerConfig.isUseTTPlayer())).put("trace", trace).toJsonObject());
  }

  @Override
  public void monitorPlayError(int errorCode, long progress, String fileUrlList, String fileUri, String errorDesc, String trace) {
    if (PatchProxy.proxy(new Object[]{new Integer(errorCode), new Long(progress), fileUrlList, fileUri, errorDesc, trace}, this, quickRedirect, false, 57992).isSupported) {
      return;
    }

    // progress is recorded as duration, as in monitorPlaySuccess.
    logService.logEventWithValue("aweme_music_play_error_rate", errorCode, JsonParamBuilder.create().put("duration", Long.valueOf(progress)).put("fileUri", fileUri).put("fileUrlList", fileUrlList).put("errorDesc", errorDesc).put("isUseTTPlayer", Boolean.valueOf(PlayerConfig.isUseTTPlayer())).put("trace", trace).toJsonObject());
  }

  @Override
  public void monitorDownloadSuccess(long duration, String fileUrlList, int sourcePlatform, String fileUri, long size, boolean isPrivate, String trace, Boolean isHitCache) {
    if (PatchProxy.proxy(new Object[]{new Long(duration), fileUrlList, new Integer(sourcePlatform), fileUri, new Long(size), new Byte(isPrivate ? (byte) 1 : (byte) 0), trace, isHitCache}, this, quickRedirect, false, 57974).isSupported) {
      return;
    }

    // Speed stays 0.0 when duration is 0, because dividing a double by zero would give Infinity or
    // NaN.
    double speed = 0.0d;
    if (duration != 0) {
      // Example: a size of 2,000,000 over a duration of 500 gives 4000.0 size units per duration
      // unit.
      speed = ((double) size) / ((double) duration);
    }
    // The hostname is derived from fileUri by MusicUtil.extractHost; success is sent as value 0 on
    // the shared error-rate event.
    logService.logEventWithValue("aweme_music_download_error_rate", 0, JsonParamBuilder.create().put("duration", Long.valueOf(duration)).put("downloadStrategy", Integer.valueOf(MusicServiceLocator.getService().provideSettingConfig().getDownloadStrategy())).put("speed", Double.valueOf(speed)).put("size", Long.valueOf(size)).put("fileUri", fileUri).put("fileUrlList", fileUrlList).put("hostname", MusicUtil.extractHost(fileUri)).put("source_platform", Integer.valueOf(sourcePlatform)).put("is_private", Boolean.valueOf(isPrivate)).put("isUseTTPlayer", Boolean.valueOf(PlayerConfig.isUseTTPlayer())).put("trace", trace).put("isHitCache", isHitCache).toJsonObject());
  }

  @Override
  public void monitorDownloadFailed(Context context, int errorCode, String errorDesc, String musicId, String fileUrlList, int sourcePlatform, String trace, String fileUri, long size, String fileMagic, int code, boolean isPrivate, Boolean isHitCache) {
    if (PatchProxy.proxy(new Object[]{context, new Integer(errorCode), errorDesc, musicId, fileUrlList, new Integer(sourcePlatform), trace, fileUri, new Long(size), fileMagic, new Integer(code), new Byte(isPrivate ? (byte) 1 : (byte) 0), isHitCache}, this, quickRedirect, false, 57988).isSupported) {
      return;
    }

    // Availability is read once and used both to decide whether to send the rate event and as a
    // field of the detail log.
    boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(context);
    // Failures while offline are left out of the error-rate event, so the rate only counts
    // failures that happened with a network; the detail log below is still sent.
    if (isNetworkAvailable) {
      // code is stored as a string, while errorCode is the numeric event value.
      logService.logEventWithValue("aweme_music_download_error_rate", errorCode, JsonParamBuilder.create().put("hostname", MusicUtil.extractHost(fileUri)).put("trace", trace).put("source_platform", Integer.valueOf(sourcePlatform)).put("music_id", musicId).put("fileUrlList", fileUrlList).put("downloadStrategy", Integer.valueOf(MusicServiceLocator.getService().provideSettingConfig().getDownloadStrategy())).put("fileMagic", fileMagic).put("code", String.valueOf(code)).put("size", Long.valueOf(size)).put("is_private", Boolean.valueOf(isPrivate)).put("isUseTTPlayer", Boolean.valueOf(PlayerConfig.isUseTTPlayer())).put("errorDesc", errorDesc).put("isHitCache", isHitCache).toJsonObject());
    }
    // JSONObject.put declares a checked JSONException, so the detail log is built inside a try
    // block; any exception is printed and the method returns normally.
    try {
      JSONObject jsonObject = new JSONObject();
      // Quality is stored as its string form, and speed is narrowed to int on the next line.
      jsonObject.put("netWorkQuality", NetworkQualityMonitor.getInstance().getNetworkQuality().toString());
      jsonObject.put("netWorkSpeed", (int) NetworkQualityMonitor.getInstance().getNetworkSpeed());
      jsonObject.put("errorDesc", errorDesc);
      jsonObject.put("errorUrl", fileUri);
      jsonObject.put("is_network_available", isNetworkAvailable);
      jsonObject.put("isUseTTPlayer", PlayerConfig.isUseTTPlayer());
      jsonObject.put("isHitCache", isHitCache);
      logService.logEventWithTag("aweme_music_download_log", "aweme_music", jsonObject);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
