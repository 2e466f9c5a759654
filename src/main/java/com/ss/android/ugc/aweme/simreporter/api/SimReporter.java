/*
 * Turns play reports into events for the app's event sink. Each callable-based method passes a
 * deferred builder to report, which submits it to the AppContextHolder executor and records the
 * Future under the group id in pending. Later the task builds the info and, when asked, the common
 * params, and send serializes the result through Gson into a JSONObject for the sink. reportEvent
 * and reportVideoInfo send on the calling thread instead, and a null info there cancels the
 * group's queued tasks.
 */
package com.ss.android.ugc.aweme.simreporter.api;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.playereventreporter.VideoInfo;
import com.ss.android.ugc.aweme.simreporter.ReportEventInfo;
import com.ss.android.ugc.aweme.simreporter.VideoPlayStartInfo;
import com.ss.android.ugc.aweme.simreporter.VideoPlayStopInfo;
import com.ss.android.ugc.aweme.simreporter.VideoPlaybackInfo;
import com.ss.android.ugc.aweme.simreporter.VideoPrepareInfo;
import com.ss.android.ugc.aweme.simreporter.VideoSessionInfo;
import com.ss.android.ugc.aweme.simreporter.VideoSurfaceInfo;
import com.ss.android.ugc.playerkit.simapicommon.AppContextHolder;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

import org.json.JSONObject;

/**
 * The play reporter. Each report of a play (a group) is built on the player kit's executor when
 * it runs and goes to the app's event sink under its event name, with the common params when the
 * caller asks for them. A null event or video info for a group cancels its reports not yet sent;
 * flush ends the group.
 */
public class SimReporter {
    private static final SimReporter INSTANCE = new SimReporter();

    /**
     * Holds the futures of submitted tasks, keyed by group id. report adds entries and only cancel
     * or flush removes them, so a group that is never flushed keeps its list, finished futures
     * included.
     */
    public final Map<String, List<Future<?>>> pending = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    public static SimReporter getInstance() {
        return INSTANCE;
    }

    public void reportVideoPlayStart(String groupId, Callable<VideoPlayStartInfo> info) {
        report(groupId, "video_play_start", info, null, null, false);
    }

    public void reportVideoPlayback(String groupId, boolean sendBitrate, boolean isSuccess, Callable<VideoPlaybackInfo> info) {
        report(groupId, isSuccess ? "video_playback" : "video_playback_failed", info, null, null, false);
    }

    public void reportVideoStop(String groupId, Callable<VideoPlayStopInfo> info, HashMap<String, Object> customMap,
                                Callable<HashMap<String, Object>> commonParams, boolean withCommonParams) {
        report(groupId, "video_play_stop", info, customMap, commonParams, withCommonParams);
    }

    public void reportVideoPrepare(String groupId, Callable<VideoPrepareInfo> info, HashMap<String, Object> customMap) {
        report(groupId, "video_prepare", info, customMap, null, false);
    }

    public void reportVideoEvent(String groupId, Callable<VideoPrepareInfo> info, HashMap<String, Object> customMap) {
        report(groupId, "video_event", info, customMap, null, false);
    }

    public void reportPlaySession(String groupId, Callable<VideoSessionInfo> info, HashMap<String, Object> customMap,
                                  Callable<HashMap<String, Object>> commonParams, boolean withCommonParams) {
        report(groupId, "video_play_session", info, customMap, commonParams, withCommonParams);
    }

    public void reportSurface(String groupId, Callable<VideoSurfaceInfo> info, HashMap<String, Object> customMap,
                              Callable<HashMap<String, Object>> commonParams, boolean withCommonParams) {
        report(groupId, "video_surface", info, customMap, commonParams, withCommonParams);
    }

    public void reportEvent(String groupId, ReportEventInfo info) {
        // A null info here is the signal to cancel the group's tasks that have not run yet. A
        // non-null info is serialized and sent at once on the calling thread, without being queued
        // or tracked.
        if (info == null) {
            cancel(groupId);
        } else {
            send("video_report_event", info, null);
        }
    }

    public void reportVideoInfo(String groupId, VideoInfo info) {
        if (info == null) {
            cancel(groupId);
        } else {
            send("video_info", info, null);
        }
    }

    /**
     * Drops the group's futures without cancelling them, so queued tasks still run and send. After
     * this, a null info for the same group no longer reaches them.
     */
    public void flush(String groupId) {
        if (groupId != null) {
            pending.remove(groupId);
        }
    }

    private void cancel(String groupId) {
        List<Future<?>> futures = groupId != null ? pending.remove(groupId) : null;
        if (futures != null) {
            for (Future<?> future : futures) {
                // Passing false lets a task that is already running finish and send its event;
                // only tasks not yet started are stopped.
                future.cancel(false);
            }
        }
    }

    private void report(String groupId, final String event, final Callable<?> info, HashMap<String, Object> customMap,
                        final Callable<HashMap<String, Object>> commonParams, final boolean withCommonParams) {
        if (info == null) {
            return;
        }
        Future<?> future = AppContextHolder.getExecutor().submit(() -> {
            try {
                Object built = info.call();
                // Common params are fetched only after the info builds without throwing. An
                // exception from either callable skips the send and is logged under the event
                // name, and a null built info skips it silently.
                HashMap<String, Object> common = withCommonParams && commonParams != null ? commonParams.call() : null;
                if (built != null) {
                    send(event, built, common);
                }
            } catch (Exception e) {
                if (AppContextHolder.getALog() != null) {
                    AppContextHolder.getALog().logTagged("SimReporter", event + " failed: " + e);
                }
            }
        });
        if (groupId != null) {
            // computeIfAbsent creates each group's list atomically on the ConcurrentHashMap, and
            // the copy-on-write list lets cancel iterate while other threads add. The future is
            // recorded only after submit, so a fast task can finish before it is tracked.
            pending.computeIfAbsent(groupId, key -> new CopyOnWriteArrayList<>()).add(future);
        }
    }

    private void send(String event, Object info, HashMap<String, Object> common) {
        IEvent sink = AppContextHolder.getInstance().event;
        if (sink == null) {
            return;
        }
        try {
            // Gson writes the info's fields to a JSON string that JSONObject parses back, so the
            // top-level keys are the field names. The loop below then overwrites any key that
            // common also has; for example, a groupId in common replaces the info's groupId.
            JSONObject params = new JSONObject(gson.toJson(info));
            if (common != null) {
                for (Map.Entry<String, Object> entry : common.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            sink.onEvent(event, params);
        } catch (Exception e) {
            if (AppContextHolder.getALog() != null) {
                AppContextHolder.getALog().logTagged("SimReporter", event + " not sent: " + e);
            }
        }
    }
}
