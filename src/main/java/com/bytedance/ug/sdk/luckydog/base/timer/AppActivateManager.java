/*
 * Reports the app's install activation, and a cross-token re-activation taken from a schema, to
 * the server, each at most until one success, which is stored in prefs. Both reports wait for
 * onPrivacyOk(): before that, a call only sets a pending flag (and keeps the token), and
 * onPrivacyOk() replays the pending calls. Each report runs through SdkConfigManager.runAfterInit,
 * posts JSON to the API host, and records the result with EventReporter. After a first failure it
 * retries once, one second later on the main looper.
 */
package com.bytedance.ug.sdk.luckydog.base.timer;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.ug.sdk.luckydog.tokenunion.helper.PrefsStore;
import com.bytedance.ug.sdk.luckydog.base.depend.EventReporter;
import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.network.NetworkWrapper;
import com.bytedance.ug.sdk.luckydog.base.network.RetrofitManager;

import org.json.JSONObject;

public class AppActivateManager {

    /**
     * Loaded from prefs in the constructor and set only after a success response, so once true the
     * install ack is never sent again, even after a restart.
     */
    public volatile boolean mIsReported;
    public volatile boolean mIsReportedFromSchema;
    /**
     * Starts false on each launch and is never reset, so the privacy gate must be opened again
     * through onPrivacyOk() in every process.
     */
    public volatile boolean mIsPrivacyOk;

    // 隐私协议同意前挂起的激活上报
    public volatile boolean mPendingAppReport;
// 隐私协议同意前挂起的 schema 激活上报
    public volatile boolean mPendingSchemaReport;
    /**
     * Holds the token of the latest schema report deferred before privacy consent; a later
     * deferred call overwrites it, so only the last token is replayed.
     */
    public String mCrossToken;

    /**
     * Holder-class idiom: INSTANCE is created on the first getInstance() call, which also runs the
     * prefs reads in the constructor.
     */
    public static class AppActivateManagerHolder {
        public static final AppActivateManager INSTANCE =
                new AppActivateManager();
    }

    public static AppActivateManager getInstance() {
        return AppActivateManagerHolder.INSTANCE;
    }

    private AppActivateManager() {
        mIsReported = PrefsStore.getInstance("luckydog_task_union.prefs")
                .getBoolean("key_is_reported", false);
        mIsReportedFromSchema = PrefsStore.getInstance("luckydog_task_union.prefs")
                .getBoolean("key_is_reported_from_schema", false);
    }

    /**
     * Runs only once: repeat calls return early. Pending flags are cleared after the replay calls,
     * so a replay that runs now does not leave a pending flag set.
     */
    public void onPrivacyOk() {
        LuckyDogLogger.debug("AppActivateManager",
                "onPrivacyOk() on call; " +
                        "mIsPrivacyOk = " + mIsPrivacyOk);
        if (mIsPrivacyOk) {
            return;
        }
        mIsPrivacyOk = true;
        if (mPendingAppReport) {
            tryReportAppActivate(false);
            mPendingAppReport = false;
        }
        if (mPendingSchemaReport) {
            // The replay passes isDelay=false, so the replayed report still gets its one retry;
            // the token is cleared only after it has been handed to the call.
            tryReportAppActivateFromSchema(mCrossToken, false);

            mPendingSchemaReport = false;
            mCrossToken = "";
        }
    }

