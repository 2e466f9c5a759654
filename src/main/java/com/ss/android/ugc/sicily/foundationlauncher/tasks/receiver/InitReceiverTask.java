/*
 * Background startup task that registers the app's broadcast receivers by handing its run Context
 * to a new ReceiverRegistrar.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.receiver;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;

import kotlin.Metadata;

@Metadata
public final class InitReceiverTask implements LegoTypedTask {
    public static ChangeQuickRedirect changeRedirect;

    @Override
    public LegoStage type() {
        return LegoStage.BACKGROUND;
    }

    @Override
    public void run(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 50227).isSupported) {
            // Each run builds its own registrar, so the receivers list it fills is not kept
            // anywhere once run returns.
            new ReceiverRegistrar().registerReceivers(context);
        }
    }
}
