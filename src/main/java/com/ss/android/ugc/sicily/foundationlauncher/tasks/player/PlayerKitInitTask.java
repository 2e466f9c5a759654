/*
 * Background startup task that asks the player API singleton to initialize its kit service with
 * the Context the task framework passes to run.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.player;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.extensions.LegoRunStateTask;
import com.ss.android.ugc.sicily.player.api.PlayerApi;

import kotlin.Metadata;

@Metadata
public final class PlayerKitInitTask extends LegoRunStateTask {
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
        // The same hotfix gate as the other tasks: the body runs only when no patch has taken over
        // this method.
        if (!PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 50220).isSupported) {
            PlayerApi.instance.initSimKitService(context);
        }
    }
}
