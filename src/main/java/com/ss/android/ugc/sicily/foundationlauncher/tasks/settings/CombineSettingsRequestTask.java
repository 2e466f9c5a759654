/*
 * Background startup task that subscribes to device-id changes from the app-log delegate. Each
 * emitted id goes to SuccessConsumer, which requests the combined settings, and any error goes to
 * ErrorConsumer.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.settings;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;

import kotlin.Metadata;

@Metadata
public final class CombineSettingsRequestTask implements LegoTypedTask {
    public static ChangeQuickRedirect changeRedirect;

    @Override
    public int targetProcess() {
        return 1;
    }

    @Override
    public LegoStage type() {
        return LegoStage.BACKGROUND;
    }

    @Override
    public void run(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 50231).isSupported) {
            // Both consumers are shared singletons, so no per-run state is captured in the
            // subscription.
            ApplogDelegate.INSTANCE.onDeviceIDChanged().subscribe(SuccessConsumer.INSTANCE, ErrorConsumer.INSTANCE);
        }
    }
}
