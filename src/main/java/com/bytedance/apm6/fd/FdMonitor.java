/*
 * Counts this process's open file descriptors and reports them as events, but only once a startup
 * wait has passed and a sampled config is present. start runs once, applies any config already
 * available and queues a light-weight task built with 20 * 60 * 1000 = 1,200,000 ms; when that
 * task runs it sets started and calls tryReport. updateConfig also calls tryReport, so whichever
 * comes last, the wait or the config, starts reporting. tryReport queues the report task at most
 * once, and report chooses between a count-only event and one that carries the descriptor list.
 */
package com.bytedance.apm6.fd;

import com.bytedance.apm6.fd.config.FdConfig;
import com.bytedance.apm6.fd.config.FdConfigService;
import com.bytedance.apm6.foundation.context.ApmContext;
import com.bytedance.apm6.report.EventReporter;
import com.bytedance.apm6.service.ApmServiceManager;
import com.bytedance.apm6.service.lifecycle.ActivityLifecycleService;
import com.bytedance.apm6.util.task.AsyncTask;
import com.bytedance.apm6.util.task.AsyncTaskManager;
import com.bytedance.apm6.util.task.AsyncTaskType;
import com.bytedance.news.common.service.manager.d_2;
import com.bytedance.services.apm.api.IFdCheck;

import java.io.File;
import java.util.List;

public class FdMonitor {
    public static FdMonitor instance = new FdMonitor();

    public volatile boolean scheduled;
    public volatile boolean reported;

    public IFdCheck fdCheck;
    public FdConfig config;
    public volatile boolean started;
    public AsyncTask scheduledTask;

    public static FdMonitor getInstance() {
        return instance;
    }

    /**
     * Resolves the check service lazily and caches it once found; a null result is looked up again
     * on the next call.
     */
    private IFdCheck getFdCheck() {
        if (fdCheck == null) {
            fdCheck = d_2.a(IFdCheck.class);
        }
        return fdCheck;
    }

    // Counts the open file descriptors of this process; 0 if they cannot be listed.
    private int countFds() {
        int pid = android.os.Process.myPid();
        try {
            File file = new File("/proc/" + pid + "/fd");
            // listFiles returns null when the directory cannot be read; the resulting
            // NullPointerException falls into the catch and gives 0.
            return file.listFiles().length;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 开始fd采集
     * 延迟。。。
     * 等拉取到config，进行采集上报
     */
    public void start() {
        // Later calls return at once, so only one wait task is ever queued.
        if (scheduled) return;
        scheduled = true;
        FdConfigService configProvider = ApmServiceManager.getService(FdConfigService.class);
        if (configProvider != null) {
            updateConfig(configProvider.getConfig());
        }

        scheduledTask = new AsyncTask(20 * 60 * 1000L) {
            @Override
            public void run() {
                AsyncTaskManager.getInstance(AsyncTaskType.LIGHT_WEIGHT).removeTask(scheduledTask);
                scheduledTask = null;
                started = true;
                tryReport();
            }
        };
        AsyncTaskManager.getInstance(AsyncTaskType.LIGHT_WEIGHT).sendTask(scheduledTask);
    }

    public synchronized void tryReport() {
        if (!started || config == null ||
                !config.sampled || reported) {
            return;
        }
        reported = true;
        // collectIntervalMs is read when this task is built, so later config updates do not change
        // it, although report reads the current threshold on each run.
        AsyncTaskManager.getInstance(AsyncTaskType.LIGHT_WEIGHT).sendTask(new AsyncTask(0L, config.collectIntervalMs) {
            @Override
            public void run() {
                report();
            }
        });
    }

    public void report() {
        if (config == null) return;

        ActivityLifecycleService activityTracer = ApmServiceManager.getService(ActivityLifecycleService.class);
        boolean isForeground = false;
        if (activityTracer != null) {
            isForeground = activityTracer.isForeground();
        }
        int count = countFds();
        // Below the threshold only the count is reported, without the fd list.
        if (count > 0 && count < config.fdCountThreshold) {
            FdEvent info = new FdEvent(count, null, isForeground);
            EventReporter.report(info);
            return;
        }

        IFdCheck iFdCheck = getFdCheck();
        // Without a check service, counts at or above the threshold are not reported at all.
        if (iFdCheck == null) return;
        List<String> list = iFdCheck.getFdList();
        FdEvent info = new FdEvent(count, list, isForeground);

        EventReporter.report(info);
    }

    public synchronized void updateConfig(FdConfig fdConfig) {
        if (fdConfig == null) {
            return;
        }

        this.config = fdConfig;
        if (ApmContext.isDebugMode()) {
            String message = "updateConfig:" + fdConfig;
        }
        tryReport();
    }
}
