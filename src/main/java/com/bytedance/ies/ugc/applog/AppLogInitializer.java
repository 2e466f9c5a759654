/*
 * Wires AppLog to this app in one fixed sequence and turns AppLog's config updates into a stream.
 * initAppLog sets AppLog's static switches, app context, encryption config and trace callback,
 * then calls the caller's InitCallback. It then installs configListener, whose callbacks re-run
 * AppLogDelegate.prepare and push Local or Remote onto a shared BehaviorSubject that
 * ConfigEventLogger consumes. The sequence ends by scheduling StartupTask on a background thread.
 */
package com.bytedance.ies.ugc.applog;

import bolts.Task;

import io.reactivex.Observable;

import com.bytedance.common.utility.NetworkClient;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.common.applog.AppLog;
import com.ss.android.deviceregister.DeviceRegisterManager;

import kotlin.Metadata;

@Metadata
public final class AppLogInitializer {
    public static final AppLogInitializer INSTANCE = new AppLogInitializer();
    /**
     * As a BehaviorSubject it replays the latest ConfigSource to each new subscriber, so a late
     * subscriber still sees the last update.
     */
    public static final io.reactivex.subjects.BehaviorSubject<ConfigSource> configSubject = io.reactivex.subjects.BehaviorSubject.create();

    public final Observable<ConfigSource> getConfigObservable() {
        return configSubject;
    }

    public static final AppLog.ConfigUpdateListener configListener = new AppLog.ConfigUpdateListener() {

        @Override // com.ss.android.common.applog.AppLog.ConfigUpdateListener
        public void onConfigUpdate() {
            StringBuilder sb = new StringBuilder();
            sb.append("onConfigUpdate");
            sb.append(System.currentTimeMillis());
            AppLogDelegate.INSTANCE.prepare();
            getConfigSubject(AppLogInitializer.INSTANCE).onNext(ConfigSource.Local);
        }

        @Override // com.ss.android.common.applog.AppLog.ConfigUpdateListener
        public void onRemoteConfigUpdate(boolean z) {
            AppLogDelegate.INSTANCE.prepare();
            getConfigSubject(AppLogInitializer.INSTANCE).onNext(ConfigSource.Remote);
        }
    };

    /**
     * Ignores its argument and returns the single static subject.
     */
    public static final io.reactivex.subjects.BehaviorSubject getConfigSubject(AppLogInitializer initializer) {
        return configSubject;
    }

    public final void initAppLog(AppLogInfo uGCAppLogInfo, InitCallback initCallback) {
        AppLog.addAppCount();
        AppLog.setIsNotRequestSender(true);
        AppLog.setReleaseBuild(AppContextManager.INSTANCE.getReleaseBuild());
        // The flag is stored statically on AppContextImpl, which checks it in getAbVersion.
        AppContextImpl.INSTANCE.setAbEnabled(uGCAppLogInfo.isAbEnabled());
        AppLog.setAppContext(AppContextImpl.INSTANCE);
        AppLog.setUseGoogleAdId(uGCAppLogInfo.useGoogleAdId());
        AppLogInfo.SettingsProvider settings = uGCAppLogInfo.getSettings();
        // Both the provider and its shared config may be null; either one being null skips the
        // NetworkClient setup.
        if (settings != null) {
            NetworkClient sharedConfig = settings.getSharedConfig();
            if (sharedConfig != null) {
                NetworkClient.a(sharedConfig);
            }
        }
        AppLog.setLogEncryptConfig(new LogEncryptConfig(uGCAppLogInfo));
        AppLog.registerLogRequestCallback(new AppLogTraceCallback());
        if (initCallback != null) {
            initCallback.onInitialized();
        }
        AppLog.setConfigUpdateListener(configListener);
        // Each initAppLog call adds another subscription, so calling it twice logs every later
        // config event twice.
        INSTANCE.getConfigObservable().subscribe(ConfigEventLogger.INSTANCE);
        AppLogDelegate.INSTANCE.prepare();
        DeviceRegisterManager.setRegisterParams(AppLogDelegate.getRegisterParams(AppLogDelegate.INSTANCE));
        AppLogSupport.INSTANCE.setup();
        AppLog.setAliYunHanlder(com.ss.android.common.applog.AliYunHandler.getInstance());
        Task.callInBackground(new StartupTask(uGCAppLogInfo.application));
    }
}
