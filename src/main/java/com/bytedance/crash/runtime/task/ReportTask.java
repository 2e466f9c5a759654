/*
 * Lazily created singleton task that runs about one second after scheduleReport. It collects
 * common parameters and a crash header and passes them to DownloadStatus. If the parameters exist
 * but fail ParamsChecker, it re-posts itself every 30000 ms until they pass. If the parameters are
 * missing, because the provider returned null or threw, the check is skipped and the update runs
 * with null.
 */
package com.bytedance.crash.runtime.task;

import android.content.Context;
import android.os.Handler;

import com.bytedance.crash.runtime.DownloadStatus;
import com.bytedance.crash.runtime.ParamsChecker;
import com.bytedance.crash.runtime.TaskDispatcher;

import java.util.Map;

public class ReportTask extends HandlerTask {
    /**
     * Created on the first getInstance call and reused afterwards. It is bound to TaskDispatcher's
     * handler.
     */
    public static ReportTask INSTANCE;

    public static void scheduleReport() {
        TaskDispatcher.getInstance().postDelayed(getInstance(), 1000);
    }

    public static ReportTask getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ReportTask(TaskDispatcher.getInstance().handler, 0, 30000L, com.bytedance.crash.CrashInfoProvider.getApplicationContext());
        }

        return INSTANCE;
    }

    public ReportTask(Handler handler, long initialDelay, long interval, Context context) {
        super(handler, initialDelay, interval);
    }

    @Override
    public void run() {
        // Cancels any post of this task still queued on the dispatcher handler, so scheduleReport
        // calls and retries do not pile up into several queued runs.
        TaskDispatcher.getInstance().handler.removeCallbacks(this);
        Map<String, Object> commonParam;
        try {
            commonParam = com.bytedance.crash.CrashInfoProvider.getParamsProvider().getCommonParams();
        } catch (Throwable t) {
            commonParam = null;
        }
        if (commonParam != null) {
            try {
                if (ParamsChecker.isInvalid(commonParam)) {
                    // try again after the interval
                    postWithDelay(interval);
                    return;
                }
            } catch (Throwable t) {
                return;
            }
        }
        // Any failure while building the header or updating the status is swallowed.
        try {
            DownloadStatus.getInstance().update(commonParam, com.bytedance.crash.entity.CrashHeader.create());
        } catch (Throwable t) {
            // ignore
        }
    }
}
