/*
 * Defines the reporting interface the music module uses to log and monitor downloads, playback,
 * cache hits, network detection and status events. It also defines a holder for the event names
 * and JSON keys used by those reports. Both interface fields point at the same single
 * MonitorConstants instance, so the constants can be reached under either name. The nullable
 * Boolean and Long parameters let a caller pass null where a value is absent.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.monitor;

import android.content.Context;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public interface MonitorService {

    /**
     * Companion and constants are the same object, so either name reads identical values.
     */
    MonitorConstants Companion = MonitorConstants.instance;

    MonitorConstants constants = MonitorConstants.instance;

    public void monitorPlayError(int i, long j, String str, String str2, String str3, String str4);

    public void monitorDownloadErrorCode(int i, String str, String str2, Boolean bool);

    public void monitorDownloadSuccess(long j, String str, int i, String str2, long j2, boolean z, String str3, Boolean bool);

    public void monitorPlaySuccess(long j, String str, String str2, String str3);

    public void monitorDownloadFailed(Context context, int i, String str, String str2, String str3, int i2, String str4, String str5, long j, String str6, int i3, boolean z, Boolean bool);

    public void logDownloadMusicFailed(Context context, String str, String str2, String str3, String str4);

    public void monitorStatusException(Exception exc, String str, int i);

    public void monitorStatusOk(String str, int i);

    public void monitorDownloadError(String str, String str2, String str3, Boolean bool);

    public void logDownloadPlaySucceed(String str, String str2, String str3, Long l);

    public void logDownloadMusicSucceed(String str, String str2, String str3, Long l, Long l2);

    public void logDownloadMusic(String str, String str2, String str3, String str4);

    public void logEnterSongCategory(String str, String str2, String str3, String str4, String str5);

    public void logMusicPlayTime(String str, String str2, String str3, String str4, String str5, String str6, String str7);

    public void monitorDownloadState(String str, String str2, String str3, boolean z, Boolean bool);

    public void monitorHitCache(boolean z, String str, String str2, String str3);

    public void logNetDetect(JSONObject jSONObject);

    public void logDownloadPlayFailed(String str, String str2, String str3, String str4);

    /**
     * A stateless holder: every getter returns either one of the static constants or a fixed
     * literal, so the single shared instance is enough.
     */
    @Metadata
    public static final class MonitorConstants {

        /**
         * The one instance exposed through the interface's Companion and constants fields.
         */
        public static final MonitorConstants instance = new MonitorConstants();
        /**
         * typeCode is 1, and getTypeCode returns it unchanged.
         */
        public static final int typeCode = 1;
        public static final String cacheTypeKey = "cache_type";
        public static final String downloadValue = "download";
        public static final String playValue = "play";
        public static final String videoCacheMonitorName = "video_cache_monitor";
        public static final String requestLogName = "request_log";
        public static final String actionTypeKey = "action_type";
        public static final String errorDescKey = "errorDesc";

        public final int getTypeCode() {
            return typeCode;
        }

        public final String getCacheTypeKey() {
            return cacheTypeKey;
        }

        public final String getDownloadValue() {
            return downloadValue;
        }

        public final String getPlayValue() {
            return playValue;
        }

        public final String getVideoCacheMonitorName() {
            return videoCacheMonitorName;
        }

        public final String getRequestLogName() {
            return requestLogName;
        }

        public final String getActionTypeKey() {
            return actionTypeKey;
        }

        public final String getErrorDescKey() {
            return errorDescKey;
        }

        /**
         * Unlike the fields above, these keys and names exist only as literals returned by
         * methods, so there is no static constant to read them from directly.
         */
        public final String traceKey() {
            return "trace";
        }

        public final String musicIdKey() {
            return "music_id";
        }

        public final String codeKey() {
            return "code";
        }

        public final String messageKey() {
            return "message";
        }

        public final String statusEventName() {
            return "aweme_music_status";
        }

        public final String downloadStatusTag() {
            return "aweme_music";
        }
    }
}
