/*
 * Startup task that initializes the network layer, handing the Application captured at
 * construction to the network implementation's init. type() puts it in the MAIN stage and
 * targetProcess() gives the task framework its process value.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.network;

import android.app.Application;
import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import kotlin.Metadata;

@Metadata
public final class NetworkInitTask implements LegoTypedTask {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Kept from construction because run uses this Application rather than the Context it
     * receives.
     */
    public final Application application;

    @Override
    public int targetProcess() {
        return 268435319;
    }

    @Override
    public LegoStage type() {
        return LegoStage.MAIN;
    }

    public NetworkInitTask(Application application) {
        this.application = application;
    }

    @Override
    public void run(Context context) {
        // A hotfix patch that claims this method makes isSupported true and the body is skipped;
        // otherwise the network instance is obtained and initialized.
        if (!PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 50219).isSupported) {
            NetworkImpl.createINetworkbyMonsterPlugin(false).init(application);
        }
    }
}