    /**
     * isDelay is false on a first attempt and true on the retry. A failed first attempt posts one
     * retry, and a failed retry posts none, so each chain makes at most two requests. Example: the
     * first POST fails, so a retry runs 1000 ms later with isDelay=true; if that also fails,
     * nothing further is scheduled.
     */
    public synchronized void tryReportAppActivate(boolean isDelay) {
        LuckyDogLogger.debug("AppActivateManager",
                "tryReportAppActivate() on call; " +
                        "mIsReported = " + mIsReported + "; " +
                        "mIsPrivacyOk = " + mIsPrivacyOk);
        if (mIsReported) {
            return;
        }
        // Must come after the mIsReported check, so a device that has already reported never sets
        // a pending flag.
        if (!mIsPrivacyOk) {
            // 当隐私协议不同意时挂起待后续触发
            mPendingAppReport = true;
            return;
        }
        SdkConfigManager.getInstance().runAfterInit(new Runnable() {
            @Override
            public void run() {
                // 上报激活
                try {
                    String responseBody = NetworkWrapper.postJson(
                            "https://" + AppContextManager.getApiHost().host + "/luckycat/crossover/v:version/ack_install/", new JSONObject(), true).b;
                    // A success needs a non-empty body that parses as JSON and passes
                    // isSuccessResponse. A missing body, bad JSON or a network exception all leave
                    // mIsReported false and lead to the retry path.
                    if (!TextUtils.isEmpty(responseBody)) {
                        JSONObject response = new JSONObject(responseBody);
                        if (RetrofitManager.isSuccessResponse(response)) {
                            mIsReported = true;
                            // 同时保存状态
                            PrefsStore.getInstance("luckydog_task_union.prefs")
                                    .putBoolean("key_is_reported", true);
                        }
                    }
                } catch (Throwable throwable) {
                    LuckyDogLogger.error("AppActivateManager", throwable.getMessage());
                }
                // Runs after both success and failure, so every attempt, retries included, reports
                // its outcome.
                EventReporter.reportInstall(mIsReported);
                // 失败重试一次
                if (!mIsReported && !isDelay) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tryReportAppActivate(true);
                        }
                    }, 1000L);
                }
            }
        });
    }

    /**
     * Same flow as tryReportAppActivate, but posts the cross token to the reack endpoint. A null
     * or empty token, or an earlier success, makes the call do nothing at all, not even set a
     * pending flag.
     */
    public synchronized void tryReportAppActivateFromSchema(final String crossToken, boolean isDelay) {
        LuckyDogLogger.debug("AppActivateManager",
                "tryReportAppActivateFromSchema() on call; " +
                        "mIsReportedFromSchema = " + mIsReportedFromSchema + "; " +
                        "crossToken = " + crossToken + "; " +
                        "mIsPrivacyOk = " + mIsPrivacyOk);
        if (!mIsReportedFromSchema && !TextUtils.isEmpty(crossToken)) {
            if (!mIsPrivacyOk) {
                // 当隐私协议不同意时挂起待后续触发
                mPendingSchemaReport = true;
                mCrossToken = crossToken;
                return;
            }
            SdkConfigManager.getInstance().runAfterInit(new Runnable() {
                @Override
                public void run() {
                    // 上报激活
                    try {
                        JSONObject request = new JSONObject();
                        request.put("cross_token", crossToken);
                        String responseBody = NetworkWrapper.postJson(
                                "https://" + AppContextManager.getApiHost().host + "/luckycat/crossover/v:version/reack_install/", request, true).b;
                        if (!TextUtils.isEmpty(responseBody)) {
                            JSONObject response = new JSONObject(responseBody);
                            if (RetrofitManager.isSuccessResponse(response)) {
                                mIsReportedFromSchema = true;
                                // 同时保存状态
                                PrefsStore.getInstance("luckydog_task_union.prefs")
                                        .putBoolean("key_is_reported_from_schema", true);
                            }
                        }
                    } catch (Throwable throwable) {
                        LuckyDogLogger.error("AppActivateManager", throwable.getMessage());
                    }
                    EventReporter.reportReackInstall(mIsReportedFromSchema);
                    // 失败重试一次
                    if (!mIsReportedFromSchema && !isDelay) {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The retry reuses the captured token, not mCrossToken, which
                                // onPrivacyOk() may already have cleared.
                                tryReportAppActivateFromSchema(crossToken, true);
                            }
                        }, 1000L);
                    }
                }
            });
        }
    }

}
