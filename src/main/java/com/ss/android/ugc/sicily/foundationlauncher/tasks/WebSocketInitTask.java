/*
 * Launcher task for the BOOT_FINISH stage that subscribes WebSocketInitConsumer and
 * WebSocketErrorConsumer to the device-ID change stream from ApplogDelegate. Web socket setup
 * therefore happens on each device-ID emission rather than inside run itself.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;

import kotlin.Metadata;

@Metadata
public final class WebSocketInitTask implements LegoTypedTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public LegoStage type() {
        return LegoStage.BOOT_FINISH;
    }

    @Override
    public void run(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50080).isSupported) {
            ApplogDelegate.INSTANCE.onDeviceIDChanged().subscribe(WebSocketInitConsumer.INSTANCE, WebSocketErrorConsumer.INSTANCE);
        }
    }

    @Override
    public int targetProcess() {
        // Returns 1, the same target process value as ObserveDeviceRegister, which also observes a
        // device-ID change stream.
        return 1;
    }
}
