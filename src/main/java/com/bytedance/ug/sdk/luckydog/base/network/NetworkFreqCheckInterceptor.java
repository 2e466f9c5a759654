/*
 * Watches how often luckycat-prefixed requests repeat and reports a warning event when the same
 * path comes again within the configured gap. intercept only posts a RequestRecord to a dedicated
 * handler thread. Counting, report throttling and the delayed counter reset all run in
 * handleMessage on that thread, over the shared static maps and counters. When enabled is true,
 * each processed message also mirrors this state into the LiveData fields and a debug log list.
 * Every request is forwarded down the chain unchanged.
 */
package com.bytedance.ug.sdk.luckydog.base.network;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.t;
import com.bytedance.ug.sdk.luckydog.base.log2.AppLogHelper;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.settings.LuckyDogSdkConfig;
import com.bytedance.ug.sdk.luckydog.base.settings.LuckyDogSdkConfig.CycleInterceptorConfig;
import com.facebook.net.RetryInterceptManager;
import com.ss.android.ugc.sicily.common.model.ApiException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 监控接口调用频率
 */
public class NetworkFreqCheckInterceptor implements com.bytedance.retrofit2.intercept.Interceptor {
    public static final MutableLiveData<Long> reportCountLiveData = new MutableLiveData<>();
    public static final MutableLiveData<Long> resetDelayLiveData = new MutableLiveData<>();
    public static final MutableLiveData<Map<String, Long>> requestMillisLiveData = new MutableLiveData<>();
    public static final ArrayList<String> debugLogs = new ArrayList<>();
    public static final MutableLiveData<ArrayList<String>> debugLogsLiveData = new MutableLiveData<>();

    /**
     * Last elapsedRealtime timestamp per path, written in handleMessage.
     */
    public static final Map<String, Long> lastRequestMillis = new HashMap<>();

    /**
     * Warning events sent since the last reset, counted across all paths together rather than per
     * path.
     */
    public static long reportCount = 0;
    public static boolean enabled = false;
    public static long resetDelayMillis = 0;

    /**
     * Started in the static initializer, so the thread begins when the class is first initialized;
     * its looper backs the handler.
     */
    public static final HandlerThread handlerThread = new HandlerThread("luckydog-network");
    public static final Handler handler;

