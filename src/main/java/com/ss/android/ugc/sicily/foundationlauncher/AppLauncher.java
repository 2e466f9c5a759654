/*
 * Schedules the app's startup work at three entry points and forwards memory-trim levels to
 * Lighten. The constructor fixes the application and whether this is the main process. That flag
 * gates the attach-time preloads and chooses between the full main-process task set and a
 * push-only set. Most work goes through LegoTaskRunner transactions, each built and committed in
 * one chain, while the group and holder singletons are run directly. Three tasks come from
 * LegoTaskProvider, so the instances queued at startup are the same ones later passed to
 * ensureTaskFinished. Each public method first offers its call to PatchProxy and returns at once
 * if a patch handles it.
 */
package com.ss.android.ugc.sicily.foundationlauncher;

import android.app.Application;
import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.Lighten;
import com.ss.android.common.util.ProcessUtils;
import com.ss.android.ugc.aweme.lego.LegoTaskRunner;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.AOTOptimizeService;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.AccountInitTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.AntiSpamUploadColdStartTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.ApplogInitTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.FeedPreloadTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.GeckoInitTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.InitAppHookTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.JsBridge2InitTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.ObserveDeviceRegister;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.PerformanceHelperTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.PreloadCookieTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.PreloadInstanceOnAttachTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.PushInitTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.SecInitTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.SkyEyeTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.TimonInitTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.WebSocketInitTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.ab.ABMockInitTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.ab.AbTestProcessInit;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.config.ChannelConfigTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.poststart.PostStartTaskGroup;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.background.BackgroundTaskGroup;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.ErrorLogTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.NightModeTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.crash.CrashSdkTaskHolder;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.anydoor.AnyDoorInitTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.crash.CrashSdkAsyncInitTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.feedback.FeedBackerTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.godzilla.GodzillaTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.hotfix.HotFixInitTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.im.ImInitTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.monitor.ApmInitTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.monitor.MonitorInitTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.network.NetworkInitTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.receiver.InitReceiverTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.schema.SmartRouterInitTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.settings.CombineSettingsRequestTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.storage.StorageMonitorTask;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.threadpool.ThreadPoolInjectTask;
import com.ss.android.ugc.sicily.fps.FpsInitTask;
import com.ss.android.ugc.sicily.homepage.api.launch.LaunchStage;
import com.ss.android.ugc.sicily.homepage.api.launch.LaunchTimeTrackerProxy;
import com.ss.android.ugc.sicily.schema.zink.DeepLinkServiceImpl;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class AppLauncher {
    /**
     * Patch hook shared by all four methods, each of which passes it to PatchProxy.proxy with its
     * own number from 50000 to 50003.
     */
    public static ChangeQuickRedirect quickRedirect;
    public final Application application;
    /**
     * Computed once in the constructor, so every method sees the same answer for this object's
     * lifetime.
     */
    public final boolean isMainProcess;

    /**
     * Records the ENTER_APP stage first, so the five groups after it fall inside that stage. It
     * then calls each group's run directly, in fixed order, rather than through LegoTaskRunner.
     */
    public final void runAppEnterTasks() {
        // A hotfix patch may take over this method.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 50000).isSupported) {
            return;
        }
        LaunchTimeTrackerProxy.instance.enterStage(LaunchStage.ENTER_APP);
        ChannelConfigTask.INSTANCE.run(this.application);
        BackgroundTaskGroup.INSTANCE.run(this.application);
        PostStartTaskGroup.INSTANCE.run(this.application);
        ErrorLogTask.INSTANCE.run(this.application);
        NightModeTask.INSTANCE.run(this.application);
    }

    /**
     * Queues process-specific startup work. The main process gets five chained transactions and
     * then calls ensureTaskFinished on the Fresco, AB test and player kit tasks; other processes
     * get PushInitTask. Debug builds and the :error_activity process each add one task on top.
     */
    public final void runMainProcessTasks() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 50003).isSupported) {
            return;
        }
        Application application = this.application;
        // StorageMonitorTask is queued in debug builds only, in whatever process this runs.
        if (DebugUtils.isDebug()) {
            LegoTaskRunner.INSTANCE.newTransaction().addTask(new StorageMonitorTask()).commit();
        }
        if (this.isMainProcess) {
            // The three provider tasks are fetched from LegoTaskProvider rather than constructed,
            // so the ensureTaskFinished calls below refer to these same objects.
            LegoTaskRunner.INSTANCE.newTransaction().addTask(new SecInitTask()).addTask(LegoTaskProvider.getFrescoTask()).addTask(new ABMockInitTask()).addTask(LegoTaskProvider.getAbTestTask()).addTask(LegoTaskProvider.getPlayerKitTask()).addTask(new NetworkInitTask(application)).addTask(new AccountInitTask()).addTask(new FeedPreloadTask()).commit();
            // The service is registered under its class before the next transaction adds a task by
            // that class, so the lookup has an instance to find.
            LegoTaskRunner.INSTANCE.registerService(AOTOptimizeService.class, new AOTOptimizeService());
            LegoTaskRunner.INSTANCE.newTransaction().addTaskByClass(AOTOptimizeService.class).commit();
            LegoTaskRunner.INSTANCE.newTransaction().addTask(new InitReceiverTask()).addTask(new PerformanceHelperTask()).addTask(new ImInitTask()).addTask(new HotFixInitTask()).commit();
            // Timon SDK when enabled by settings, SkyEye otherwise.
            LegoTaskRunner.INSTANCE.newTransaction().addTask(new ObserveDeviceRegister()).addTask(new ApplogInitTask(application)).addTask(new ApmInitTask()).addTask(new SmartRouterInitTask()).addTask(new GeckoInitTask()).addTask(new ThreadPoolInjectTask()).addTask(new InitAppHookTask()).addTask(new FpsInitTask()).addTask(new AnyDoorInitTask()).addTask(TimonSdkSwitch.instance.getEnableTimonSdk() == 1 ? new TimonInitTask() : new SkyEyeTask()).addTask(new FeedBackerTask()).commit();
            // The deep link task comes from a service created with false and asked for its
            // deeplinkInitTask; the other tasks are built fresh.
            LegoTaskRunner.INSTANCE.newTransaction().addTask(new CombineSettingsRequestTask()).addTask(DeepLinkServiceImpl.createIDeepLinkServicebyMonsterPlugin(false).deeplinkInitTask()).addTask(new AbTestProcessInit()).addTask(new JsBridge2InitTask()).addTask(new CrashSdkAsyncInitTask()).addTask(new MonitorInitTask()).addTask(new AntiSpamUploadColdStartTask()).addTask(new WebSocketInitTask()).commit();
            // Each getter returns the cached instance already committed above. For example, the
            // first getFrescoTask call created the FrescoTask, and this call hands back that
            // object rather than a new one.
            LegoTaskRunner.INSTANCE.ensureTaskFinished(LegoTaskProvider.getFrescoTask());
            LegoTaskRunner.INSTANCE.ensureTaskFinished(LegoTaskProvider.getAbTestTask());
            LegoTaskRunner.INSTANCE.ensureTaskFinished(LegoTaskProvider.getPlayerKitTask());
        } else {
            // Any process that is not the main one, including :error_activity, queues PushInitTask
            // here.
            LegoTaskRunner.INSTANCE.newTransaction().addTask(new PushInitTask()).commit();
        }
        // The error activity process also needs the network stack.
        if (Intrinsics.areEqual((Object) ProcessUtils.getCurrentProcessName(application), (Object) (application.getPackageName() + ":error_activity"))) {
            LegoTaskRunner.INSTANCE.newTransaction().addTask(new NetworkInitTask(application)).commit();
        }
    }

    public AppLauncher(Application application2) {
        this.application = application2;
        // ProcessUtils decides once, from the application, whether this is the main process.
        this.isMainProcess = ProcessUtils.isMainProcess(this.application);
    }

    /**
     * Passes the trim level unchanged to Lighten.trimMemory unless a patch takes the call.
     */
    public final void onTrimMemory(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 50001).isSupported) {
            return;
        }
        Lighten.trimMemory(i);
    }

    /**
     * Runs at base-context attach. Only the main process queues the instance and cookie preloads;
     * then every process queues GodzillaTask and runs CrashSdkTaskHolder directly.
     */
    public final void onContextAttached(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 50002).isSupported) {
            return;
        }
        if (this.isMainProcess) {
            LegoTaskRunner.INSTANCE.newTransaction().addTask(new PreloadInstanceOnAttachTask()).addTask(new PreloadCookieTask()).commit();
        }
        LegoTaskRunner.INSTANCE.newTransaction().addTask(new GodzillaTask(this.application)).commit();
        // Called directly, not through a transaction, after the Godzilla transaction has been
        // committed.
        CrashSdkTaskHolder.INSTANCE.run(this.application);
    }
}
