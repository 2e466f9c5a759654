/*
 * Starts SDK monitoring once boot finishes, then sets up APM when a device id is known. run calls
 * SdkMonitorHelper.initSdkMonitor with the app type and subscribes to device id changes, and each
 * emitted id goes through dispatchDeviceId to applyDeviceId. A non-empty id disposes the stored
 * subscription, builds the monitoring config from app info, that id, the common JSON and a
 * ConfigProvider, and starts ApmDelegate with it. Empty ids are ignored and the subscription stays
 * alive.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.monitor;

import android.content.Context;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.bytedance.apm.config.c_2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.common.applog.z;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.applog.impl.ApplogImpl;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class MonitorInitTask implements LegoTypedTask {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Holds the device id subscription so that applyDeviceId can cancel it; it is null until
     * subscribeDeviceId assigns it.
     */
    public Disposable disposable;

    @Override
    public LegoStage type() {
        return LegoStage.BOOT_FINISH;
    }

    @Override
    public void run(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 50213).isSupported) {
            return;
        }

        SdkMonitorHelper.initSdkMonitor(context, AppInfo2.instance.getType());
        this.subscribeDeviceId();
    }

    private final void subscribeDeviceId() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 50215).isSupported) {
            return;
        }

        this.disposable = ApplogImpl
                .createIApplogbyMonsterPlugin(false)
                .onDeviceIDChanged()
                .subscribe(new Consumer() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void accept(Object t) {
                        // Each value from onDeviceIDChanged is cast to String here, so a value of
                        // any other type would throw a ClassCastException inside accept.
                        this.handleDeviceId((String) t);
                    }

                    public final void handleDeviceId(String deviceId) {
                        if (PatchProxy.proxy(new Object[]{deviceId}, this, quickRedirect, false, 50210)
                                .isSupported) {
                            return;
                        }

                        MonitorInitTask.dispatchDeviceId(MonitorInitTask.this, deviceId);
                    }
                });
    }

    private final void applyDeviceId(String deviceId) {
        if (PatchProxy.proxy(new Object[]{deviceId}, this, quickRedirect, false, 50214).isSupported) {
            return;
        }

        // An empty id returns before any dispose, so the listener stays subscribed and waits for a
        // later value.
        if (deviceId.length() == 0) {
            return;
        }

        // A device id is known now, so the listener is no longer needed.
        Disposable oldDisposable = this.disposable;
        // dispose is skipped when no subscription has been stored yet.
        if (oldDisposable != null) {
            oldDisposable.dispose();
        }

        com.bytedance.apm.config.c_2.a_2 builder =
                c_2.a();

        // The common JSON is added only when z.c() returns non-null; the builder calls that follow
        // run either way.
        JSONObject common = z.c();
        if (common != null) {
            builder.a(common);
        }

        // The update version code int is passed as its decimal text, while the app type is passed
        // as it is.
        builder.a(AppInfo2.instance.getType())
                .a(deviceId)
                .b(AppInfo2.instance.getVersionName())
                .c(String.valueOf(AppInfo2.instance.getUpdateVersionCode()))
                .d(AppInfo2.instance.getChannel())
                .a(false)
                .b(true)
                .e(false)
                .d(true)
                .a(new ConfigProvider())
                .f(true);

        // c_2.b runs with the DebugUtils context before the config built by builder.a() is handed
        // to ApmDelegate.
        com.bytedance.apm.c_2.b(DebugUtils.getContext());
        com.bytedance.apm.internal.ApmDelegate.a().a(builder.a());
    }

    /**
     * Entry point used by the device id listener.
     */
    public static final void dispatchDeviceId(MonitorInitTask task, String deviceId) {
        // Because the method is static, the proxy gets a null receiver and the task is passed as
        // an argument instead.
        if (PatchProxy.proxy(new Object[]{task, deviceId}, null, quickRedirect, true, 50216).isSupported) {
            return;
        }

        task.applyDeviceId(deviceId);
    }
}
