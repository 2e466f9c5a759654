/*
 * Adds up app usage seconds, reading seconds and per-scene seconds, and uploads them with the
 * saved cross tokens to the time-ack endpoint. updateDuration() adds seconds and calls
 * checkUpload(), which starts uploadTime() once a threshold is reached or when asked to flush. The
 * upload takes a snapshot under the object lock and, on success, subtracts only what it sent, so
 * seconds added while the request is in flight are kept. Counters are saved to prefs together with
 * the current date, and the constructor restores them only if they were saved today. The server
 * reply can change the thresholds and expire tokens.
 */
package com.bytedance.ug.sdk.luckydog.base.timer;

import android.text.TextUtils;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.ug.sdk.luckydog.tokenunion.helper.PrefsStore;
import com.bytedance.ug.sdk.luckydog.base.depend.EventReporter;
import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;
import com.bytedance.ug.sdk.luckydog.base.time.TimeManager;
import com.bytedance.ug.sdk.luckydog.base.log2.AppLogHelper;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.network.NetworkWrapper;
import com.bytedance.ug.sdk.luckydog.base.network.RetrofitManager;
import com.bytedance.ug.sdk.luckydog.base.settings.LuckyDogSdkConfig;
import com.bytedance.ug.sdk.luckydog.base.settings.ServerSettingsHelper;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivateTimerManager {

    /**
     * Set before an upload is handed to runAfterInit and cleared when the upload finishes, so
     * while one upload is queued or running, checkUpload() and setCrossToken() start no other.
     */
    public volatile boolean mIsUploading;

    public volatile int mUsageDurationSec;
    public volatile int mReadDurationSec;

    /**
     * Upload thresholds in seconds. The server reply can replace them with positive values; each
     * threshold is scaled by the failure count in checkUpload().
     */
    public volatile int mUsageIntervalSec = 60;
    public volatile int mReadIntervalSec = 30;

    public Set<String> mCrossTokens = new HashSet<>();
// 任务场景计时
    public volatile Map<String, Integer> mSceneDurations = new HashMap<>();

    /**
     * Consecutive failed uploads; a success resets it to 0.
     */
    public volatile int mUploadFailCount;

    public volatile Gson mGson = new Gson();

    public static class TimerManagerHolder {
        public static final AppActivateTimerManager INSTANCE =
                new AppActivateTimerManager();
    }

    public static AppActivateTimerManager getInstance() {
        return TimerManagerHolder.INSTANCE;
    }

    private AppActivateTimerManager() {
        LuckyDogLogger.debug("AppActivateTimerManager",
                "AppActivateTimerManager() on call");
        // Counters from an earlier day are not restored, so they start at zero; cross tokens are
        // loaded either way.
        if (TimerTaskHelper.isSavedToday()) {
            mUsageDurationSec =
                    PrefsStore.getInstance("luckydog_task_union.prefs")
                            .getInt("key_usage_time", 0);
            mReadDurationSec =
                    PrefsStore.getInstance("luckydog_task_union.prefs")
                            .getInt("key_read_time", 0);
            // If the stored scene JSON cannot be parsed, the exception is logged and the initial
            // empty map is kept. A JSON null gives a null map, which is replaced just below.
            try {
                mSceneDurations = mGson.fromJson(
                        PrefsStore.getInstance("luckydog_task_union.prefs")
                                .getString("key_scene_time", "{}"),
                        new TypeToken<HashMap<String, Integer>>() {
                        }.getType());
                if (mSceneDurations == null) {
                    mSceneDurations = new HashMap<>();
                }
            } catch (Exception e) {
                LuckyDogLogger.error("AppActivateTimerManager", e.getMessage());
            }
        }
        mCrossTokens = TimerTaskHelper.getCrossTokens();
    }

    public synchronized void setCrossToken(String crossToken) {
        LuckyDogLogger.debug("AppActivateTimerManager",
                "setCrossToken() on call; crossToken = " + crossToken);
        if (TextUtils.isEmpty(crossToken)) {
            return;
        }
        // The set ignores a repeated token, but the set is saved on every call, and an upload is
        // started unless one is already queued or in flight.
        mCrossTokens.add(crossToken);
        // The whole set is written back on every call, even when the token was already present.
        TimerTaskHelper.saveCrossTokens(mCrossTokens);
// 上传计时
        if (!mIsUploading) {
            uploadTime();
        }
    }

    /**
     * Non-empty string forms of the array entries are gathered first. If reading an entry throws a
     * JSONException, the loop stops, but the tokens gathered so far are still removed and saved.
     * An empty set skips the prefs write.
     */
    public void removeExpiredTokens(JSONArray expiredTokens) {
        if (expiredTokens != null && expiredTokens.length() > 0) {
            Set<String> excluded = new HashSet<>();
            try {
                for (int i = 0; i < expiredTokens.length(); i++) {
                    String s = expiredTokens.get(i).toString();
                    if (!TextUtils.isEmpty(s)) {
                        excluded.add(s);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (excluded.size() > 0) {
                for (String token : excluded) {
                    mCrossTokens.remove(token);
                }
                TimerTaskHelper.saveCrossTokens(mCrossTokens);
            }
        }
    }

    /**
     * The flag is set at once, before the deferred work starts, so a second trigger arriving
     * before runAfterInit runs the work is already blocked.
     */
    private void uploadTime() {
        mIsUploading = true;
        LuckyDogLogger.debug("AppActivateTimerManager", "uploadTime() called");
        SdkConfigManager.getInstance().runAfterInit(new Runnable() {
            @Override
            public void run() {
                boolean resultOk = false;
                try {
                    JSONObject request = new JSONObject();
                    request.put("timestamp",
                            TimeManager.getInstance().getCurrentTimeStamp());
                    int sentUsage;
                    int sentRead;
                    Map<String, Integer> sentScenes;
                    // Reading and building the request under the manager's lock keeps
                    // updateDuration() from changing the counters between the snapshot and the
                    // request, so the subtraction after success matches what was sent exactly.
                    synchronized (AppActivateTimerManager.this) {
                        sentUsage = mUsageDurationSec;
                        sentRead = mReadDurationSec;
                        sentScenes = new HashMap<>(mSceneDurations);
                        request.put("usage_time", sentUsage);
                        request.put("read_time", sentRead);
                        // 场景时长
                        putScenes(request);
                        request.put("cross_tokens",
                                TimerTaskHelper.toJsonArray(mCrossTokens));
                    }
                    String requestString = request.toString();
                    LuckyDogLogger.debug("AppActivateTimerManager",
                            "uploadTime(), request: " + requestString);
                    AppLogHelper.reportEvent("scene_start", request);
                    String responseBody = NetworkWrapper.postString(
                            "https://" + AppContextManager.getApiHost().host + "/luckycat/crossover/v:version/ack_time/", requestString, true).b;
                    JSONObject response = null;
                    if (!TextUtils.isEmpty(responseBody)) {
                        response = new JSONObject(responseBody);
                        if (RetrofitManager.isSuccessResponse(response)) {
                            resultOk = true;
                            synchronized (AppActivateTimerManager.this) {
                                // Subtract instead of reset. Example: 70 usage seconds are sent
                                // and a tick adds 5 during the request, so the counter becomes 75
                                // - 70 = 5 and the 5 seconds wait for the next upload.
                                mUsageDurationSec -= sentUsage;
                                mReadDurationSec -= sentRead;
                                // Remove the reported scene seconds
                                for (String sceneId : sentScenes.keySet()) {
                                    Integer sent = sentScenes.get(sceneId);
                                    Integer current = mSceneDurations.get(sceneId);
                                    // A missing entry counts as 0, so a scene that is gone or now
                                    // below its sent amount gives left <= 0 and is dropped.
                                    int left = (current == null ? 0 : current) - (sent == null ? 0 : sent);
                                    if (left > 0) {
                                        mSceneDurations.put(sceneId, left);
                                    } else {
                                        mSceneDurations.remove(sceneId);
                                    }
                                }
                                // Save the remaining data
                                saveToPrefs();
                            }
// 解析响应中的字典
                            JSONObject data = response.optJSONObject("data");
                            if (data != null) {
                                // If a key is missing, optInt falls back to 60 and 30, so a reply
                                // without it puts the default back; zero or negative values leave
                                // the current threshold as it is.
                                int usageInterval = data.optInt("usage_interval", 60);
                                int readInterval = data.optInt("read_interval", 30);
                                if (usageInterval > 0) {
                                    mUsageIntervalSec = usageInterval;
                                }
                                if (readInterval > 0) {
                                    mReadIntervalSec = readInterval;
                                }
// 移除失效的 token
                                JSONArray expiredTokens = data.optJSONArray("expired_cross_tokens");
                                removeExpiredTokens(expiredTokens);
                            }
                        }
                    }
                    // A missing or empty body still yields an event object, so upload_time_result
                    // is reported with success=false.
                    if (response == null) {
                        response = new JSONObject();
                    }
                    response.put("success", resultOk);
                    EventReporter.reportEvent("upload_time_result", response);
                    LuckyDogLogger.debug("AppActivateTimerManager",
                            "uploadTime(), result: " + response);
                } catch (Throwable throwable) {
                    LuckyDogLogger.error("AppActivateTimerManager", throwable.getMessage());
                }
                // Runs even when an exception was caught above, so every failure raises the
                // backoff count and mIsUploading is always cleared.
                if (!resultOk) {
                    mUploadFailCount++;
                } else {
                    mUploadFailCount = 0;
                }
                mIsUploading = false;
            }
        });
    }

    /**
     * 保存统计的时间
     */
    public synchronized void saveToPrefs() {
        TimerTaskHelper.saveCurrentDate();
        PrefsStore.getInstance("luckydog_task_union.prefs")
                .putInt("key_usage_time", mUsageDurationSec);
        PrefsStore.getInstance("luckydog_task_union.prefs")
                .putInt("key_read_time", mReadDurationSec);
        try {
            PrefsStore.getInstance("luckydog_task_union.prefs")
                    .putString("key_scene_time", mGson.toJson(mSceneDurations));
        } catch (JsonIOException e) {
            LuckyDogLogger.error("AppActivateTimerManager", e.getMessage());
        }
    }

    /**
     * Adds a "scenes" array only when at least one scene has seconds. Once settings have been
     * requested, only scenes listed for this app id are sent; if the settings are not requested
     * yet, or give a null list, every scene is sent.
     */
    public void putScenes(JSONObject request) {
        try {
            if (!mSceneDurations.isEmpty()) {
                JSONArray sceneArray = new JSONArray();
                List<String> actDataSettings = null;
                if (LuckyDogSdkConfig.isSettingRequested()) {
                    actDataSettings =
                            ServerSettingsHelper.getScenesByAppId(SdkConfigManager.getInstance().getAppId());
                }
                for (String sceneId : mSceneDurations.keySet()) {
                    if (actDataSettings == null || actDataSettings.contains(sceneId)) {
                        JSONObject object = new JSONObject();
                        object.put("scene_id", sceneId);
                        object.put("scene_time", mSceneDurations.get(sceneId));
                        sceneArray.put(object);
                    }
                }
                request.put("scenes", sceneArray);
            }
        } catch (JSONException e) {
            LuckyDogLogger.error("AppActivateTimerManager", e.getMessage());
        }
    }

    /**
     * hasDelay=false flushes: it uploads if any usage or read seconds are pending. Scene seconds
     * alone never start an upload. hasDelay=true waits for a threshold that grows with consecutive
     * failures.
     */
    public synchronized void checkUpload(boolean hasDelay) {
        LuckyDogLogger.debug("AppActivateTimerManager",
                "checkUpload(), checkInterval = " + hasDelay +
                        "mHadUsageDurationSec = " + mUsageDurationSec +
                        "mHadReadDurationSec = " + mReadDurationSec);
        if (mIsUploading) {
            // 正在上传，直接跳过
            return;
        }
        if (!hasDelay) {
            if (mUsageDurationSec > 0 || mReadDurationSec > 0) {
                uploadTime();
            }
        } else {
//上报时 +1，失败的话后面逐渐放宽到 双倍、三倍
            if (mUsageDurationSec >= mUsageIntervalSec * (mUploadFailCount + 1)
                    || mReadDurationSec >= mReadIntervalSec * (mUploadFailCount + 1)) {
                uploadTime();
            }
        }
    }

    /**
     * Adds the given seconds. Scene entries with an empty id or a null or non-positive value are
     * skipped. isBackground=true persists at once; then the threshold check runs. Each caller's
     * map is only read, its values merged, so callers may reuse and clear their map afterwards.
     */
    public synchronized void updateDuration(int usageDuration,
                               int readDuration,
                               Map<String, Integer> sceneDurations,
                               boolean isBackground) {
        LuckyDogLogger.debug("AppActivateTimerManager",
                "updateDuration(), " +
                        "usageDuration = " + usageDuration + ", " +
                        "readDuration = " + readDuration);
        mUsageDurationSec += usageDuration;
        mReadDurationSec += readDuration;
        if (sceneDurations != null) {
            // 累加场景时长
            for (String sceneId : sceneDurations.keySet()) {
                if (TextUtils.isEmpty(sceneId)) {
                    continue;
                }
                Integer time = sceneDurations.get(sceneId);
                if (time != null && time > 0) {
                    int savedTime = 0;
                    if (mSceneDurations.containsKey(sceneId)) {
                        Integer saved = mSceneDurations.get(sceneId);
                        if (saved != null) {
                            savedTime = saved;
                        }
                    }
                    mSceneDurations.put(sceneId, savedTime + time);
                }
            }
        }
        if (isBackground) {
            saveToPrefs();
        }
// 检查是否达到上传条件
        checkUpload(true);
    }

}