    static {
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            private final Random random = new Random(System.currentTimeMillis());

            // Always logs to the logger. It adds to debugLogs and posts a copy only when enabled,
            // so observers get a list that later additions do not change.
            private void logDebug(String content) {
                LuckyDogLogger.info("NetworkFreqCheckInterceptor", content);
                if (enabled) {
                    debugLogs.add(content);
                    debugLogsLiveData.postValue(new ArrayList<>(debugLogs));
                }
            }

            @Override
            public void handleMessage(Message msg) {
                // A path's first record only stores its timestamp. A warning is considered only
                // when an earlier timestamp exists and the gap is shorter than config.duration,
                // which is compared directly with the elapsedRealtime difference in milliseconds.
                if (msg.what == MSG_PATH_REQ_APP_LOG_EVENT) {
                    StringBuilder logs = new StringBuilder();
                    final RequestRecord record = (RequestRecord) msg.obj;
                    Long lastReqMillis = lastRequestMillis.get(record.path);
                    if (lastReqMillis != null) {
                        long durationMillis = record.timestamp - lastReqMillis;
                        final CycleInterceptorConfig config = record.config;
                        if (durationMillis < config.duration) {
                            logs.append(" tooFreq(").append(durationMillis).append("<").append(config.duration).append(")");
                            // Once trackCount events have been sent, further too-frequent requests
                            // send nothing and only make sure one reset is queued. The hasMessages
                            // check keeps new hits from pushing a pending reset further back.
                            if (reportCount >= config.trackCount) {
                                logs.append(" tooMuchReport(").append(reportCount).append(",").append(config.trackCount)
                                        .append(")");
                                boolean hasTimeoutMsg = handler.hasMessages(MSG_TIMEOUT_RESET_REPORT_COUNT);
                                logs.append(" hasMessages=").append(hasTimeoutMsg);
                                if (!hasTimeoutMsg) {
                                    // Picks a cooldown in seconds with both bounds floored at 10.
                                    // Example: lower 30 and upper 60 give nextInt(30) + 30, so 30
                                    // to 59 seconds; lower 0 and upper 5 give nextInt(10) + 10, so
                                    // 10 to 19 seconds.
                                    int cooldown = random.nextInt(Math.max(10, config.cooldownUpper - config.cooldownLower)) + Math.max(config.cooldownLower, 10);
                                    long cooldownMillis = TimeUnit.SECONDS.toMillis(cooldown);
                                    handler.sendEmptyMessageDelayed(MSG_TIMEOUT_RESET_REPORT_COUNT, cooldownMillis);
                                    resetDelayMillis = cooldownMillis;
                                    logs.append(" setTimeoutMsgDelay=").append(cooldown);
                                }
                            } else {
                                // Below the limit, each too-frequent request is counted and sends
                                // one event carrying the gap and the path.
                                reportCount++;
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("duration", durationMillis);
                                    jsonObject.put("path", record.path);
                                } catch (JSONException ignored) {
                                }
                                AppLogHelper.reportEvent("ug_sdk_luckydog_network_freq_warning", jsonObject);
                                logs.append(" onAppLogEvent").append(" reportCount=").append(reportCount);
                            }
                        }
                    }

                    // Stored after the check for every record, so the next gap is measured from
                    // this request whether or not it was flagged.
                    lastRequestMillis.put(record.path, record.timestamp);
                    logDebug(logs.append(" lastReqMillis=").append(lastReqMillis).append(", path=").append(record.path).toString());
                } else if (msg.what == MSG_TIMEOUT_RESET_REPORT_COUNT) {
                    logDebug("reset reportCount=" + reportCount);
                    // Clearing the counter lets warnings be sent again.
                    reportCount = 0;
                    resetDelayMillis = 0;
                }

                syncLiveData();
            }
        };
    }

    /**
     * Posts only values that differ from the current LiveData values. Because postValue is
     * asynchronous, getValue may still return the previous value until the main thread applies a
     * pending post.
     */
    public static void syncLiveData() {
        if (!enabled) {
            return;
        }

        // Shows 0 unless a reset is actually queued, so an old resetDelayMillis is never exposed.
        Long resetDelayMillisTemp = 0L;
        if (handler.hasMessages(MSG_TIMEOUT_RESET_REPORT_COUNT)) {
            resetDelayMillisTemp = resetDelayMillis;
        }

        if (!resetDelayMillisTemp.equals(resetDelayLiveData.getValue())) {
            resetDelayLiveData.postValue(resetDelayMillisTemp);
        }

        Map<String, Long> requestMillisTemp = requestMillisLiveData.getValue();
        if (!lastRequestMillis.equals(requestMillisTemp)) {
            // Posts a copy so observers do not see the map change as handleMessage keeps writing
            // it.
            requestMillisLiveData.postValue(new HashMap<>(lastRequestMillis));
        }

        Long reportCountTemp = reportCountLiveData.getValue();
        if (reportCountTemp == null || reportCount != reportCountTemp) {
            reportCountLiveData.postValue(reportCount);
        }
    }

    private static final int MSG_PATH_REQ_APP_LOG_EVENT = 101;
    private static final int MSG_TIMEOUT_RESET_REPORT_COUNT = 102;

    @Override
    public t intercept(com.bytedance.retrofit2.intercept.Interceptor.a_3 chain) throws RetryInterceptManager.RetryWrapException, ApiException,
            IOException, InterruptedException {
        Request request = chain.a();
        if (request == null) {
            return chain.a(null);
        }

        // The config is read on every request, so turning it off applies to the next request; with
        // no config, nothing is recorded.
        CycleInterceptorConfig cycleInterceptor = LuckyDogSdkConfig.getCycleInterceptor();
        if (cycleInterceptor == null || !cycleInterceptor.enabled) {
            return chain.a(request);
        }

        String path = request.getPath();
        if (ApiPathUtils.isLuckyCatPath(path)) {
            // elapsedRealtime is monotonic, so gaps ignore wall-clock changes. The config object
            // read for this request travels with the record, so each queued message is judged by
            // it.
            RequestRecord requestRecord = new RequestRecord(path, SystemClock.elapsedRealtime(), cycleInterceptor);
            Message message = handler.obtainMessage(MSG_PATH_REQ_APP_LOG_EVENT);
            message.obj = requestRecord;
            handler.sendMessage(message);
        }

        return chain.a(request);
    }

    public static final class RequestRecord {
        public final String path;
        public final long timestamp;
        public final CycleInterceptorConfig config;

        public RequestRecord(String path, long millis, CycleInterceptorConfig cycleInterceptor) {
            this.path = path;
            this.timestamp = millis;
            this.config = cycleInterceptor;
        }
    }
}
